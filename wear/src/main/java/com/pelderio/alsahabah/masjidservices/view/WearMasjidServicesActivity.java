/*
 * Watch screen that lists the masjid services from WearMasjidServicesApi, each with its title and
 * its description as the detail line. Loading, empty results and errors are left to
 * WearListActivity.
 */
package com.pelderio.alsahabah.masjidservices.view;

import com.pelderio.alsahabah.R;
import com.pelderio.alsahabah.commons.ui.WearListActivity;
import com.pelderio.alsahabah.masjidservices.http.api.WearMasjidServicesApi;
import com.pelderio.alsahabah.masjidservices.http.models.wrappers.MasjidServicesWrapper;
import com.pelderio.alsahabah.masjidservices.http.models.wrappers.Success;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Retrofit;

/**
 * The masjid's enabled services.
 */
public class WearMasjidServicesActivity extends WearListActivity<MasjidServicesWrapper> {

    @Override
    protected int getTitleId() {
        return R.string.masjid_services;
    }

    @Override
    protected Call<MasjidServicesWrapper> createCall(Retrofit retrofit) {
        return retrofit.create(WearMasjidServicesApi.class).getMasjidServices();
    }

    @Override
    protected List<String[]> toRows(MasjidServicesWrapper body) {
        List<String[]> rows = new ArrayList<>();
        // One row per service in the success list; the description is shown as sent, and an empty
        // list makes the screen show no_data.
        for (Success service : body.getSuccess()) {
            rows.add(new String[]{service.getTitle(), service.getDescription()});
        }
        return rows;
    }
}
