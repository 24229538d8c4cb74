/*
 * Runs the presenters and VersionChecker against the test server and waits for their answers.
 * Answers come two ways: ResultCallback answers go into a Result and are awaited through call,
 * while UserPresenter reports through EventBus events that the subscriber methods append to events
 * and event pops in arrival order. The test registers with the default bus before each test and
 * unregisters after, and server state carries across calls within a test, so each test depends on
 * the order of its calls, for example login before publishing.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.yy.electrician.TestSupport.startServer;
import static org.yy.electrician.TestSupport.waitFor;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.yy.electrician.base.MAppliction;
import org.yy.electrician.comment.api.bean.Comment;
import org.yy.electrician.discuss.api.bean.Ask;
import org.yy.electrician.discuss.api.bean.AskDetail;
import org.yy.electrician.login.api.bean.ModifyBody;
import org.yy.electrician.stubserver.StubServer;
import org.yy.electrician.update.api.bean.Version;

/** The presenters and the update check against the stand-in server, in process. */
@RunWith(RobolectricTestRunner.class)
@SuppressWarnings("unchecked")
public class NetPresenterTest {
    StubServer server;
    List<Object> events = new ArrayList<>();

    /** Records one call's result: the value, or the message as "error: ...". */
    @SuppressWarnings({"rawtypes", "unchecked"})
    static class Result implements ResultCallback {
        Object value;
        // Polled by call through waitFor until the callback sets it.
        boolean done;

        public void onSuccess(Object v) { value = v; done = true; }

        public void onError(String message) { value = "error: " + message; done = true; }
    }

    @Subscribe
    public void onAuth(AuthEvent event) {
        events.add(event);
    }

    @Subscribe
    public void onLogin(LoginEvent event) {
        events.add(event);
    }

    @Subscribe
    public void onModify(ModifyEvent event) {
        events.add(event);
    }

    @Before
    public void setUp() throws Exception {
        server = startServer();
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
        server.stop();
    }

    /**
     * send gets the fresh Result as its callback; waitFor blocks until the presenter answers, so
     * each call is one full round trip.
     */
    Object call(java.util.function.Consumer<Result> send) throws InterruptedException {
        Result result = new Result();
        send.accept(result);
        waitFor(() -> result.done);
        return result.value;
    }

    /**
     * Removes the oldest event so the next call sees the one after it; this relies on events
     * arriving in the order the calls were made.
     */
    Object event() throws InterruptedException {
        waitFor(() -> !events.isEmpty());
        return events.remove(0);
    }

    void login() throws InterruptedException {
        new UserPresenter().login("wx-code");
        // Code 0 is the value a successful login gives.
        assertEquals(0, ((LoginEvent) event()).code);
    }

    @Test
    public void userLoginCheckRenameAndDelete() throws Exception {
        UserPresenter presenter = new UserPresenter();
        presenter.login("");
        // An empty code gives event code 2 and leaves no token.
        assertEquals(2, ((LoginEvent) event()).code);
        assertNull(MAppliction.userToken);

        presenter.login("wx-code");
        LoginEvent login = (LoginEvent) event();
        assertEquals(0, login.code);
        assertEquals(login.user.token, MAppliction.userToken);
        // A good login keeps the token both in MAppliction.userToken and in the user_token
        // preference.
        assertEquals(login.user.token, PreferenceUtil.getString("user_token"));

        // user is cleared so load has to fill it from the server; state 0 comes with the signed-in
        // user.
        MAppliction.user = null;
        presenter.load();
        assertEquals(0, ((AuthEvent) event()).state);
        assertEquals(login.user.userId, MAppliction.user.userId);

        ModifyBody body = new ModifyBody();
        body.userId = login.user.userId;
        body.nickName = "abc";
        presenter.modify(body);
        ModifyEvent modified = (ModifyEvent) event();
        // An accepted rename comes as type 4 with the new nickname.
        assertEquals(4, modified.type);
        assertEquals("abc", modified.user.nickname);
        body.nickName = "123456789012345678901";
        presenter.modify(body);
        // A 21-character nickname is refused with type 5.
        assertEquals(5, ((ModifyEvent) event()).type);

        // A null value means success with no payload.
        assertNull(call(presenter::deleteUser));
        // The deleted user's token is refused: the check drops it, as logout does.
        presenter.load();
        assertEquals(1, ((AuthEvent) event()).state);
        assertNull(MAppliction.user);
        assertNull(MAppliction.userToken);
        assertEquals("", PreferenceUtil.getString("user_token"));
        // A second delete fails because the token has been dropped.
        assertTrue(String.valueOf(call(presenter::deleteUser)).startsWith("error: "));
    }

    @Test
    public void commentsPublishListRateAndReport() throws Exception {
        CommentPublishPresenter publish = new CommentPublishPresenter();
        // Publishing before login fails.
        assertTrue(String.valueOf(call(r -> publish.publish("q1", "first", null, r))).startsWith("error: "));
        login();
        assertNotNull(call(r -> publish.publish("q1", "first", null, r)));
        List<Comment> page0 = (List<Comment>) call(r -> new CommentListPresenter().query("q1", 0, 10, r));
        assertEquals("first", page0.get(0).content);
        // Page 1 with size 10 is empty because only one comment exists.
        assertTrue(((List<?>) call(r -> new CommentListPresenter().query("q1", 1, 10, r))).isEmpty());

        String id = page0.get(0)._id;
        RatePresenter rate = new RatePresenter();
        assertNull(call(r -> rate.rate(id, r)));
        // A second like by the same user is refused with the server's message.
        assertEquals("error: already liked", call(r -> rate.rate(id, r)));
        assertNull(call(r -> new UnratePresenter().delete(id, r)));
        assertNull(call(r -> new ReportPresenter().report(id, "q1", r)));
        // Reporting an unknown comment id fails.
        assertTrue(String.valueOf(call(r -> new ReportPresenter().report("none", "q1", r))).startsWith("error: "));
    }

    @Test
    public void asksOfTheSubjectDetailReplyAndDelete() throws Exception {
        // Asks are listed by subject preference: the ask is made under 3, and switching to 4 gives
        // an empty list for mine.
        PreferenceUtil.putInt("subject_id", 3);
        login();
        call(r -> new CommentPublishPresenter().publish("q1", "why?", "ask", r));
        List<Ask> asks = (List<Ask>) call(r -> new AskRepository().query("mine", 0, r));
        assertEquals("why?", asks.get(0).content);
        String askId = asks.get(0)._id;
        assertNotNull(call(r -> new ReplyPresenter().reply("q1", "because", "reply", askId, r)));
        AskDetail detail = (AskDetail) call(r -> new AskDetailPresenter().query(askId, 0, r));
        assertEquals("because", detail.replies.get(0).content);
        // With one reply, page 1 of the replies is empty.
        assertTrue(((AskDetail) call(r -> new AskDetailPresenter().query(askId, 1, r))).replies.isEmpty());

        PreferenceUtil.putInt("subject_id", 4);
        assertTrue(((List<?>) call(r -> new AskRepository().query("mine", 0, r))).isEmpty());
        assertNull(call(r -> new AskPresenter().delete(askId, r)));
        // Once deleted, the ask's detail query fails.
        assertTrue(String.valueOf(call(r -> new AskDetailPresenter().query(askId, 0, r))).startsWith("error: "));
    }

    @Test
    public void unsubscribeDropsTheAnswerAndTheUpdateCheck() throws Exception {
        // dropped must get no answer because onUnsubscribe runs right after query; it is checked
        // last, after two version checks have completed, to give a late answer time to arrive.
        Result dropped = new Result();
        CommentListPresenter presenter = new CommentListPresenter();
        presenter.query("q1", 0, 10, dropped);
        presenter.onUnsubscribe();
        Version[] offered = new Version[1];
        boolean[] latest = new boolean[1];
        VersionChecker.VersionCheckCallback callback = new VersionChecker.VersionCheckCallback() {
            public void onNewVersion(Version version) { offered[0] = version; }

            public void onError(int errorCode, String errMsg) { }

            public void onLatestVersion() { latest[0] = true; }
        };
        new VersionChecker().check(callback);
        waitFor(() -> offered[0] != null);
        // The server offers version 27 with an apk link; clearing server.release makes the next
        // check report the latest version.
        assertEquals(27, offered[0].version);
        assertTrue(offered[0].apkUrl.endsWith(".apk"));
        server.release = null;
        new VersionChecker().check(callback);
        waitFor(() -> latest[0]);
        assertTrue(!dropped.done);
    }
}
