package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import org.yy.electrician.R;

/**
 * Asks whether to leave the app: confirm tells the callback, cancel closes the dialog.
 */
public class ExitDialog extends Dialog {
    public ItemListener<Object> callback;

    public ExitDialog(Context context, ItemListener<Object> callback) {
        super(context);
        this.callback = callback;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_exit);
        findViewById(R.id.exitConfirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.onItem(null);
            }
        });
        findViewById(R.id.exitCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
