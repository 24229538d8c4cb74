package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import org.yy.electrician.R;

/**
 * A plain dialog (dialog_confirm) with a title, a message and cancel / confirm buttons. Confirm
 * closes it and runs the confirm listener; cancel, Back or a touch outside only cancel it.
 */
public class ConfirmDialog extends Dialog {

    public ConfirmDialog(Context context, CharSequence title, CharSequence message,
                         final View.OnClickListener confirmListener) {
        super(context);
        setContentView(R.layout.dialog_confirm);
        ((TextView) findViewById(R.id.dialog_title)).setText(title);
        ((TextView) findViewById(R.id.dialog_message)).setText(message);
        findViewById(R.id.dialog_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancel();
            }
        });
        findViewById(R.id.dialog_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                confirmListener.onClick(v);
            }
        });
    }

    /**
     * Collects the title, the message and the listener that hears the confirm (with null).
     */
    public static class Builder<T> {
        public Context context;
        public String title;
        public String message;
        public ItemListener<T> listener;

        public Builder(Context context) {
            this.context = context;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public void setOnConfirm(ItemListener<T> listener) {
            this.listener = listener;
        }

        public ConfirmDialog create() {
            return new ConfirmDialog(context, title, message, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItem(null);
                }
            });
        }
    }
}
