package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.os.Looper;

import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.yy.electrician.base.MAppliction;
import org.yy.electrician.stubserver.StubServer;
import org.yy.electrician.wxapi.WXEntryActivity;

@RunWith(RobolectricTestRunner.class)
public class AuthCheckerTest {
    StubServer server;
    Application app = RuntimeEnvironment.getApplication();
    Activity activity;
    /** What the gate told its caller: null until it ends. */
    Boolean outcome;
    AuthChecker.AuthCallback callback = new AuthChecker.AuthCallback() {
        @Override
        public void onLoggedIn() {
            outcome = true;
        }

        @Override
        public void onCancelled() {
            outcome = false;
        }
    };

    @Before
    public void setUp() throws Exception {
        server = new StubServer().start(StubServer.DEFAULT_PORT);
        WxApiHolder.api = null;
        AuthChecker.instance = null;
        activity = Robolectric.setupActivity(Activity.class);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    void installWeChat() {
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        shadowOf(app.getPackageManager()).installPackage(wechat);
    }

    /** Opens the gate's dialog and picks WeChat in it. */
    void chooseWeChat() {
        AuthChecker.getInstance().checkLogin(activity, callback);
        ((WxLoginDialog) ShadowDialog.getLatestDialog()).loginButton.performClick();
    }

    /** Delivers WeChat's sign-in reply to WXEntryActivity as WeChat does. */
    void replyFromWeChat(int errCode, String code) {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = errCode;
        resp.code = code;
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
        Intent intent = shadowOf(app).getNextStartedActivity();
        Robolectric.buildActivity(WXEntryActivity.class, intent).create();
    }

    void waitForOutcome() throws InterruptedException {
        for (int i = 0; i < 250 && outcome == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    @Test
    public void weChatReplySignsInANewUser() throws Exception {
        installWeChat();
        assertFalse(AuthChecker.getInstance().isLoggedIn());
        chooseWeChat();
        replyFromWeChat(BaseResp.ErrCode.ERR_OK, "wx-code-1");
        waitForOutcome();

        assertTrue(outcome);
        assertTrue(AuthChecker.getInstance().isLoggedIn());
        String userId = server.tokens.get(MAppliction.userToken);
        assertEquals(MAppliction.user.userId, userId);
        assertEquals(MAppliction.userToken, PreferenceUtil.getString("user_token"));
        // A new user is not VIP: the exam entries send them to buy.
        assertTrue(MAppliction.user.expire);
    }

    @Test
    public void gateEndsInCancelUnlessSignedIn() throws Exception {
        // Dialog cancelled.
        AuthChecker.getInstance().checkLogin(activity, callback);
        ShadowDialog.getLatestDialog().cancel();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(false, outcome);

        // WeChat missing: a toast, then cancel.
        outcome = null;
        chooseWeChat();
        assertEquals(false, outcome);

        // WeChat refuses: no call to the server.
        outcome = null;
        installWeChat();
        chooseWeChat();
        replyFromWeChat(BaseResp.ErrCode.ERR_USER_CANCEL, null);
        assertEquals(false, outcome);
        assertTrue(server.tokens.isEmpty());

        // A stored token passes straight through, with no dialog.
        outcome = null;
        MAppliction.userToken = "stored";
        ShadowDialog.reset();
        AuthChecker.getInstance().checkLogin(activity, callback);
        assertTrue(outcome);
        assertNull(ShadowDialog.getLatestDialog());
    }
}
