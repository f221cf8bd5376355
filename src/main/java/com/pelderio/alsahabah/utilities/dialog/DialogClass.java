package com.pelderio.alsahabah.utilities.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

import com.pelderio.alsahabah.R;

/**
 * Builds the app's alert dialogs. The caller shows them.
 */
public class DialogClass {

    /**
     * One OK button that runs the listener.
     */
    public static Dialog createMessageDialog(Context context, DialogInterface.OnClickListener listener, String message, String title) {
        return new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(R.string.ok, listener)
                .create();
    }

    /**
     * A positive button running the listener and a negative button that only dismisses.
     */
    public static Dialog createSimpleDialog(Context context, DialogInterface.OnClickListener listener, String title, String message, int positiveText, int negativeText) {
        return new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(positiveText, listener)
                .setNegativeButton(negativeText, null)
                .create();
    }

    /**
     * Single-choice list: itemListener gets each tap, okListener the OK button.
     */
    public static Dialog radioButtonListDialog(Context context, String title, String[] items, int checkedItem, DialogInterface.OnClickListener okListener, DialogInterface.OnClickListener itemListener) {
        return new AlertDialog.Builder(context)
                .setTitle(title)
                .setSingleChoiceItems(items, checkedItem, itemListener)
                .setPositiveButton(R.string.ok, okListener)
                .setNegativeButton(R.string.cancel, null)
                .create();
    }
}
