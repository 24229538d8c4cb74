/*
 * Writes debug, info and error messages to Android's log, all under the tag "electrician".
 */
package unnamed;

import android.util.Log;

/**
 * The app's log, under one tag.
 */
public class Logger {
    public static final String TAG = "electrician";

    public static void debug(String msg) {
        Log.d(TAG, msg);
    }

    public static void info(String msg) {
        Log.i(TAG, msg);
    }

    public static void error(String msg) {
        Log.e(TAG, msg);
    }
}
