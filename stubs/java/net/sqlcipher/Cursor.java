// Stand-in for SQLCipher's Cursor: Android's Cursor (the stand-in database hands on to android.database.sqlite).
package net.sqlcipher;

public interface Cursor extends android.database.Cursor {
}
