/*
 * Builds GradientDrawables from two colours parsed once in the constructor. Each
 * getRandomGradientDrawable call picks a fresh direction among the eight
 * GradientDrawable.Orientation values and a fresh middle stop blended between the two colours.
 * Repeated calls therefore differ while keeping the same size. A null accent makes every gradient
 * one flat colour.
 */
package com.pelderio.alsahabah.utilities.ThemeUtils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.GradientDrawable;

import androidx.core.graphics.ColorUtils;

import java.util.Random;

/**
 * Makes gradients between a primary and an accent colour ("#rrggbb"), each with a random direction
 * and a random middle shade, sized to the given area.
 */
public class GradientGenerator {

    private static final GradientDrawable.Orientation[] ORIENTATIONS = GradientDrawable.Orientation.values();
    private final Random random = new Random();
    private final Point size;
    private final int colorPrimary;
    private final int colorAccent;

    public GradientGenerator(Context context, Point size, String colorPrimary, String colorAccent) {
        this.size = size;
        // Parsed once here; parseColor throws on text it can't read, so the primary colour must be
        // a valid colour string.
        this.colorPrimary = Color.parseColor(colorPrimary);
        this.colorAccent = colorAccent == null ? this.colorPrimary : Color.parseColor(colorAccent);
    }

    public GradientDrawable getRandomGradientDrawable() {
        // The ratio is in [0, 1): 0 gives the primary. For #ff0000 and #0000ff, 0.5 gives 127.5
        // per channel, cast to #7f007f.
        int middle = ColorUtils.blendARGB(colorPrimary, colorAccent, random.nextFloat());
        GradientDrawable drawable = new GradientDrawable(ORIENTATIONS[random.nextInt(ORIENTATIONS.length)],
                new int[]{colorPrimary, middle, colorAccent});
        // Sets the drawable's intrinsic size, which views without fixed bounds use.
        drawable.setSize(size.x, size.y);
        return drawable;
    }
}
