package com.pelderio.alsahabah.home.model;

/**
 * One row of the watch home menu: its icon and its label.
 */
public class WearHomePagerModel {

    private int resourceId;
    private int name;

    public WearHomePagerModel(int resourceId, int name) {
        this.resourceId = resourceId;
        this.name = name;
    }

    public int getResourceId() {
        return resourceId;
    }

    public int getName() {
        return name;
    }
}
