/*
 * Sets up process-wide services at startup and tracks the login state that SplashActivity reads.
 * onCreate initialises preferences and context, loads the stored token, starts stats and
 * authorisation when logged in, then prepares the encrypted database, LoadSir and DataManager.
 * loginState and the InitEvent that is posted always change together in onAuthError and
 * onUnauthorized. handleAuth maps incoming AuthEvents onto those two. A static block installs the
 * default pull-to-refresh header and footer for every SmartRefreshLayout.
 */
package org.yy.electrician.base;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.kingja.loadsir.core.LoadSir;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshFooterCreator;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshHeaderCreator;

import net.sqlcipher.database.SQLiteDatabase;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.yy.electrician.R;
import org.yy.electrician.login.api.bean.User;
import org.yy.electrician.view.refreshlayout.Header;

import unnamed.AppContext;
import unnamed.AuthEvent;
import unnamed.AuthChecker;
import unnamed.DataManager;
import unnamed.DatabaseHelper;
import unnamed.EmptyCallback;
import unnamed.ErrorCallback;
import unnamed.InitEvent;
import unnamed.LoadingCallback;
import unnamed.PreferenceUtil;
import unnamed.StatsTracker;
import unnamed.UserPresenter;

public class MAppliction extends Application {
    /**
     * Read from preferences in onCreate. onAuthReady decides from its emptiness whether to load
     * the user or go straight to unauthorized.
     */
    public static String userToken;
    public static User user;

    public static DataManager dataManager;
    public UserPresenter authManager;
    // 0: idle, 1: error, 2: busy
    public int loginState = 0;

    static {
        // Runs once when the class loads, before any refresh layout can be inflated, so every
        // layout gets these defaults.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                return new Header(context);
            }
        });

        SmartRefreshLayout.setDefaultRefreshFooterCreator(new DefaultRefreshFooterCreator() {
            @Override
            public RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
                return new ClassicsFooter(context).setAccentColorId(R.color.colorGray);
            }
        });
    }

    public int getLoginState() {
        return loginState;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        PreferenceUtil.init(this);
        AppContext.init(this);
        // Loaded before onAuthReady can run, because onAuthReady reads it.
        userToken = PreferenceUtil.getString("user_token");
        // Registered before onAuthReady so AuthEvents produced by the user load reach handleAuth.
        EventBus.getDefault().register(this);

        if (AuthChecker.getInstance().isLoggedIn()) {
            StatsTracker.start(this);
            onAuthReady();
        } else {
            StatsTracker.stop(this);
        }
        // SQLCipher's native libraries have to be loaded before any encrypted database is opened,
        // so this precedes DatabaseHelper.init.
        SQLiteDatabase.loadLibs(getApplicationContext());
        DatabaseHelper.init(this);
        initLoadSir();

        dataManager = new DataManager();
    }

    public void onAuthReady() {
        // Busy is set first and may be overwritten at once. For example, with an empty token
        // onUnauthorized sets 0 and posts InitEvent(0), so the splash screen navigates.
        loginState = 2;
        if (!TextUtils.isEmpty(userToken)) {
            initAuthManager();
        } else {
            onUnauthorized();
        }
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        DatabaseHelper.getInstance().close();
        EventBus.getDefault().unregister(this);
        if (null != authManager) {
            authManager.release();
        }
    }

    public final void initAuthManager() {
        // The presenter is created once and reused when the splash retry button calls onAuthReady
        // again, while load runs on every call.
        if (null == authManager) {
            authManager = new UserPresenter();
        }
        authManager.load();
    }

    @Subscribe
    public void handleAuth(AuthEvent event) {
        // States 0 and 1 both end as unauthorized. State 2 shows the session-expired toast and
        // moves to the error state. Any other state is ignored.
        switch (event.state) {
            case 0:
            case 1:
                onUnauthorized();
                break;
            case 2:
                AppContext.showToast(R.string.session_expired);
                onAuthError();
                break;
        }
    }

    /**
     * 授权失败之后处理
     */
    public final void onAuthError() {
        loginState = 1;
        EventBus.getDefault().post(new InitEvent(1));
    }

    /**
     * 未授权之后处理
     */
    public final void onUnauthorized() {
        loginState = 0;
        EventBus.getDefault().post(new InitEvent(0));
    }

    public final void initLoadSir() {
        // Making LoadingCallback the default means views registered with LoadSir start in the
        // loading state.
        LoadSir.beginBuilder()
                .addCallback(new LoadingCallback())
                .addCallback(new ErrorCallback())
                .addCallback(new EmptyCallback())
                .setDefaultCallback(LoadingCallback.class)
                .commit();
    }
}
