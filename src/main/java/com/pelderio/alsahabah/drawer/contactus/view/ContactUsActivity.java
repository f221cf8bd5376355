/*
 * Shows the masjid's stored contact details as one block of text. It uses the same drawer-text
 * layout, toolbar setup and no-data fallback as the about screen. Each value goes on its own
 * paragraph, in a fixed order from contact name to address.
 */
package com.pelderio.alsahabah.drawer.contactus.view;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.pelderio.alsahabah.R;
import com.pelderio.alsahabah.changeislamiccenter.http.models.wrappers.masjiddetail.MasjidDto;
import com.pelderio.alsahabah.commons.ui.BaseActivity;
import com.pelderio.alsahabah.persistent.db.DBHelper;

/**
 * The stored masjid's contact name, phones, email, website and address; the text links them.
 */
public class ContactUsActivity extends BaseActivity {

    private Toolbar drawer_Toolbar;
    private TextView drawer_TextView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_drawer_text);
        initViews();
        setData();
    }

    private void initViews() {
        drawer_Toolbar = findViewById(R.id.drawer_Toolbar);
        drawer_TextView = findViewById(R.id.drawer_TextView);
        drawer_Toolbar.setTitle(R.string.contact_us);
        drawer_Toolbar.setNavigationOnClickListener(view -> finish());
    }

    private void setData() {
        MasjidDto masjid = DBHelper.getInstance().getMasjidInfo(null, null, null).getSuccess();
        if (masjid == null) {
            drawer_TextView.setText(R.string.no_data);
            return;
        }
        // Empty values (stored as "") leave their line out.
        StringBuilder text = new StringBuilder();
        for (String line : new String[]{masjid.getContactName(), masjid.getPhone1(), masjid.getPhone2(),
                masjid.getEmail(), masjid.getWebsite(), masjid.getAddress()}) {
            // Null values are skipped as well as empty ones. Each kept value is followed by a
            // blank line, so a name and one phone give "name\n\nphone\n\n".
            if (line != null && !line.isEmpty()) {
                text.append(line).append("\n\n");
            }
        }
        // trim removes the blank line after the last kept value. If no value is kept, the text is
        // set to an empty string.
        drawer_TextView.setText(text.toString().trim());
    }
}
