/*
 * Shows text about the masjid that is stored on the device. onCreate loads the shared drawer-text
 * layout, sets up the toolbar, then builds one string from the stored masjid record followed by
 * the stored imams. When no masjid is stored, only the no-data text appears.
 */
package com.pelderio.alsahabah.drawer.aboutus.view;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.pelderio.alsahabah.R;
import com.pelderio.alsahabah.changeislamiccenter.http.models.wrappers.masjiddetail.Imam;
import com.pelderio.alsahabah.changeislamiccenter.http.models.wrappers.masjiddetail.MasjidDto;
import com.pelderio.alsahabah.commons.ui.BaseActivity;
import com.pelderio.alsahabah.persistent.db.DBHelper;

/**
 * The stored masjid's name, description and address, then its imams.
 */
public class AboutUsActivity extends BaseActivity {

    private Toolbar drawer_Toolbar;
    private TextView drawer_TextView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_drawer_text);
        // initViews has to run before setData, because setData writes into the text view that
        // initViews looks up.
        initViews();
        setData();
    }

    private void initViews() {
        drawer_Toolbar = findViewById(R.id.drawer_Toolbar);
        drawer_TextView = findViewById(R.id.drawer_TextView);
        drawer_Toolbar.setTitle(R.string.about_us);
        drawer_Toolbar.setNavigationOnClickListener(view -> finish());
    }

    private void setData() {
        MasjidDto masjid = DBHelper.getInstance().getMasjidInfo(null, null, null).getSuccess();
        if (masjid == null) {
            drawer_TextView.setText(R.string.no_data);
            return;
        }
        // Paragraphs are separated by a blank line. For example, name "A", description "B" and
        // address "C" give "A\n\nB\n\nC".
        StringBuilder text = new StringBuilder(masjid.getName()).append("\n\n").append(masjid.getDescription())
                .append("\n\n").append(masjid.getAddress());
        // Each imam adds a paragraph of the form "imam label: name". The text ", title" is
        // appended only when the title is not empty.
        for (Imam imam : DBHelper.getInstance().getMasjidImams(null, null, null)) {
            text.append("\n\n").append(getString(R.string.imam)).append(": ").append(imam.getName());
            if (!imam.getTitle().isEmpty()) {
                text.append(", ").append(imam.getTitle());
            }
        }
        drawer_TextView.setText(text);
    }
}
