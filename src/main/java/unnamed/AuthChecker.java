package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.yy.electrician.R;
import org.yy.electrician.base.MAppliction;

/**
 * The login gate. A stored token counts as logged in: MAppliction asks before any user is loaded.
 * checkLogin signs in the way the settings tab does: WxLoginDialog, WeChat's SendAuth request,
 * WeChat's reply as a WxLoginEvent, then UserPresenter.login. The callback hears onLoggedIn once
 * the user is signed in, or onCancelled when the dialog is cancelled, WeChat is missing or
 * refuses, or the sign-in fails.
 */
public class AuthChecker {
    public static AuthChecker instance;
    /** The caller waiting for the login under way, null when none is. */
    public AuthCallback callback;
    public UserPresenter presenter;

    public interface AuthCallback {
        void onLoggedIn();

        void onCancelled();
    }

    public static synchronized AuthChecker getInstance() {
        if (instance == null) {
            instance = new AuthChecker();
        }
        return instance;
    }

    public boolean isLoggedIn() {
        return !TextUtils.isEmpty(MAppliction.userToken);
    }

    public void checkLogin(Context context, AuthCallback authCallback) {
        if (isLoggedIn()) {
            authCallback.onLoggedIn();
            return;
        }
        // A login left waiting (WeChat never replied) ends here, so each call ends once.
        finish(false);
        callback = authCallback;
        WxLoginDialog dialog = new WxLoginDialog(context, new ItemListener<Object>() {
            @Override
            public void onItem(Object item) {
                IWXAPI api = WxApiHolder.getApi();
                if (!api.isWXAppInstalled()) {
                    AppContext.showToast(R.string.wx_uninstall);
                    finish(false);
                    return;
                }
                if (!EventBus.getDefault().isRegistered(AuthChecker.this)) {
                    EventBus.getDefault().register(AuthChecker.this);
                }
                SendAuth.Req req = new SendAuth.Req();
                req.scope = "snsapi_userinfo";
                req.state = System.currentTimeMillis() + "";
                api.sendReq(req);
            }
        });
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface d) {
                finish(false);
            }
        });
        dialog.show();
    }

    @Subscribe
    public void handleWxLogin(WxLoginEvent event) {
        if (!event.isSuccess()) {
            finish(false);
            return;
        }
        if (presenter == null) {
            presenter = new UserPresenter();
        }
        presenter.login(event.getCode());
    }

    @Subscribe
    public void handleLogin(LoginEvent event) {
        // 0 signed in, 2 failed; 1 (a logout) ends no login.
        if (event.code == 0) {
            finish(true);
        } else if (event.code == 2) {
            finish(false);
        }
    }

    /**
     * Ends the login under way: stops listening and tells its caller once.
     */
    public void finish(boolean loggedIn) {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        AuthCallback done = callback;
        callback = null;
        if (done == null) {
            return;
        }
        if (loggedIn) {
            done.onLoggedIn();
        } else {
            done.onCancelled();
        }
    }
}
