package com.pelderio.alsahabah.home.contracts;

import android.widget.ImageView;
import android.widget.TextView;

import com.pelderio.alsahabah.auth.http.model.wrappers.login.Data;
import com.pelderio.alsahabah.changeislamiccenter.http.models.wrappers.masjiddetail.Meta;
import com.pelderio.alsahabah.home.http.model.daos.NotificationsDao;
import com.pelderio.alsahabah.home.http.model.wrappers.Distance.DistanceGoogleWrapper;
import com.pelderio.alsahabah.home.http.model.wrappers.Success;
import com.pelderio.alsahabah.services.prayertimings.http.model.wrappers.friday.FridayPrayerTimingsSuccess;

import java.util.List;

/*
 * this interface contains method between view and presenter
 */
public interface View {

    <T> void changeActivityFromHomeActivity(Class<T> classes);

    /**
     * Opens the screen with the monthly data status under key_bundle_prayer.
     */
    <T> void changeActivityFromHomeActivityWithBundle(Class<T> classes);

    void closeDrawer();

    void showLocationActivity();

    void showError(String errorMessage);

    void showProgressBar();

    void hideProgressBar();

    void navigateToSignIn();

    void setImagesAdapter(List<Success> mValues);

    void setMasjidName(String masjidName);

    /**
     * The dao holds every notification loaded so far, from page 1 on.
     */
    void setNotificationsAdapter(NotificationsDao notificationsDao);

    void setDrawerData(Data data);

    void setTotalRecordsValue(int mTotalRecords);

    void setPaginationCall(boolean isPaginationCall);

    void setSwipeRefreshLayout();

    void setVisibilityOfNotificationsRecyclerView(int recyclerViewVisibility, int noDataVisibility);

    void setDefaultTheme();

    /**
     * A null wrapper shows the cached time and distance. The array is the duration text split on
     * spaces, e.g. ["1", "hour", "5", "mins"].
     */
    void setDistancePropertiesInCard(DistanceGoogleWrapper distanceGoogleWrapper, String[] destinationTimeStringArray);

    void setTodayEngAndIslDates(String engDate, String islDate);

    void setMasjidDetails(String masjidLat, String masjidLng, String masjidName);

    void setLocationImageViewColor(int drawable);

    void locationCardStatus(boolean status);

    void setYellowIshTint(ImageView imageView, TextView textView, TextView textViewTwo);

    void clearAllTints();

    /**
     * remainingTimeTitle is the string resource of the prayer's name.
     */
    void setIqamahTimingsView(int remainingTimeTitle, long mHoursLeft, long mMinutesLeft, String hour, String minute);

    void showUpdateDialog(boolean isForceUpdate, String message, Meta meta);

    void showExpiredUserDialog(String message);

    void setKhutbaOne(FridayPrayerTimingsSuccess success);

    void setKhutbaTwo(FridayPrayerTimingsSuccess success);

    void setKhutbaThree(FridayPrayerTimingsSuccess success);

    /**
     * i and j are the ids of the khutba's title and time TextViews.
     */
    void setTintOnKhutba(int i, int j);

    /**
     * refKey is the khutba's number, from 1.
     */
    void setRemainingKhutbaTimingsView(int refKey, long mHoursLeft, long mMinutesLeft, long mSecondsLeft, String hour, String minute, String seconds);

    void setRemainingKhutbaTimingsViewOnOtherCards(int refKey, long mHoursLeft, long mMinutesLeft, long mSecondsLeft, String hour, String minute, String seconds);

    void clearAllPreviousKhutbatTint();
}
