package com.pelderio.alsahabah.drawer.magazines.http.model.wrappers;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One magazine of the masjid: its title and the uploaded file that holds it.
 */
public class Success {

    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("file")
    @Expose
    private File file;

    public String getTitle() {
        return title;
    }

    public File getFile() {
        return file;
    }

    public static class File {

        @SerializedName("url")
        @Expose
        private String url;

        public String getUrl() {
            return url;
        }
    }
}
