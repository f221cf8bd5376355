/*
 * A Dialog that sets its layout, message, button visibility and update-button colour in onCreate
 * from values the constructor keeps. Both buttons only forward taps to the caller's listener;
 * nothing in the dialog dismisses it, so the listener decides. For a forced update the later
 * button is hidden and back or outside taps can't cancel.
 */
package com.pelderio.alsahabah.utilities.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.pelderio.alsahabah.R;
import com.pelderio.alsahabah.utilities.UIUtility;

/**
 * Offers a newer build of the app. A forced update has no "later" button and can't be cancelled.
 */
public class AppUpdateDialog extends Dialog {

    public interface DialogItemClickListener {
        /**
         * Gets the force flag so one listener can handle both kinds of dialog.
         */
        void onLaterButtonClick(boolean isForceUpdate);

        void onUpdateButtonClick();
    }

    private boolean isForceUpdate;
    private String message;
    private String colorPrimary;
    private DialogItemClickListener listener;

    public AppUpdateDialog(Context context, boolean isForceUpdate, String message, String colorPrimary, DialogItemClickListener listener) {
        super(context);
        this.isForceUpdate = isForceUpdate;
        this.message = message;
        this.colorPrimary = colorPrimary;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_app_update);
        // setCancelable(false) blocks both the back key and outside touches.
        setCancelable(!isForceUpdate);
        ((TextView) findViewById(R.id.update_message_TextView)).setText(message);
        Button laterButton = findViewById(R.id.update_later_Button);
        Button updateButton = findViewById(R.id.update_now_Button);
        // A blank colour keeps the layout's text colour; parseColor throws on text it can't read.
        if (!UIUtility.isEmptyOrNull(colorPrimary)) {
            updateButton.setTextColor(Color.parseColor(colorPrimary));
        }
        laterButton.setVisibility(isForceUpdate ? View.GONE : View.VISIBLE);
        // The listener must be non-null; both lambdas call it on every tap.
        laterButton.setOnClickListener(v -> listener.onLaterButtonClick(isForceUpdate));
        updateButton.setOnClickListener(v -> listener.onUpdateButtonClick());
    }
}
