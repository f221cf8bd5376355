package com.pelderio.alsahabah.home.contracts;

import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelderio.alsahabah.changeislamiccenter.http.models.wrappers.masjiddetail.MasjidDto;
import com.pelderio.alsahabah.home.adapters.NotificationsAdapter;
import com.pelderio.alsahabah.home.http.model.wrappers.Distance.DistanceGoogleWrapper;
import com.pelderio.alsahabah.home.http.model.wrappers.Success;
import com.pelderio.alsahabah.home.http.model.wrappers.notifcations.NotificationsSuccess;
import com.pelderio.alsahabah.services.prayertimings.http.model.wrappers.friday.FridayPrayerTimingsSuccess;
import com.pelderio.alsahabah.services.prayertimings.http.model.wrappers.month.PrayerTimingsSuccess;

import java.util.List;

/*
 * this interface contains method between view and presenter, and the answers of the home calls
 */
public interface Presenter {

    /**
     * Once the app is at the build the update dialog offered, "later" is forgotten.
     */
    void checkBuildNumberFromPreference();

    void checkSliderDB();

    void onSliderImagesSuccess(List<Success> successList);

    void getMasjidDetailById();

    void onMasjidDetailSuccess(MasjidDto masjid);

    /**
     * Shows the stored notifications for page 1, then asks the server for the page.
     */
    void checkNotificationsDB(int page);

    void onNotificationsSuccess(NotificationsSuccess success, int page);

    /**
     * Asks for the next page when the list is scrolled to its end and more records exist.
     */
    void setPaginationOfNotificationRecyclerView(LinearLayoutManager linearLayoutManager, NotificationsAdapter adapter, int totalRecords, boolean isPaginationCall, int pageCount, ProgressBar progressBar);

    void setRecyclerViewPosition(boolean isPaginationCall, int currentCount, RecyclerView recyclerView);

    /**
     * type: 0 prayer timings, 1 promotions, 2 quotes, 3 notifications, 4 events.
     */
    void moveFromNotificationToActivity(Integer type);

    void setDrawerUserData();

    void onTapOptions(int page, int position);

    String getSharingText();

    String getToken();

    void logoutUser();

    /**
     * Clears the user's stored data and opens the sign-in screen.
     */
    void onLogOutSuccess(String message);

    /**
     * origin and destination are "lat,lng" texts.
     */
    void getDistanceThroughApi(String origin, String destination);

    void onDistanceSuccess(DistanceGoogleWrapper distanceGoogleWrapper);

    void setTintOnPrayerTiming(PrayerTimingsSuccess today, ImageView fajrImageView, ImageView duhrImageView, ImageView asrImageView, ImageView maghribImageView, ImageView ishaImageView,
                               TextView fajrTitleTextView, TextView duhrTitleTextView, TextView fajrTextView, TextView duhrTextView, TextView asrTitleTextView, TextView asrTextView,
                               TextView maghribTitleTextView, TextView maghribTextView, TextView ishaTitleTextView, TextView ishaTextView);

    void extractFridayKhutbaTimings(FridayPrayerTimingsSuccess fridayPrayerTimingsSuccess);

    /**
     * A failed call of the given kind: the cached data stays and the message is shown where it
     * helps.
     */
    void onHomeApiFailure(int call, String message);
}
