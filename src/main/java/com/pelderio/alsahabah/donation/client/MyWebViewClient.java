package com.pelderio.alsahabah.donation.client;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.pelderio.alsahabah.donation.contracts.DonationView;

public class MyWebViewClient extends WebViewClient {

    private DonationView donationView;
    /**
     * Set again at each page start and stays true until onPageFinished. With the no-argument
     * constructor it is false, so the null donationView is never touched.
     */
    private boolean timeout;

    public MyWebViewClient(){
    }

    public MyWebViewClient(DonationView donationView){
        timeout = true;
        this.donationView = donationView;
    }
    @Override
    public void onPageStarted(final WebView view, String url, Bitmap favicon) {
        timeout = donationView != null;
        // report no connection if the page hasn't finished loading within a second
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Checked on a background thread, so showNoInternetSnackbar is called off the
                    // main thread.
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                if(timeout){
                    donationView.showNoInternetSnackbar();
                }
            }
        }).start();

    }

    @Override
    public void onPageFinished(WebView view, String url) {
        timeout = false;
    }
}
