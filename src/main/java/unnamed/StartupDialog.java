/*
 * A title-less dialog built from dialog_startup, whose OK button only dismisses it.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import org.yy.electrician.R;

/**
 * A short notice shown once the main screen has started; OK closes it.
 */
public class StartupDialog extends Dialog {

    public StartupDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because Android accepts window feature requests only
        // before content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_startup);
        findViewById(R.id.startupOk).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the dialog without any further action.
                dismiss();
            }
        });
    }
}
