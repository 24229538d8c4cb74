/*
 * Keeps the application context in a static field for code with no context at hand. init must run
 * before any other method, as every helper reads the stored context.
 */
package unnamed;

import android.content.Context;
import android.widget.Toast;

/**
 * The application context for code that has none at hand: toasts and strings.
 */
public class AppContext {
    public static Context context;

    public static void init(Context c) {
        // The application context is kept instead of c, so a static reference does not hold an
        // activity alive.
        context = c.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }

    public static String getString(int resId) {
        return context.getString(resId);
    }

    public static void showToast(int resId) {
        Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
    }

    public static void showToast(String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Same as showToast but with the long duration.
     */
    public static void showError(String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
    }
}
