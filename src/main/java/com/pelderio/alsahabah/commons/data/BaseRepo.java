/*
 * Generic storage contract for entities of type T: single add and update, read or delete
 * everything, and filtered read or delete using a projection, a selection string and its
 * arguments.
 */
package com.pelderio.alsahabah.commons.data;

import java.util.List;

public interface BaseRepo<T> {

    void add(T entity);

    void update(T entity);

    void deleteAll();

    List<T> queryAll();

    List<T> query(String[] projection, String selection, String[] selectionArgs);

    T queryWithoutList(String[] projection, String selection, String[] selectionArgs);

    void deleteQuery(String[] projection, String selection, String[] selectionArgs);
}
