/*
 * Static helpers that screens share for window, text, device state, links, messages and images.
 * None keeps state between calls. Connectivity is checked through ContextService's application
 * context, so it needs no activity. The URL image paths download on a new worker thread and post
 * the bitmap back through a main-looper Handler, so the ImageView is touched only on the main
 * thread. A failed load leaves the placeholder in place.
 */
package com.pelderio.alsahabah.utilities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;
import com.pelderio.alsahabah.services.context.ContextService;

import java.io.File;
import java.io.InputStream;
import java.net.URL;

/**
 * Small view and device helpers shared by the screens.
 */
public class UIUtility {

    public static void fullScreenApp(Activity activity) {
        // The mask limits setFlags to the fullscreen bit, leaving other window flags as they were.
        activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    public static boolean isEmptyOrNull(String text) {
        // Whitespace counts as empty: "  " gives true, " a " gives false.
        return text == null || text.trim().isEmpty();
    }

    public static boolean isNetworkAvailable() {
        ConnectivityManager manager = (ConnectivityManager) ContextService.getInstance().getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo is null with no network; a network that is only connecting counts
        // as unavailable.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static boolean isLocationEnabled(Context context) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // Either the GPS or the network provider is enough; the passive provider is not checked.
        return manager.isProviderEnabled(LocationManager.GPS_PROVIDER) || manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }

    /**
     * Turns each links[i] found in the text view's text into a link running spans[i].
     */
    public static void makeLinksOfText(Context context, TextView textView, String[] links, ClickableSpan[] spans, int colorRes) {
        // SpannableString copies any spans already on the text, so earlier styling survives.
        SpannableString spannable = new SpannableString(textView.getText());
        String text = spannable.toString();
        // links and spans pair by index, so spans needs at least links.length entries.
        for (int i = 0; i < links.length; i++) {
            // Only the first occurrence of each link text is linked; a link absent from the text
            // is skipped.
            int start = text.indexOf(links[i]);
            if (start < 0) {
                continue;
            }
            // For "Read the terms here" and "terms", start is 9 and end is 14.
            int end = start + links[i].length();
            // EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge out of the span.
            spannable.setSpan(spans[i], start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannable.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, colorRes)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        textView.setText(spannable);
        // LinkMovementMethod is what sends taps to the ClickableSpans; without it the text is only
        // coloured.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    public static void openAppInPlayStore(Activity activity) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName())));
    }

    public static void setFabIconColor(Context context, int drawableRes, FloatingActionButton fab, int colorRes) {
        // mutate() keeps the tint off other users of the same drawable resource; wrap() gives
        // tinting on older platform versions.
        android.graphics.drawable.Drawable drawable = DrawableCompat.wrap(ContextCompat.getDrawable(context, drawableRes)).mutate();
        DrawableCompat.setTint(drawable, ContextCompat.getColor(context, colorRes));
        fab.setImageDrawable(drawable);
    }

    public static void showSnackBar(View view, String message, boolean isLong) {
        Snackbar.make(view, message, isLong ? Snackbar.LENGTH_LONG : Snackbar.LENGTH_SHORT).show();
    }

    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void setCircularImage(ImageView imageView, String url, int placeholder) {
        // Circular URL load with no progress bar.
        loadImage(imageView, url, placeholder, null, true);
    }

    /**
     * A picture stored on the device, round; the placeholder when the file can't be read.
     */
    public static void setCircularImage(ImageView imageView, File file, int placeholder) {
        // decodeFile returns null for a missing or undecodable file, handled just below.
        Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
        if (bitmap == null) {
            imageView.setImageResource(placeholder);
            return;
        }
        // Built with the view's resources so the bitmap gets the right density.
        RoundedBitmapDrawable drawable = RoundedBitmapDrawableFactory.create(imageView.getResources(), bitmap);
        drawable.setCircular(true);
        imageView.setImageDrawable(drawable);
    }

    public static void setCircularImage(ImageView imageView, int resourceId, int placeholder) {
        // Resource id 0 means none, so the placeholder shows.
        imageView.setImageResource(resourceId != 0 ? resourceId : placeholder);
    }

    public static void setImageWithProgress(ImageView imageView, String url, int placeholder, ProgressBar progressBar) {
        // Square URL load; the progress bar shows until the download ends.
        loadImage(imageView, url, placeholder, progressBar, false);
    }

    /**
     * Shows the placeholder, then the downloaded image once it arrives; a failed download keeps the
     * placeholder.
     */
    private static void loadImage(final ImageView imageView, final String url, int placeholder, final ProgressBar progressBar, final boolean circular) {
        // Set first, so the placeholder shows during the download and stays on an empty URL or a
        // failed load.
        imageView.setImageResource(placeholder);
        if (isEmptyOrNull(url)) {
            // An empty URL starts no thread and leaves the progress bar as it was.
            return;
        }
        if (progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
        }
        // The Handler is bound to the main looper, so posts from the worker run on the UI thread.
        final Handler handler = new Handler(Looper.getMainLooper());
        // Each call starts its own thread and downloads afresh; with two calls on one view, the
        // one that finishes last sets the image.
        new Thread(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap = null;
                // try-with-resources closes the stream; a bad URL or I/O error is only logged,
                // leaving bitmap null.
                try (InputStream in = new URL(url).openStream()) {
                    // decodeStream returns null for data that isn't an image, which is treated
                    // like a failed download.
                    bitmap = BitmapFactory.decodeStream(in);
                } catch (Exception e) {
                    Applog.debug("UIUtility", "image not loaded: " + url);
                }
                // A final copy, because the posted Runnable can only capture final locals.
                final Bitmap result = bitmap;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Hidden on success and failure alike.
                        if (progressBar != null) {
                            progressBar.setVisibility(View.GONE);
                        }
                        // A failed load keeps the placeholder set before the thread started.
                        if (result == null) {
                            return;
                        }
                        if (circular) {
                            RoundedBitmapDrawable drawable = RoundedBitmapDrawableFactory.create(imageView.getResources(), result);
                            drawable.setCircular(true);
                            imageView.setImageDrawable(drawable);
                        } else {
                            imageView.setImageBitmap(result);
                        }
                    }
                });
            }
        }).start();
    }
}
