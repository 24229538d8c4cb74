package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.yy.electrician.R;

/**
 * A plain dialog (dialog_input) with a title, one text field that starts with the given text, and
 * cancel / confirm buttons. Confirm hands the text and the starting text to the listener and
 * leaves the dialog open: the listener closes it once it takes the text.
 */
public class InputDialog extends Dialog {

    public interface InputDialogListener {
        void onConfirm(String text, String initial);
    }

    public EditText inputEdit;

    public InputDialog(Context context, int titleRes, final InputDialogListener listener,
                       final String initial) {
        super(context);
        setContentView(R.layout.dialog_input);
        ((TextView) findViewById(R.id.dialog_title)).setText(titleRes);
        inputEdit = findViewById(R.id.dialog_input);
        inputEdit.setText(initial);
        findViewById(R.id.dialog_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancel();
            }
        });
        findViewById(R.id.dialog_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onConfirm(inputEdit.getText().toString(), initial);
            }
        });
    }

    public void setHint(int hintRes) {
        inputEdit.setHint(hintRes);
    }
}
