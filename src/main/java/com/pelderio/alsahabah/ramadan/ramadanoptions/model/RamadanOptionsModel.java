package com.pelderio.alsahabah.ramadan.ramadanoptions.model;

/**
 * One entry of the Ramadan options list: an icon and a title, both resource ids.
 */
public class RamadanOptionsModel {

    private int optionsIcon;
    private int optionsName;

    public RamadanOptionsModel(int optionsIcon, int optionsName) {
        this.optionsIcon = optionsIcon;
        this.optionsName = optionsName;
    }

    public int getOptionsIcon() {
        return optionsIcon;
    }

    public int getOptionsName() {
        return optionsName;
    }
}
