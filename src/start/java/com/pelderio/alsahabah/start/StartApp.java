/*
 * Starts the local server and publishes its URL as ica.base.url before any app code runs. It then
 * builds the launcher activity through its full start-up and drains the main looper so that work
 * posted during start-up has run. Only then does it read the view tree for the printed texts and
 * the picture. The server is stopped last.
 */
package com.pelderio.alsahabah.start;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelderio.alsahabah.server.LocalServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The program's start here: Robolectric hosts the app. Starts the local server, launches the
 * manifest's launcher activity, prints the texts its screen shows and saves a PNG of it. The watch
 * app runs the same start with its own screen size and picture name (wear/pom.xml).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        // The serverData system property selects the data file and defaults to
        // stubs/server/data.json.
        LocalServer server = LocalServer.start(System.getProperty("serverData", "stubs/server/data.json"));
        System.setProperty("ica.base.url", server.baseUrl());
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage("com.pelderio.alsahabah");
        // Takes the first activity that matches the package's MAIN/LAUNCHER filter. If nothing
        // matches, get(0) throws IndexOutOfBoundsException.
        String name = org.robolectric.RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(launcher, 0).get(0).activityInfo.name;
        // asSubclass throws ClassCastException if the named class is not an Activity; setup() runs
        // create, start and resume.
        Activity activity = Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class)).setup().get();
        ShadowLooper.idleMainLooper();
        View root = activity.getWindow().getDecorView();
        System.out.println("== " + name + " shows:");
        printTexts(root);
        int width = Integer.getInteger("startWidth", 1080);
        int height = Integer.getInteger("startHeight", 1920);
        // EXACTLY specs force the decor view to the chosen size, for example 1080x1920 by default.
        // Without measure and layout, draw would use whatever size the view last had.
        root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // A relative startPng path resolves against the working directory, and its folder must
        // already exist.
        File png = new File(System.getProperty("startPng", "target/start-screen.png"));
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== screen saved to " + png.getAbsolutePath());
        server.stop();
    }

    /**
     * Walks depth-first and prints texts in view order. A view that is INVISIBLE or GONE is
     * skipped together with all of its children, and empty texts are not printed.
     */
    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
