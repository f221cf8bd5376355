package com.pelderio.alsahabah.quotes.https.model;

import com.pelderio.alsahabah.quotes.https.model.wrappers.Success;

/**
 * Local-store counterpart of LearnIslamWrapper: the collection as DBHelper stores it in
 * tbl_learn_islam_collection (and the favourites in their own table).
 */
public class LearnIslamDao {

    private Success success;

    public Success getSuccess() {
        return success;
    }

    public void setSuccess(Success success) {
        this.success = success;
    }
}
