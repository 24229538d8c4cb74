package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import org.yy.electrician.R;

/**
 * Asks the user to rate the app, and opens the app's page in the market when they agree.
 */
public class RateDialog extends AlertDialog {

    public RateDialog(final Context context) {
        super(context);
        setTitle(R.string.event_rate);
        setMessage(context.getString(R.string.rate_message));
        setButton(BUTTON_POSITIVE, context.getString(R.string.rate_now), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                try {
                    // The id is this app's own package name, so the link points to the app's own
                    // listing.
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName()));
                    // Needed because the given context is not necessarily an activity.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                } catch (Exception e) {
                    AppContext.showToast(R.string.no_market);
                }
            }
        });
        // The cast picks the OnClickListener overload, since a bare null would also match
        // setButton's Message variant; with no listener the button only closes the dialog.
        setButton(BUTTON_NEGATIVE, context.getString(R.string.cancel), (DialogInterface.OnClickListener) null);
    }
}
