/*
 * One page of notifications as Gson reads it: the items in data plus the page's from, to, total
 * and per_page values. HomePresenter also builds one by hand through setData and setTotal, to pass
 * every loaded page with its total to the adapter. When total is null it counts the loaded items
 * instead.
 */
package com.pelderio.alsahabah.home.http.model.wrappers.notifcations;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class NotificationsSuccess {

    @SerializedName("data")
    @Expose
    private List<Datum> data;

    @SerializedName("from")
    @Expose
    private Integer from;

    @SerializedName("to")
    @Expose
    private Integer to;

    @SerializedName("total")
    @Expose
    private Integer total;

    @SerializedName("per_page")
    @Expose
    private Integer perPage;

    public List<Datum> getData() {
        return data;
    }

    public void setData(List<Datum> data) {
        this.data = data;
    }

    public Integer getFrom() {
        return from;
    }

    public Integer getTo() {
        return to;
    }

    public Integer getTotal() {
        return total;
    }

    public void setTotal(Integer total) {
        this.total = total;
    }

    public Integer getPerPage() {
        return perPage;
    }
}
