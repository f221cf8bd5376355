/*
 * Returns the typed text as an activity result when the button is tapped, then closes.
 */
package com.pelderio.alsahabah.drawer.settings.login_tv.view;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;

import com.pelderio.alsahabah.R;
import com.pelderio.alsahabah.commons.ui.BaseActivity;

/**
 * Gives SettingsActivity the TV's secret as extra "secret_key". No camera is at hand, so the secret
 * is typed as the TV's QR code holds it.
 */
public class ScanQRForTVActivity extends BaseActivity {

    private Toolbar drawer_Toolbar;
    private EditText form_EditText;
    private Button form_Button;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_drawer_form);
        initViews();
        form_Button.setOnClickListener(view -> {
            // The trimmed text is returned as typed; an empty field still yields RESULT_OK with an
            // empty string.
            setResult(RESULT_OK, new Intent().putExtra("secret_key", form_EditText.getText().toString().trim()));
            finish();
        });
    }

    private void initViews() {
        drawer_Toolbar = findViewById(R.id.drawer_Toolbar);
        form_EditText = findViewById(R.id.form_EditText);
        form_Button = findViewById(R.id.form_Button);
        drawer_Toolbar.setTitle(R.string.login_tv);
        // Leaving by the toolbar sets no result, so the caller gets RESULT_CANCELED and no
        // secret_key extra.
        drawer_Toolbar.setNavigationOnClickListener(view -> finish());
        form_EditText.setHint(R.string.tv_secret_hint);
    }
}
