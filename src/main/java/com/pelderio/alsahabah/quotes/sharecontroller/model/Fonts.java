package com.pelderio.alsahabah.quotes.sharecontroller.model;

/**
 * A font offered for sharing; the title is also the name of its file under assets/fonts.
 */
public class Fonts {

    private String title;

    public Fonts(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
