/*
 * Stand-in for SQLCipher's cursor type. SQLCipher's native library is built for Android and does
 * not load on the JVM, so this stand-in reads plain SQLite files through android.database.sqlite.
 */
package net.sqlcipher;

public interface Cursor extends android.database.Cursor {
}
