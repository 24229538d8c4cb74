package unnamed;

import android.content.Context;
import android.view.View;

import org.yy.electrician.R;

/**
 * Asks whether to leave the app: confirm tells the callback, cancel closes the dialog.
 */
public class ExitDialog extends ConfirmDialog {

    public ExitDialog(Context context, final ItemListener<Object> callback) {
        super(context, context.getString(R.string.dialog_title),
                context.getString(R.string.exit_message), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        callback.onItem(null);
                    }
                });
    }
}
