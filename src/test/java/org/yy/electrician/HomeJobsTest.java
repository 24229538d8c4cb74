/*
 * Drives the home flows under Robolectric against a stub server started for each test: the splash
 * and its login gate, the subject choice, the main tabs, the exam grid's gate, search, the study
 * panel and the daily update tip. Screens opened through open are collected and taken through
 * their lifecycle's end after each test. next idles the main looper before it takes the next
 * started intent, so posted work has run first. Preferences and MAppliction's static token and
 * user set the starting state before any screen opens.
 */
package org.yy.electrician;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.yy.electrician.TestSupport.signIn;
import static org.yy.electrician.TestSupport.startServer;
import static org.yy.electrician.TestSupport.waitFor;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.yy.electrician.base.MAppliction;
import org.yy.electrician.buy.BuyActivity;
import org.yy.electrician.exam.ExamFragment;
import org.yy.electrician.exam.bean.Question;
import org.yy.electrician.exam.bean.StudyItem;
import org.yy.electrician.exam.detail.QuestionActivity;
import org.yy.electrician.exam.report.ReportActivity;
import org.yy.electrician.login.api.bean.User;
import org.yy.electrician.search.SearchActivity;
import org.yy.electrician.stubserver.StubServer;
import org.yy.electrician.subject.SubjectChooseActivity;
import org.yy.electrician.web.StudyActivity;

import unnamed.ApkInstallInfo;
import unnamed.ExitDialog;
import unnamed.PreferenceUtil;
import unnamed.SearchItem;
import unnamed.StartupDialog;
import unnamed.TitleStudyItem;
import unnamed.UpdateEvent;
import unnamed.WxLoginDialog;

/** The start, subject choice, main screen, exam tab, search and study-panel jobs. */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {
    MAppliction app = (MAppliction) RuntimeEnvironment.getApplication();
    StubServer server;
    /**
     * Holds every controller opened through open, so tearDown can end each one.
     */
    List<ActivityController<?>> opened = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        // Each test gets its own stub server from TestSupport.
        server = startServer();
    }

    @After
    public void tearDown() {
        // Stops whichever instance the field holds now; a test that restarts the server reassigns
        // the field, so the newest instance is the one stopped.
        server.stop();
        for (ActivityController<?> controller : opened) {
            // Ends each activity's lifecycle so that none outlives its test.
            controller.pause().stop().destroy();
        }
    }

    <T extends Activity> T open(Class<T> cls, Intent intent) {
        // setup runs create, start, postCreate, resume and visible, so the screen can be clicked
        // as soon as it is returned.
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent).setup();
        opened.add(controller);
        return controller.get();
    }

    Intent next() {
        // Runs queued main-thread work first, because some screens start the next activity from
        // posted work. getNextStartedActivity consumes the intent, so a second call returns the
        // following one or null.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(app).getNextStartedActivity();
    }

    void saveSubject(int level, String title) {
        // Uses the keys the app reads for the chosen subject; level 1 with its title matches the
        // first SubjectData entry.
        PreferenceUtil.putInt("subject_id", level);
        PreferenceUtil.putString("subject_title", title);
    }

    /** Signed in by a stored token; user is what the token's check loaded (null: none). */
    void signedIn(Boolean expire) {
        // A non-null token alone passes the sign-in gate; when expire is null, MAppliction.user is
        // left as it is.
        MAppliction.userToken = "token";
        if (expire != null) {
            // true makes the grid send the user to the buy screen; false lets the question screen
            // open (see examGridIsBehindTheLoginGate).
            MAppliction.user = new User();
            MAppliction.user.expire = expire;
        }
    }

    ExamFragment examTab(MainActivity main) {
        // Finds the exam tab by the tag MainActivity adds it under; the cast fails if another
        // fragment holds that tag.
        return (ExamFragment) main.getSupportFragmentManager().findFragmentByTag("tag_fragment_exam");
    }

    void click(ExamFragment exam, int position) {
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, so
        // position must be a visible row or this throws.
        exam.binding.recyclerview.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    @Test
    public void firstRunChoosesSubjectThenMain() {
        // Nothing is stored and no token is set, so the splash shows the login gate at once.
        SplashActivity splash = open(SplashActivity.class, null);
        // No token: the login gate asks; cancelling goes on without a user.
        Dialog login = ShadowDialog.getLatestDialog();
        assertTrue(login instanceof WxLoginDialog);
        // cancel, not the WeChat button, so the splash continues without a user.
        login.cancel();
        Intent intent = next();
        assertEquals(SubjectChooseActivity.class.getName(), intent.getComponent().getClassName());
        // The splash finishes itself once it starts the subject choice.
        assertTrue(splash.isFinishing());

        SubjectChooseActivity choose = open(SubjectChooseActivity.class, intent);
        // With no subject saved the back button is hidden, so a first run can only go on by
        // choosing.
        assertEquals(View.GONE, choose.binding.backButton.getVisibility());
        // Nothing selected: refused, nothing saved.
        choose.binding.firstConfirmButton.performClick();
        assertEquals(app.getString(R.string.not_selected), ShadowToast.getTextOfLatestToast());
        // No screen was started, and level 0 means no subject is stored.
        assertNull(next());
        assertEquals(0, PreferenceUtil.getInt("subject_id"));

        // Position 1 is the second SubjectData entry, level 2, which the next line checks was
        // saved.
        choose.binding.recyclerView.findViewHolderForAdapterPosition(1).itemView.performClick();
        choose.binding.firstConfirmButton.performClick();
        assertEquals(2, PreferenceUtil.getInt("subject_id"));
        intent = next();
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        assertTrue(choose.isFinishing());
        MainActivity main = open(MainActivity.class, intent);
        // The exam tab shows level 2's title, read from the saved choice.
        assertEquals("高压电工", examTab(main).binding.titleTV.getText().toString());
    }

    @Test
    public void storedTokenIsCheckedAndFailureOffersRetry() throws Exception {
        saveSubject(1, "低压电工");
        // The port is kept so the server can come back at the same address the app's client
        // already uses.
        int port = server.port();
        PreferenceUtil.putString("user_token", "t1");
        MAppliction.userToken = "t1";
        // The server is down: the check fails and the retry button shows.
        server.stop();
        // Called after the token is stored and the server has stopped, so anything this sends
        // meets no server.
        app.onAuthReady();
        SplashActivity splash = open(SplashActivity.class, null);
        // The failure arrives on a network thread, so the test polls for the button instead of
        // idling the looper.
        waitFor(() -> splash.binding.retryButton.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, splash.binding.retryButton.getVisibility());
        // The loading view is hidden while retry shows, and no screen has been started.
        assertEquals(View.GONE, splash.binding.loadingView.getVisibility());
        assertNull(next());

        // Back up and knowing the token: retry loads the user and opens the main screen.
        server = new StubServer().start(port);
        // The restarted server is a new instance, so the token has to be made known to it again.
        signIn(server);
        splash.binding.retryButton.performClick();
        // Loading shows as soon as retry is tapped, before any reply arrives.
        assertEquals(View.VISIBLE, splash.binding.loadingView.getVisibility());
        // peek leaves the intent in place, so next() on the following line still returns it.
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent intent = next();
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        // The user id shows that the check's success set MAppliction.user, as UserPresenter.load
        // does when the code is 0.
        assertEquals("u1", MAppliction.user.userId);
    }

    @Test
    public void changingSubjectReturnsAndRetitlesExamTab() {
        saveSubject(1, "低压电工");
        MainActivity main = open(MainActivity.class, null);
        ExamFragment exam = examTab(main);
        // The switch button on the exam tab starts the subject choice.
        exam.binding.switchBtn.performClick();
        Intent intent = next();
        SubjectChooseActivity choose = open(SubjectChooseActivity.class, intent);
        // When reached from the main screen, back is visible, unlike on first run.
        assertEquals(View.VISIBLE, choose.binding.backButton.getVisibility());
        // The saved level 1 is already selected when the screen opens.
        assertEquals(1, choose.adapter.getSelected().level);

        choose.binding.recyclerView.findViewHolderForAdapterPosition(2).itemView.performClick();
        // Uses confirmButton; the first run used firstConfirmButton instead.
        choose.binding.confirmButton.performClick();
        assertTrue(choose.isFinishing());
        // Changing the subject only finishes this screen; no new main screen is started.
        assertNull(next());
        assertEquals(3, PreferenceUtil.getInt("subject_id"));
        // The exam tab already on screen retitles itself to level 3's title without being
        // reopened.
        assertEquals("电工初级", exam.binding.titleTV.getText().toString());
    }

    @Test
    public void tabsSurviveRecreationAndBackAsksToExit() {
        saveSubject(1, "低压电工");
        // Built here rather than through open so the controller can be recreated; it is still
        // added to opened for teardown.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        opened.add(controller);
        MainActivity main = controller.get();
        assertTrue(main.binding.examTab.isSelected());
        assertEquals(View.GONE, main.binding.discussTab.getVisibility());
        // Moves the main looper's clock on by one second so delayed posts run; after that the
        // latest dialog is a StartupDialog.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(ShadowDialog.getLatestDialog() instanceof StartupDialog);

        main.binding.settingTab.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("tag_fragment_setting").isAdded());
        // The exam fragment is detached, not removed, when the tab changes, so the manager still
        // holds it.
        assertTrue(examTab(main).isDetached());

        // recreate builds a new activity, so main has to be fetched again; the selected tab and
        // the detached exam fragment come back from saved state.
        main = controller.recreate().get();
        assertTrue(main.binding.settingTab.isSelected());
        assertFalse(main.binding.examTab.isSelected());
        assertTrue(examTab(main).isDetached());

        main.onBackPressed();
        Dialog exit = ShadowDialog.getLatestDialog();
        assertTrue(exit instanceof ExitDialog && exit.isShowing());
        // Cancel hides the exit dialog without finishing the screen.
        exit.findViewById(R.id.dialog_cancel).performClick();
        assertFalse(exit.isShowing());
        main.onBackPressed();
        // A second Back shows the same dialog object again instead of building a new one.
        assertTrue(exit.isShowing());
    }

    @Test
    public void examGridIsBehindTheLoginGate() {
        saveSubject(1, "低压电工");
        ExamFragment exam = examTab(open(MainActivity.class, null));
        // No token: the gate asks to sign in, nothing opens.
        click(exam, 0);
        assertTrue(ShadowDialog.getLatestDialog() instanceof WxLoginDialog);
        ShadowDialog.getLatestDialog().cancel();
        assertNull(next());

        // With a token but no user, the grid only toasts and opens nothing.
        signedIn(null);
        click(exam, 0);
        assertEquals(app.getString(R.string.no_tips), ShadowToast.getTextOfLatestToast());
        assertNull(next());

        // An expired user tapping position 1 is sent to the buy screen, with a toast.
        signedIn(true);
        click(exam, 1);
        assertEquals(BuyActivity.class.getName(), next().getComponent().getClassName());
        assertEquals(app.getString(R.string.expire_tips), ShadowToast.getTextOfLatestToast());

        signedIn(false);
        // An active user passes the gate, and position 3 opens the question screen.
        click(exam, 3);
        Intent intent = next();
        assertEquals(QuestionActivity.class.getName(), intent.getComponent().getClassName());
        // -1 is the default, returned only when the type extra is missing.
        assertEquals(7, intent.getIntExtra("type", -1));
        // The records entry needs no gate.
        click(exam, 5);
        assertEquals(ReportActivity.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void searchFindsSubjectQuestionsAndStudyItems() {
        saveSubject(1, "低压电工");
        signedIn(false);
        ExamFragment exam = examTab(open(MainActivity.class, null));
        exam.binding.searchBtn.performClick();
        SearchActivity search = open(SearchActivity.class, next());
        // The query appears in every subject title, so it can match questions and study titles
        // alike.
        search.binding.searchInput.setText("电工");
        search.binding.actionButton.performClick();
        // Results reach the adapter through posted main-thread work, so the looper is idled before
        // the list is read.
        shadowOf(Looper.getMainLooper()).idle();

        List<SearchItem> results = search.adapter.data;
        assertFalse(results.isEmpty());
        boolean study = false;
        for (SearchItem item : results) {
            if (item.type == 0) {
                // Type 0 marks a question; its level must equal the saved level 1, so questions
                // from other subjects are left out of the results.
                assertEquals(1, ((Question) item.data).getLevel());
            } else {
                // |= keeps study true once any study item's title contains the query.
                study |= ((StudyItem) item.data).title.contains("电工");
            }
        }
        assertTrue(study);
        search.binding.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent intent = next();
        assertEquals(QuestionActivity.class.getName(), intent.getComponent().getClassName());
        // The first row must be a question for this cast; its local id is sent as the localQId
        // extra, read back as a long.
        assertEquals((long) ((Question) results.get(0).data).get_id(), intent.getLongExtra("localQId", -1));

        search.binding.searchInput.setText("没有这样的题");
        search.binding.actionButton.performClick();
        // A query with no match shows the empty view.
        assertEquals(View.VISIBLE, search.binding.emptyView.getVisibility());
    }

    @Test
    public void studyPanelFollowsLastReadItem() {
        saveSubject(1, "低压电工");
        signedIn(false);
        ExamFragment exam = examTab(open(MainActivity.class, null));
        // Item 8 of the exam tab is the study panel; while nothing has been read, its studyItem is
        // null.
        TitleStudyItem panel = (TitleStudyItem) exam.items.get(8);
        assertNull(panel.studyItem);
        // Position 9 is the first study item, right after the panel.
        click(exam, 9);
        StudyItem first = (StudyItem) exam.items.get(9);
        Intent intent = next();
        assertEquals(StudyActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(first.url, intent.getStringExtra("url"));

        // Posts the same event StudyActivity posts for each item it shows (see PagesJobsTest),
        // which is how the panel learns the last read item.
        EventBus.getDefault().post(first);
        // Runs the subscriber's redraw before the row is inspected.
        shadowOf(Looper.getMainLooper()).idle();
        View row = exam.binding.recyclerview.findViewHolderForAdapterPosition(8).itemView;
        // The panel now shows its last-read line, and the continue button reopens that item's url.
        assertEquals(View.VISIBLE, row.findViewById(R.id.tvLastRead).getVisibility());
        row.findViewById(R.id.btnContinue).performClick();
        assertEquals(first.url, next().getStringExtra("url"));
    }

    @Test
    public void updateTipShowsOncePerDay() {
        saveSubject(1, "低压电工");
        open(MainActivity.class, null);
        // Type 5 with install info is the downloaded-apk event that UpdateManager posts.
        UpdateEvent event = new UpdateEvent(5);
        event.setInstallInfo(new ApkInstallInfo("/sdcard/new.apk"));
        EventBus.getDefault().post(event);
        Dialog tip = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(tip.isShowing());
        tip.dismiss();
        // A second post on the same day shows no new tip and leaves the dismissed one hidden.
        EventBus.getDefault().post(event);
        assertSame(tip, ShadowAlertDialog.getLatestAlertDialog());
        assertFalse(tip.isShowing());

        // Storing an earlier day under update_tip_date makes the next post show the tip again; the
        // key holds the day the tip last showed.
        PreferenceUtil.putString("update_tip_date", "2000年01月01日");
        EventBus.getDefault().post(event);
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }
}
