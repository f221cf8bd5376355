package com.pelderio.alsahabah.quotes.sharecontroller.model;

/**
 * A colour offered for sharing, as a "#rrggbb" string.
 */
public class ShareColor {

    private String colorname;

    public ShareColor(String colorname) {
        this.colorname = colorname;
    }

    public String getColorname() {
        return colorname;
    }
}
