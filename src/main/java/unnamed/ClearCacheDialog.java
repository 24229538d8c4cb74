package unnamed;

import android.content.Context;
import android.view.View;

import org.yy.electrician.R;

/**
 * Asks before the current subject's exam and wrong-answer records are cleared; confirm runs the
 * caller's listener.
 */
public class ClearCacheDialog extends ConfirmDialog {

    public ClearCacheDialog(Context context, View.OnClickListener confirmListener) {
        super(context, context.getString(R.string.clear_title),
                context.getString(R.string.clear_hint), confirmListener);
    }
}
