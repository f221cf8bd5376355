/*
 * Turns a tapped home-menu position into a screen change. Each known position is logged and mapped
 * to one activity class, which is handed to the view's changeActivityFromHomeActivity. The
 * presenter keeps only the view it was built with and holds no other state.
 */
package com.pelderio.alsahabah.home.presenter;

import android.content.Context;

import com.pelderio.alsahabah.events.view.WearEventsActivity;
import com.pelderio.alsahabah.home.contracts.Presenter;
import com.pelderio.alsahabah.home.contracts.View;
import com.pelderio.alsahabah.location.view.WearLocationActivity;
import com.pelderio.alsahabah.masjidservices.view.WearMasjidServicesActivity;
import com.pelderio.alsahabah.notifications.view.WearNotificationsActivity;
import com.pelderio.alsahabah.prayertimings.view.WearPrayerTimingsActivity;
import com.pelderio.alsahabah.ramadantimetable.view.RamadanActivity;
import com.pelderio.alsahabah.services.context.ContextService;
import com.pelderio.alsahabah.utilities.Applog;

public class WearHomePresenter implements Presenter {
    private static String TAG = "WearHomeActivity";
    private View homeView;

    public WearHomePresenter(View homeView) {
        this.homeView = homeView;
    }

    @Override
    public void onTapOptions(int position) {
        // Positions 0 to 5 follow the order of the adapter's menu entries. Any other value matches
        // no case and does nothing, since there is no default branch. For example, a tap on the
        // third row gives 2 and opens RamadanActivity.
        switch (position) {
            case 0: {
                Applog.debug(TAG, String.valueOf(position));
                homeView.changeActivityFromHomeActivity(WearMasjidServicesActivity.class);
            }
            break;
            case 1: {
                Applog.debug(TAG, String.valueOf(position));
                homeView.changeActivityFromHomeActivity(WearEventsActivity.class);
            }
            break;
            case 2: {
                Applog.debug(TAG, String.valueOf(position));
                homeView.changeActivityFromHomeActivity(RamadanActivity.class);
            }
            break;
            case 3: {
                Applog.debug(TAG, String.valueOf(position));
                homeView.changeActivityFromHomeActivity(WearPrayerTimingsActivity.class);
            }
            break;
            case 4: {
                Applog.debug(TAG, String.valueOf(position));
                homeView.changeActivityFromHomeActivity(WearLocationActivity.class);
            }
            break;
            case 5: {
                Applog.debug(TAG, String.valueOf(position));
                homeView.changeActivityFromHomeActivity(WearNotificationsActivity.class);
            }
            break;
        }
    }

    /**
     * Reads the shared context from the ContextService singleton rather than from the view.
     */
    Context getContext() {
        return ContextService.getInstance().getContext();
    }

}
