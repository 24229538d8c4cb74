// Stand-in for SQLCipher's SQLiteDatabase (net.sqlcipher): the real library is served, but its
// native code is built for Android devices only and can't load on the JVM that runs the app here.
// The app's database stays plain SQLite (no line opens an encrypted one), so loadLibs does nothing.
package net.sqlcipher.database;

import android.content.Context;

public class SQLiteDatabase {
    /** Would load SQLCipher's native libraries; there are none to load here. */
    public static void loadLibs(Context context) {
    }
}
