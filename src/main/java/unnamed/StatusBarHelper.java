/*
 * Keeps at most one helper per activity in a static map: attach creates it or returns the existing
 * one, and detach removes it. setColor paints the window's status bar and decides whether the
 * activity's content is laid out below it.
 */
package unnamed;

import android.app.Activity;
import android.view.ViewGroup;
import android.view.WindowManager;

import java.util.HashMap;
import java.util.Map;

/**
 * Colours an activity's status bar; one helper per activity from attach until detach.
 */
public class StatusBarHelper {
    /**
     * Keeps a reference to each attached activity until detach is called for it.
     */
    public static Map<Activity, StatusBarHelper> helpers = new HashMap<>();

    public Activity activity;

    public StatusBarHelper(Activity activity) {
        this.activity = activity;
    }

    public static StatusBarHelper attach(Activity activity) {
        // Repeated attach calls for the same activity return the same helper.
        StatusBarHelper helper = helpers.get(activity);
        if (helper == null) {
            helper = new StatusBarHelper(activity);
            helpers.put(activity, helper);
        }
        return helper;
    }

    public static void detach(Activity activity) {
        helpers.remove(activity);
    }

    /**
     * Paints the status bar; fitsSystemWindows keeps the content below it.
     */
    public void setColor(int color, boolean fitsSystemWindows) {
        // Android applies setStatusBarColor only when the window draws the system bar backgrounds
        // itself, which this flag enables.
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        activity.getWindow().setStatusBarColor(color);
        // android.R.id.content is the container that holds the activity's own layout.
        ViewGroup content = activity.findViewById(android.R.id.content);
        content.setFitsSystemWindows(fitsSystemWindows);
    }
}
