/*
 * Maps the three collection groups dua, sunnah and quote, each a list of Dua. Only quote has a
 * getter; dua and sunnah can be set but cannot be read back through this class.
 */
package com.pelderio.alsahabah.quotes.https.model.wrappers;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Success {

    @SerializedName("dua")
    @Expose
    private List<Dua> dua;

    @SerializedName("sunnah")
    @Expose
    private List<Dua> sunnah;

    @SerializedName("quote")
    @Expose
    private List<Dua> quote;

    public void setDua(List<Dua> dua) {
        this.dua = dua;
    }

    public void setSunnah(List<Dua> sunnah) {
        this.sunnah = sunnah;
    }

    public List<Dua> getQuote() {
        return quote;
    }

    public void setQuote(List<Dua> quote) {
        this.quote = quote;
    }
}
