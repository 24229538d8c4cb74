/*
 * Drives the discussion list and ask detail, WeChat sign-in from the settings screen, the user
 * info screen and the clear-records action under Robolectric, against a StubServer started fresh
 * for each test. setUp points the app's client at that server, makes subject 1 current and picks a
 * level-1 question from the local database for every ask to refer to. A bare FragmentActivity
 * hosts the fragments, and activities they start are read back from its shadow. Most steps start
 * asynchronous work and then poll with waitFor, which runs the main looper until a condition holds
 * and fails the test if it never does. Each activity built through open is recorded so tearDown
 * can take it down after the server stops.
 */
package org.yy.electrician;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.yy.electrician.TestSupport.chooseWeChat;
import static org.yy.electrician.TestSupport.installWeChat;
import static org.yy.electrician.TestSupport.loadMoreFailsThenRetries;
import static org.yy.electrician.TestSupport.replyFromWeChat;
import static org.yy.electrician.TestSupport.startServer;
import static org.yy.electrician.TestSupport.waitFor;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.kingja.loadsir.core.LoadService;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import java.text.SimpleDateFormat;
import java.time.Instant;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.yy.electrician.base.MAppliction;
import org.yy.electrician.discuss.AskDetailActivity;
import org.yy.electrician.discuss.DiscussFragment;
import org.yy.electrician.exam.bean.Error;
import org.yy.electrician.exam.bean.Exam;
import org.yy.electrician.exam.bean.Question;
import org.yy.electrician.exam.detail.QuestionActivity;
import org.yy.electrician.greendao.QuestionDao;
import org.yy.electrician.login.UserInfoActivity;
import org.yy.electrician.settings.SettingFragment;
import org.yy.electrician.stubserver.StubServer;
import org.yy.electrician.web.WebActivity;

import unnamed.DaoSession;
import unnamed.DatabaseHelper;
import unnamed.InputDialog;
import unnamed.PreferenceUtil;
import unnamed.UserPresenter;

/** The discuss, WeChat sign-in, user info and clear-records jobs. */
@RunWith(RobolectricTestRunner.class)
public class SocialJobsTest {
    /**
     * Tests seed accounts and posts straight into this server's maps, and read its reports, tokens
     * and posts to check what the app sent.
     */
    StubServer server;
    Application app = RuntimeEnvironment.getApplication();
    /**
     * Holds every controller made by open, so tearDown can pause, stop and destroy each one;
     * activities built another way are not in it.
     */
    List<ActivityController<?>> opened = new ArrayList<>();
    /**
     * Fragments are added to its content view by show, so a fragment stays alive on it across the
     * activities a test opens later.
     */
    FragmentActivity host;
    /**
     * Every ask is attached to this question's qid, so list rows and the detail show its title,
     * and the detail's question button carries its local id.
     */
    Question question;

    @Before
    public void setUp() throws Exception {
        server = startServer();
        // Subject 1 matches the level-1 question below and the level 1 given to asks;
        // clearRecordsKeepsOtherSubjects relies on it being the current subject.
        PreferenceUtil.putInt("subject_id", 1);
        // get(0) throws if the local database holds no level-1 question, so every test needs at
        // least one.
        question = DatabaseHelper.getInstance().getDaoSession().getQuestionDao().queryBuilder()
                .where(QuestionDao.Properties.Level.eq(1)).limit(1).list().get(0);
        // Opened through open so that tearDown takes the host down like any other activity.
        host = open(FragmentActivity.class, null);
    }

    @After
    public void tearDown() {
        server.stop();
        for (ActivityController<?> controller : opened) {
            controller.pause().stop().destroy();
        }
    }

    <T extends Activity> T open(Class<T> cls, Intent intent) {
        // setup() takes the activity through create, start and resume, so its views and bindings
        // exist when the method returns.
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent).setup();
        opened.add(controller);
        return controller.get();
    }

    <T extends Fragment> T show(T fragment) {
        // commitNow runs the transaction at once, so the fragment's view and binding exist by the
        // time a test touches them.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    /**
     * Goes through the app's own login path with this code and waits only until MAppliction.user
     * is set, not for any screen to update.
     */
    void signIn(String code) throws InterruptedException {
        new UserPresenter().login(code);
        waitFor(() -> MAppliction.user != null);
    }

    /**
     * Puts an ask straight into the server, bypassing the app, and returns its id. Ids come from
     * server.nextId, so they never repeat within one server, and the "c" prefix keeps them apart
     * from the "r" reply ids used in the detail test.
     */
    String ask(String userId, String content) {
        StubServer.Post post = new StubServer.Post();
        post.id = "c" + server.nextId++;
        post.qId = question.getQid();
        post.type = "ask";
        post.level = 1;
        post.userId = userId;
        post.content = content;
        server.posts.put(post.id, post);
        return post.id;
    }

    /** Picks this button of the latest dialog. */
    static void choose(int button) {
        // The latest dialog is the one most recently created, so this must follow the click that
        // opens the dialog it means.
        ShadowDialog.getLatestDialog().findViewById(button).performClick();
    }

    static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    /** The view of the empty state: it follows the content and the loading view. */
    static View empty(LoadService service) {
        // getChildAt gives null until the empty state has been added, which is why tests wait for
        // a non-null value before clicking it.
        return service.getLoadLayout().getChildAt(2);
    }

    /** Picks WeChat in the sign-in dialog; WeChat then answers with this code, as it does. */
    void signInWithWeChat(String code) {
        chooseWeChat();
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = code;
        replyFromWeChat(resp);
    }

    @Test
    public void discussListPagesLoadsMoreAndRefreshes() throws Exception {
        // The list shows only the signed-in user's asks, so it needs a user before it loads.
        signIn("wx-a");
        DiscussFragment list = show(new DiscussFragment());
        // None of mine yet: the empty state, and a click on it reloads.
        waitFor(() -> empty(list.loadService) != null);
        // Twelve asks is one page of 10 plus 2, so the first load fills a page and one load-more
        // brings the last two.
        for (int i = 1; i <= 12; i++) {
            ask(MAppliction.user.userId, "ask " + i);
        }
        empty(list.loadService).performClick();
        // Pages hold 10 asks, newest first, so the last ask added, "ask 12", comes first.
        waitFor(() -> list.asks.size() == 10);
        assertEquals("ask 12", list.asks.get(0).content);
        assertEquals(question.getTitle(), list.asks.get(0).question);

        // A load-more that fails (server down) asks for the same page next time.
        loadMoreFailsThenRetries(server, list.binding.refreshLayout);
        // The retried page adds the 2 remaining asks, making 12, with the oldest, "ask 1", at the
        // end.
        waitFor(() -> list.asks.size() == 12);
        assertEquals("ask 1", list.asks.get(11).content);

        ask(MAppliction.user.userId, "ask 13");
        // autoRefresh returns false while the layout is not ready, so waitFor retries it until a
        // refresh actually starts.
        waitFor(list.binding.refreshLayout::autoRefresh);
        waitFor(() -> list.asks.get(0).content.equals("ask 13"));
        // A refresh replaces the list with page one, so 13 asks on the server still show as 10.
        assertEquals(10, list.asks.size());
    }

    @Test
    public void askDetailLikesReportsRepliesAndDeletesOwnAsk() throws Exception {
        // Another account with its own ask and 11 replies, one more than a page of replies.
        StubServer.Account other = new StubServer.Account();
        other.userId = "u-other";
        server.users.put(other.userId, other);
        String othersAsk = ask(other.userId, "not mine");
        for (int i = 0; i < 11; i++) {
            StubServer.Post reply = new StubServer.Post();
            reply.id = "r" + i;
            // A reply points to its ask through aId.
            reply.aId = othersAsk;
            reply.userId = other.userId;
            server.posts.put(reply.id, reply);
        }
        signIn("wx-a");
        String mine = ask(MAppliction.user.userId, "why?");
        // Server times are on the 24-hour clock: 12:38 stays 12:38 in the list and the detail.
        server.posts.get(mine).time = Instant.parse("2026-12-16T12:38:00Z").toEpochMilli();
        // Formatted with HH in the default time zone, the same string that both the row and the
        // detail must show.
        String shown = new SimpleDateFormat("yyyy/MM/dd HH:mm").format(server.posts.get(mine).time);
        DiscussFragment list = show(new DiscussFragment());
        // Only the user's own ask is listed; the other account's ask is left out, so the size is
        // 1.
        waitFor(() -> list.asks.size() == 1);
        View row = list.binding.recyclerView.findViewHolderForAdapterPosition(0).itemView;
        assertEquals(shown, text(row.findViewById(R.id.tv_time)));

        // Someone else's ask can't be deleted.
        Intent intent = new Intent(app, AskDetailActivity.class).putExtra("aId", othersAsk);
        AskDetailActivity detail = open(AskDetailActivity.class, intent);
        waitFor(() -> detail.ask != null);
        assertEquals(View.GONE, detail.binding.deleteButton.getVisibility());
        // Replies come 10 a page; a load-more that fails asks for the same page next time.
        assertEquals(10, detail.comments.size());
        loadMoreFailsThenRetries(server, detail.binding.refreshLayout);
        // The retried load-more brings the 11th reply: 10 from the first page plus 1.
        waitFor(() -> detail.comments.size() == 11);

        // Own ask, opened from its row.
        row.performClick();
        AskDetailActivity a = open(AskDetailActivity.class, shadowOf(host).getNextStartedActivity());
        waitFor(() -> a.ask != null);
        assertEquals(question.getTitle(), text(a.binding.titleTextView));
        assertEquals("why?", text(a.binding.contentTextView));
        assertEquals(MAppliction.user.nickname, text(a.binding.nicknameTextView));
        assertEquals(shown, text(a.binding.timeTextView));
        assertEquals(View.VISIBLE, a.binding.deleteButton.getVisibility());

        // The first click likes the ask, so the count reads 1; the second click takes the like
        // back, and the server's likes list is empty again.
        a.binding.rateLayout.performClick();
        waitFor(() -> a.ask.rate);
        assertEquals("1", text(a.binding.rateCountText));
        a.binding.rateLayout.performClick();
        waitFor(() -> !a.ask.rate && server.posts.get(mine).likes.isEmpty());

        // The report is recorded on the server with this ask's id as its cId.
        a.binding.reportTextView.performClick();
        waitFor(() -> server.reports.size() == 1);
        assertEquals(mine, server.reports.get(0).cId);

        // An empty reply is a cancel; a reply is sent trimmed.
        int posts = server.posts.size();
        a.binding.sendButton.performClick();
        // Nothing was typed, so no post is added.
        assertEquals(posts, server.posts.size());
        a.binding.replyInput.setText(" thanks ");
        a.binding.sendButton.performClick();
        // The input is cleared once the reply has been sent, which is the signal to go on.
        waitFor(() -> a.binding.replyInput.length() == 0);
        // The ask had no replies, so the empty state is showing; clicking it reloads and shows the
        // new reply.
        empty(a.loadService).performClick();
        waitFor(() -> a.comments.size() == 1);
        assertEquals("thanks", a.comments.get(0).content);

        a.binding.questionButton.performClick();
        Intent open = shadowOf(a).getNextStartedActivity();
        assertEquals(QuestionActivity.class.getName(), open.getComponent().getClassName());
        // The extra is the question's local database id, not the server qid.
        assertEquals((long) question.get_id(), open.getLongExtra("localQId", 0));

        a.binding.deleteButton.performClick();
        // Deleting waits for the confirm button of its dialog.
        choose(R.id.dialog_confirm);
        waitFor(a::isFinishing);
        assertFalse(server.posts.containsKey(mine));
        // The list fragment, still on the host, drops the deleted ask as well.
        assertTrue(list.asks.isEmpty());
    }

    @Test
    public void weChatSignInFromSettingsShowsTheUser() throws Exception {
        SettingFragment settings = show(new SettingFragment());
        // Before any sign-in the header shows the click-to-login text.
        assertEquals(app.getString(R.string.click_login), text(settings.binding.tvUserName));
        // No WeChat on the phone: only a toast.
        settings.binding.titleBg.performClick();
        chooseWeChat();
        assertEquals(app.getString(R.string.wx_uninstall), ShadowToast.getTextOfLatestToast());
        // Without WeChat no loading dialog is ever created.
        assertNull(settings.loadingDialog);

        // Registers the WeChat package with the shadow package manager, so the app finds WeChat
        // installed.
        installWeChat();
        StubServer.Account vip = new StubServer.Account();
        vip.userId = "u-vip";
        vip.code = "wx-vip";
        vip.nickname = "Vip";
        vip.vipUntil = 4102488000000L; // 2100-01-01T12:00Z
        server.users.put(vip.userId, vip);
        // A certificate query's sign-in that WeChat never answers gives way to the header's.
        settings.binding.queryBtn.performClick();
        chooseWeChat();
        settings.binding.titleBg.performClick();
        signInWithWeChat("wx-vip");
        waitFor(() -> "Vip".equals(text(settings.binding.tvUserName)));
        // No activity is started, so the query's pending sign-in led nowhere once the header's
        // sign-in finished.
        assertNull(shadowOf(host).getNextStartedActivity());
        // The expiry is shown as yyyy/MM/dd inside the auth_expire_success text.
        assertEquals(app.getString(R.string.auth_expire_success, "2100/01/01"), text(settings.binding.expireText));
        assertTrue(settings.binding.vipIcon.isSelected());
        // The loading dialog was created for the sign-in and is hidden once it is done.
        assertFalse(settings.loadingDialog.isShowing());
    }

    @Test
    public void certQuerySignsInThroughTheGateOnce() throws Exception {
        installWeChat();
        SettingFragment settings = show(new SettingFragment());
        // Signed out, the query first goes through WeChat sign-in and then opens WebActivity.
        settings.binding.queryBtn.performClick();
        signInWithWeChat("wx-new");
        waitFor(() -> shadowOf(host).peekNextStartedActivity() != null);
        assertEquals(WebActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
        // A single token on the server shows the sign-in ran once.
        assertEquals(1, server.tokens.size());
        // A new user is not VIP.
        assertEquals(app.getString(R.string.user_expire), text(settings.binding.expireText));
        assertFalse(settings.binding.vipIcon.isSelected());
    }

    @Test
    public void userInfoRenamesLogsOutAndDeletes() throws Exception {
        signIn("wx-a");
        String userId = MAppliction.user.userId;
        SettingFragment settings = show(new SettingFragment());
        UserInfoActivity info = open(UserInfoActivity.class, null);
        info.findViewById(R.id.nameLayout).performClick();
        // The rename dialog opens filled with the current nickname.
        InputDialog dialog = (InputDialog) ShadowDialog.getLatestDialog();
        EditText input = dialog.findViewById(R.id.dialog_input);
        assertEquals(MAppliction.user.nickname, input.getText().toString());
        // An empty name and a 21-character name are each refused with their own toast while the
        // dialog stays open; 20 characters are then accepted.
        String[] refused = {"", "x".repeat(21)};
        int[] toasts = {R.string.nickname_empty, R.string.nickname_length_limit};
        for (int i = 0; i < 2; i++) {
            input.setText(refused[i]);
            choose(R.id.dialog_confirm);
            assertEquals(app.getString(toasts[i]), ShadowToast.getTextOfLatestToast());
            assertTrue(dialog.isShowing());
        }
        String name = "y".repeat(20);
        input.setText(name);
        choose(R.id.dialog_confirm);
        waitFor(() -> name.equals(text(info.nicknameView)));
        assertEquals(name, server.users.get(userId).nickname);

        info.findViewById(R.id.logoutLayout).performClick();
        // button1 is the positive button of the confirm dialog.
        choose(android.R.id.button1);
        // Runs the work posted by the logout before the state is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(MAppliction.user);
        // After logout the stored token reads as an empty string.
        assertEquals("", PreferenceUtil.getString("user_token"));
        assertTrue(info.isFinishing());
        // The settings fragment still on the host shows the signed-out header again.
        assertEquals(app.getString(R.string.click_login), text(settings.binding.tvUserName));

        // Signing in with the same code brings back the same account, which is then deleted.
        signIn("wx-a");
        UserInfoActivity again = open(UserInfoActivity.class, null);
        again.findViewById(R.id.text_delete).performClick();
        choose(android.R.id.button1);
        waitFor(again::isFinishing);
        assertFalse(server.users.containsKey(userId));
        assertNull(MAppliction.user);
    }

    @Test
    public void clearRecordsKeepsOtherSubjects() throws Exception {
        DaoSession session = DatabaseHelper.getInstance().getDaoSession();
        // One exam and one error record for each of levels 1 and 2.
        for (int level = 1; level <= 2; level++) {
            Exam exam = new Exam();
            exam.setLevel(level);
            session.getExamDao().insert(exam);
            Error error = new Error();
            error.setQid((long) level);
            error.setLevel(level);
            session.getErrorDao().insert(error);
        }
        SettingFragment settings = show(new SettingFragment());
        settings.binding.resetBtn.performClick();
        choose(R.id.dialog_cancel);
        // Cancelling leaves both exams in place.
        assertEquals(2, session.getExamDao().count());

        settings.binding.resetBtn.performClick();
        choose(R.id.dialog_confirm);
        assertEquals(app.getString(R.string.clear_hint2), ShadowToast.getTextOfLatestToast());
        // Only subject 2's records are left.
        assertEquals(1, session.getExamDao().count());
        assertEquals(2, session.getExamDao().loadAll().get(0).getLevel());
        assertEquals(1, session.getErrorDao().count());
        assertEquals(2, session.getErrorDao().loadAll().get(0).getLevel());
    }
}
