package com.pelderio.alsahabah.promotions.https.models.wrappers;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One group of promotions: the masjid's own (local) or the ones shown for every masjid (super).
 */
public class Success {

    @SerializedName("local")
    @Expose
    private List<Local> local;

    @SerializedName("super")
    @Expose
    private List<Super> superList;

    public List<Local> getLocal() {
        return local;
    }

    public void setLocal(List<Local> local) {
        this.local = local;
    }

    public List<Super> getSuper() {
        return superList;
    }

    public void setSuper(List<Super> superList) {
        this.superList = superList;
    }
}
