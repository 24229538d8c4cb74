/*
 * Wraps one private SharedPreferences file named "electrician" behind static getters and setters.
 * init must run before any other call, because every method reads the static prefs field.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's settings store (SharedPreferences); init once from the Application.
 */
public class PreferenceUtil {
    /**
     * Stays null until init runs; any getter or setter called before that throws a
     * NullPointerException.
     */
    public static SharedPreferences prefs;

    public static void init(Context context) {
        prefs = context.getSharedPreferences("electrician", Context.MODE_PRIVATE);
    }

    /**
     * A missing key reads as 0.
     */
    public static int getInt(String key) {
        return getInt(key, 0);
    }

    public static int getInt(String key, int def) {
        return prefs.getInt(key, def);
    }

    public static void putInt(String key, int value) {
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // read right after sees the new value.
        prefs.edit().putInt(key, value).apply();
    }

    public static String getString(String key) {
        // A missing key reads as "" rather than null.
        return prefs.getString(key, "");
    }

    public static void putString(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }

    public static boolean getBoolean(String key, boolean def) {
        return prefs.getBoolean(key, def);
    }

    public static void putBoolean(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }
}
