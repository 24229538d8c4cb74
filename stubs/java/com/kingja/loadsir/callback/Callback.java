// Stand-in for LoadSir's Callback (com.kingja.loadsir): the library is not served by any
// registry here, so this small replacement holds only what the app's code uses.
package com.kingja.loadsir.callback;

import android.content.Context;
import android.view.View;

/**
 * One state of a page (loading, error, empty...): builds its view, and decides whether a click on
 * that view asks the page to reload.
 */
public abstract class Callback {

    /** Called when a state's view is clicked and its callback lets the click through. */
    public interface OnReloadListener {
        void onReload(View v);
    }

    /** Builds a new view for this state; called once for each page that shows it. */
    public abstract View onCreateView(Context context);

    /** Returns true when this state handles the click itself, so the page does not reload. */
    public boolean onReloadEvent(Context context, View view) {
        return false;
    }
}
