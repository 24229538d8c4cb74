/*
 * Base for the app's activities. It colours the status bar on create, detaches the status bar
 * helper on destroy, and shares one lazily built loading dialog between showLoading and
 * hideLoading.
 */
package org.yy.electrician.base;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import org.yy.electrician.R;

import unnamed.LoadingDialog;
import unnamed.StatusBarHelper;

public class BaseActivity extends AppCompatActivity {

    public StatusBarHelper statusBar;
    public Dialog loadingDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        statusBar = StatusBarHelper.attach(this);
        // The true flag is passed through to StatusBarHelper together with the blue colour.
        statusBar.setColor(getResources().getColor(R.color.colorBlue), true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismisses a dialog that is still showing, so it is not left open as the activity goes
        // away.
        hideLoading();
        statusBar = null;
        StatusBarHelper.detach(this);
    }

    /**
     * 隐藏正在加载
     */
    public void hideLoading() {
        // Does nothing if showLoading was never called.
        if (null != loadingDialog) {
            if (loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        }
    }

    /**
     * 显示正在加载
     */
    public void showLoading() {
        // The dialog is created once and reused. The isShowing check below keeps repeated calls
        // from showing it twice.
        if (null == loadingDialog) {
            loadingDialog = new LoadingDialog(this);
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }
}
