// Stand-in for SQLCipher's SQLiteConstraintException: a constraint broken by a write.
package net.sqlcipher.database;

public class SQLiteConstraintException extends RuntimeException {
}
