/*
 * Routes usage events, clicks and searches through record, which writes them to the app log only
 * while the static started flag is set. start and stop toggle that flag and ignore the context
 * they receive. getInstance returns one lazily created instance.
 */
package unnamed;

import android.content.Context;

/**
 * Usage statistics. The analytics service is not rebuilt: while started (a logged-in start),
 * events are recorded in the log.
 */
public class StatsTracker {
    /**
     * Created on the first getInstance call and kept for the rest of the process.
     */
    public static StatsTracker instance;
    /**
     * Static, so one start or stop affects every caller; it is false until start is called.
     */
    public static boolean started;

    /**
     * Synchronized, so concurrent first calls still create only one instance.
     */
    public static synchronized StatsTracker getInstance() {
        if (instance == null) {
            instance = new StatsTracker();
        }
        return instance;
    }

    public static void start(Context context) {
        started = true;
    }

    public static void stop(Context context) {
        started = false;
    }

    public void trackEvent(String event) {
        record("event", event);
    }

    public void trackEvent(String event, String value) {
        record("event", event + " " + value);
    }

    public void trackClick(String name) {
        record("click", name);
    }

    public void trackSearch(String keyword) {
        record("search", keyword);
    }

    public void record(String kind, String text) {
        // Events recorded while not started are dropped, not queued.
        if (started) {
            Logger.info("stats " + kind + ": " + text);
        }
    }
}
