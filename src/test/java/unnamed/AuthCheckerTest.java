/*
 * Exercises the login gate of the AuthChecker singleton: checkLogin passes at once when a user
 * token is set, or otherwise shows a dialog, and the paths tested here report to one AuthCallback
 * that sets outcome. The test server starts before each test and stops after, and its tokens show
 * whether a sign-in reached it. The cases run in order in one test and share state, so outcome is
 * reset to null before each, and the stored-token case comes last because a set
 * MAppliction.userToken would skip the dialog in the cases before it.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.yy.electrician.TestSupport.installWeChat;
import static org.yy.electrician.TestSupport.replyFromWeChat;
import static org.yy.electrician.TestSupport.startServer;

import android.app.Activity;
import android.os.Looper;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.yy.electrician.TestSupport;
import org.yy.electrician.base.MAppliction;
import org.yy.electrician.stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class AuthCheckerTest {
    StubServer server;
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
        server = startServer();
        activity = Robolectric.setupActivity(Activity.class);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Opens the gate's dialog and picks WeChat in it. */
    void chooseWeChat() {
        // TestSupport.chooseWeChat runs after checkLogin because it acts on the dialog that call
        // shows.
        AuthChecker.getInstance().checkLogin(activity, callback);
        TestSupport.chooseWeChat();
    }

    @Test
    public void gateEndsInCancelUnlessSignedIn() throws Exception {
        // Dialog cancelled.
        AuthChecker.getInstance().checkLogin(activity, callback);
        ShadowDialog.getLatestDialog().cancel();
        // Idling the main looper lets the cancel callback run before outcome is read.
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
        SendAuth.Resp refused = new SendAuth.Resp();
        refused.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        replyFromWeChat(refused);
        assertEquals(false, outcome);
        // An empty token list shows the refused reply never reached the server.
        assertTrue(server.tokens.isEmpty());

        // A stored token passes straight through, with no dialog.
        outcome = null;
        MAppliction.userToken = "stored";
        // Clearing the recorded dialogs means a null getLatestDialog proves no new dialog opened.
        ShadowDialog.reset();
        AuthChecker.getInstance().checkLogin(activity, callback);
        assertTrue(outcome);
        assertNull(ShadowDialog.getLatestDialog());
    }
}
