package com.pelderio.alsahabah.donation.contracts;

/*
 * this interface contains method between view and web client
 */
public interface DonationView {

    void showNoInternetSnackbar();
}
