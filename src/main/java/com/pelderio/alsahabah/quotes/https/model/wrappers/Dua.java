/*
 * Holds one collection item as the server sends it, and the same class is used for duas, sunnah
 * entries and quotes. Each annotated field takes its JSON key, and a boxed Integer field stays
 * null when its key is missing. The class implements Serializable, as do its nested Audio and
 * Image, so a whole item can be placed in an Intent extra or a Bundle.
 */
package com.pelderio.alsahabah.quotes.https.model.wrappers;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Dua implements Serializable {

    @SerializedName("id")
    @Expose
    private Integer id;

    @SerializedName("hash")
    @Expose
    private String hash;

    @SerializedName("type_id")
    @Expose
    private Integer typeId;

    @SerializedName("category_map_id")
    @Expose
    private Integer categoryMapId;

    @SerializedName("order")
    @Expose
    private Integer order;

    @SerializedName("title")
    @Expose
    private String title;

    /**
     * Kept apart from arabic below. ViewPagerAdapter shows arabic for non-quote pages and does not
     * use this field.
     */
    @SerializedName("quran_arabic")
    @Expose
    private String quranArabic;

    @SerializedName("quran_translation")
    @Expose
    private String quranTranslation;

    @SerializedName("arabic")
    @Expose
    private String arabic;

    @SerializedName("roman")
    @Expose
    private String roman;

    /**
     * Shown by ViewPagerAdapter under arabic, after a blank line, on non-quote pages.
     */
    @SerializedName("translation")
    @Expose
    private String translation;

    @SerializedName("hadith")
    @Expose
    private String hadith;

    @SerializedName("fazail")
    @Expose
    private String fazail;

    /**
     * This is the main page text that ViewPagerAdapter shows when a page is a quote.
     */
    @SerializedName("description")
    @Expose
    private String description;

    @SerializedName("waqiah")
    @Expose
    private String waqiah;

    /**
     * Shown in its own view on every page by ViewPagerAdapter, whatever the item type.
     */
    @SerializedName("reference")
    @Expose
    private String reference;

    /**
     * Null when the item has no audio key; callers must check before reading the url.
     */
    @SerializedName("audio")
    @Expose
    private Audio audio;

    @SerializedName("image")
    @Expose
    private Image image;

    /**
     * Raw Integer from the JSON. Nothing here turns it into a boolean, so null and numeric values
     * both reach callers.
     */
    @SerializedName("enabled")
    @Expose
    private Integer enabled;

    /**
     * Kept as the string the server sent; this class does no date parsing.
     */
    @SerializedName("date")
    @Expose
    private String date;

    @SerializedName("category")
    @Expose
    private String category;

    /**
     * Has a setter but no getter, so through this class it can be set but not read back.
     */
    @SerializedName("is_favourite")
    @Expose
    private Integer isFavourite;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getHash() {
        return hash;
    }

    public void setHash(String hash) {
        this.hash = hash;
    }

    public Integer getTypeId() {
        return typeId;
    }

    public void setTypeId(Integer typeId) {
        this.typeId = typeId;
    }

    public Integer getCategoryMapId() {
        return categoryMapId;
    }

    public void setCategoryMapId(Integer categoryMapId) {
        this.categoryMapId = categoryMapId;
    }

    public Integer getOrder() {
        return order;
    }

    public void setOrder(Integer order) {
        this.order = order;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getQuranArabic() {
        return quranArabic;
    }

    public void setQuranArabic(String quranArabic) {
        this.quranArabic = quranArabic;
    }

    public String getQuranTranslation() {
        return quranTranslation;
    }

    public void setQuranTranslation(String quranTranslation) {
        this.quranTranslation = quranTranslation;
    }

    public String getArabic() {
        return arabic;
    }

    public void setArabic(String arabic) {
        this.arabic = arabic;
    }

    public String getRoman() {
        return roman;
    }

    public void setRoman(String roman) {
        this.roman = roman;
    }

    public String getTranslation() {
        return translation;
    }

    public void setTranslation(String translation) {
        this.translation = translation;
    }

    public String getHadith() {
        return hadith;
    }

    public void setHadith(String hadith) {
        this.hadith = hadith;
    }

    public String getFazail() {
        return fazail;
    }

    public void setFazail(String fazail) {
        this.fazail = fazail;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getWaqiah() {
        return waqiah;
    }

    public void setWaqiah(String waqiah) {
        this.waqiah = waqiah;
    }

    public String getReference() {
        return reference;
    }

    public void setReference(String reference) {
        this.reference = reference;
    }

    public Audio getAudio() {
        return audio;
    }

    public void setAudio(Audio audio) {
        this.audio = audio;
    }

    public Image getImage() {
        return image;
    }

    public void setImage(Image image) {
        this.image = image;
    }

    public Integer getEnabled() {
        return enabled;
    }

    public void setEnabled(Integer enabled) {
        this.enabled = enabled;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setIsFavourite(Integer isFavourite) {
        this.isFavourite = isFavourite;
    }
}
