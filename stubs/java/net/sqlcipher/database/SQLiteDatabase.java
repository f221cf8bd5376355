// Stand-in for SQLCipher's SQLiteDatabase (its native libraries exist for Android devices only): hands every call on to
// android.database.sqlite; nothing is encrypted.
package net.sqlcipher.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.CursorWrapper;

import net.sqlcipher.Cursor;

public class SQLiteDatabase {
    private final android.database.sqlite.SQLiteDatabase db;

    /**
     * Unlike SQLCipher, whose databases are opened from a path and a password, this stub only
     * wraps an Android database that is already open, and takes no key.
     */
    SQLiteDatabase(android.database.sqlite.SQLiteDatabase db) { this.db = db; }

    /** No native libraries to load. */
    public static void loadLibs(Context context) {}

    boolean wraps(android.database.sqlite.SQLiteDatabase db) { return this.db == db; }

    public void execSQL(String sql) { db.execSQL(sql); }

    public long insert(String table, String nullColumnHack, ContentValues values) { return db.insert(table, nullColumnHack, values); }

    public int update(String table, ContentValues values, String whereClause, String[] whereArgs) {
        return db.update(table, values, whereClause, whereArgs);
    }

    public int delete(String table, String whereClause, String[] whereArgs) { return db.delete(table, whereClause, whereArgs); }

    public Cursor query(String table, String[] columns, String selection, String[] selectionArgs, String groupBy, String having, String orderBy) {
        return new CipherCursor(db.query(table, columns, selection, selectionArgs, groupBy, having, orderBy));
    }

    public Cursor rawQuery(String sql, String[] selectionArgs) { return new CipherCursor(db.rawQuery(sql, selectionArgs)); }

    public void close() { db.close(); }

    private static final class CipherCursor extends CursorWrapper implements Cursor {
        CipherCursor(android.database.Cursor cursor) { super(cursor); }
    }
}
