/*
 * Builds a sign-in dialog in code, with a hint, a WeChat button and a cancel button stacked
 * vertically, and needs no layout resource. The WeChat button closes the dialog with dismiss
 * before calling the listener, so that path never reaches the OnCancelListener. Callers can
 * therefore tell a sign-in choice, which arrives through the listener, from a refusal, which
 * arrives as a cancel.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.yy.electrician.R;

/**
 * Offers sign-in with WeChat. The WeChat button closes the dialog and tells the listener; the
 * cancel button, Back or a touch outside cancel it (its OnCancelListener hears that).
 */
public class WxLoginDialog extends Dialog {
    /**
     * Called with null, since the choice carries no data; it must be non-null by the time the
     * WeChat button is tapped.
     */
    public ItemListener<Object> listener;

    public WxLoginDialog(Context context, ItemListener<Object> listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        // Converts 16 density-independent pixels to pixels; at density 2.0 this gives 32 px of
        // padding on each side.
        int padding = (int) (16 * getContext().getResources().getDisplayMetrics().density);
        layout.setPadding(padding, padding, padding, padding);
        TextView hint = new TextView(getContext());
        hint.setText(R.string.click_login_hint);
        layout.addView(hint);
        Button loginButton = new Button(getContext());
        loginButton.setText(R.string.wx_login);
        loginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses dismiss, not cancel, so the cancel listener stays silent when the user
                // picks WeChat, and the dialog is closed before the listener starts the sign-in.
                dismiss();
                listener.onItem(null);
            }
        });
        layout.addView(loginButton);
        Button cancelButton = new Button(getContext());
        cancelButton.setText(R.string.cancel);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // cancel runs the OnCancelListener and then dismisses, the same path that Back and
                // a touch outside take.
                cancel();
            }
        });
        layout.addView(cancelButton);
        setContentView(layout);
    }
}
