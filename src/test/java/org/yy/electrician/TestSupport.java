package org.yy.electrician;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.yy.electrician.base.MAppliction;
import org.yy.electrician.login.api.UserApi;
import org.yy.electrician.stubserver.StubServer;
import org.yy.electrician.wxapi.WXEntryActivity;

import unnamed.ApiClient;
import unnamed.AuthChecker;
import unnamed.WxApiHolder;

/** The job tests' shared setup: the stand-in server, a user, WeChat and its replies. */
public final class TestSupport {

    /**
     * Starts the stand-in server on a free port and points the app's client at it; forgets the
     * user, the login gate and WeChat's api that an earlier test left.
     */
    public static StubServer startServer() throws IOException {
        StubServer server = new StubServer().start(0);
        ApiClient.retrofit = null;
        ApiClient.create(UserApi.class);
        ApiClient.retrofit = ApiClient.retrofit.newBuilder()
                .baseUrl("http://127.0.0.1:" + server.port() + "/").build();
        WxApiHolder.api = null;
        AuthChecker.instance = null;
        MAppliction.user = null;
        MAppliction.userToken = null;
        return server;
    }

    /** Signs in user u1 by its token t1, which the server knows. */
    public static void signIn(StubServer server) {
        StubServer.Account account = new StubServer.Account();
        account.userId = "u1";
        server.users.put("u1", account);
        server.tokens.put("t1", "u1");
        MAppliction.userToken = "t1";
    }

    public static void installWeChat() {
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(wechat);
    }

    /** Taps the WeChat button of the sign-in dialog that is showing. */
    public static void chooseWeChat() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ArrayList<View> found = new ArrayList<>();
        dialog.getWindow().getDecorView().findViewsWithText(found,
                dialog.getContext().getString(R.string.wx_login), View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
    }

    /** Delivers WeChat's reply to WXEntryActivity, as WeChat does. */
    public static void replyFromWeChat(BaseResp resp) {
        Application app = RuntimeEnvironment.getApplication();
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.targetClassName = WXEntryActivity.class.getName();
        args.content = "weixin://sendresp";
        args.bundle = bundle;
        shadowOf(app).clearNextStartedActivities();
        MMessageActV2.send(app, args);
        Robolectric.buildActivity(WXEntryActivity.class, shadowOf(app).getNextStartedActivity())
                .create();
    }

    /**
     * Pulls for more while the server is down (its error toast shows), then starts the server on
     * the same port and pulls again. A pull starts once the layout has settled.
     */
    public static void loadMoreFailsThenRetries(StubServer server, SmartRefreshLayout layout)
            throws IOException, InterruptedException {
        int port = server.port();
        server.stop();
        ShadowToast.reset();
        waitFor(layout::autoLoadMore);
        waitFor(() -> ShadowToast.getLatestToast() != null);
        server.start(port);
        waitFor(layout::autoLoadMore);
    }

    /** Runs the main looper, 10 ms at a time, until done holds (it is asked once a step). */
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        boolean ok = false;
        for (int i = 0; i < 1500 && !(ok = done.getAsBoolean()); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ok);
    }
}
