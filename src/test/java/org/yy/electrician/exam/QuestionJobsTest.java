/*
 * Drives QuestionActivity under Robolectric through its modes, chosen by an int type or by a local
 * question id, and checks the screen, the database rows and, for comments, what the test server
 * received. Each test opens the activity through open, which sets the subject preference to 1
 * before building it and then drains the main looper, so work posted during setup has run before
 * assertions start. page reaches the fragment of the current ViewPager page through the adapter,
 * and pick clicks a choice row in that fragment, so the tests act through views. Database state is
 * shared through the DaoSession taken at construction, and tests insert rows and read them back
 * through that same session.
 */
package org.yy.electrician.exam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.yy.electrician.TestSupport.signIn;
import static org.yy.electrician.TestSupport.startServer;
import static org.yy.electrician.TestSupport.waitFor;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.yy.electrician.R;
import org.yy.electrician.base.MAppliction;
import org.yy.electrician.comment.api.bean.Comment;
import org.yy.electrician.exam.bean.Error;
import org.yy.electrician.exam.bean.Exam;
import org.yy.electrician.exam.bean.Question;
import org.yy.electrician.exam.detail.MFragmentAdapter;
import org.yy.electrician.exam.detail.QuestionActivity;
import org.yy.electrician.exam.detail.QuestionFragment;
import org.yy.electrician.exam.report.ReportActivity;
import org.yy.electrician.stubserver.StubServer;

import unnamed.DaoSession;
import unnamed.DatabaseHelper;
import unnamed.DataManager;
import unnamed.PreferenceUtil;
import unnamed.QuestionRecordStore;

/** Practice, mock exam, real and wrong questions, exam records, a question's comments. */
@RunWith(RobolectricTestRunner.class)
public class QuestionJobsTest {
    Application app = RuntimeEnvironment.getApplication();
    /**
     * A plain started activity that only serves as the caller of QuestionActivity.startActivity,
     * so the Intent it builds can be taken back from the shadow's queue of started activities.
     */
    Activity host = Robolectric.buildActivity(Activity.class).setup().get();
    DaoSession session = DatabaseHelper.getInstance().getDaoSession();
    /**
     * Set only by the comments test; tearDown stops it when present.
     */
    StubServer server;

    /**
     * The subject preference is written before building, so every activity opened here sees
     * subject 1; the looper is drained afterwards so the caller sees the state after setup.
     */
    QuestionActivity open(Intent intent) {
        PreferenceUtil.putInt("subject_id", 1);
        QuestionActivity activity = Robolectric.buildActivity(QuestionActivity.class, intent).setup().get();
        idle();
        return activity;
    }

    /**
     * Goes through the activity's own startActivity so the Intent extras are the ones that method
     * builds, then replays that Intent.
     */
    QuestionActivity open(int type) {
        QuestionActivity.startActivity(host, type);
        return open(shadowOf(host).getNextStartedActivity());
    }

    /**
     * Fetches the fragment for the pager's current position, so callers call it again after paging
     * because the current item changes.
     */
    static QuestionFragment page(QuestionActivity a) {
        return (QuestionFragment) ((MFragmentAdapter) a.binding.viewPager.getAdapter())
                .instantiateItem(a.binding.viewPager, a.binding.viewPager.getCurrentItem());
    }

    /** Taps choice i of the shown page, as a user would. */
    static void pick(QuestionActivity a, int i) {
        // findViewHolderForAdapterPosition returns null for a row that has not been laid out, so i
        // must be a laid-out choice; idle then runs the effects the click posted.
        page(a).binding.selectionRV.findViewHolderForAdapterPosition(i).itemView.performClick();
        idle();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static boolean shown(View v) {
        return v.getVisibility() == View.VISIBLE;
    }

    List<String> qids(List<Question> questions) {
        List<String> ids = new ArrayList<>();
        for (Question q : questions) {
            ids.add(q.getQid());
        }
        return ids;
    }

    /**
     * Builds a wrong-answer record keyed by the question's local id, with answer 0 and the
     * question's level; time sets the order, and the wrong-questions check expects the larger time
     * first.
     */
    Error error(Question q, long time) {
        Error e = new Error();
        e.setQid(q.get_id());
        e.setAnswer(0);
        e.setLevel(q.getLevel());
        e.setTime(time);
        return e;
    }

    @After
    public void tearDown() {
        // Only the comments test starts a server.
        if (server != null) {
            server.stop();
        }
    }

    @Test
    public void practicePickShowsAnswerAndKeepsRecords() {
        // Large text is set before opening, so the title size must equal TITLE_SIZES[LARGE] times
        // scaledDensity, that is the sp value converted to pixels.
        MAppliction.dataManager.setLargeSize();
        QuestionActivity a = open(0);
        // Type 0 in subject 1 yields four questions from the seeded database.
        assertEquals(4, a.questions.size());
        QuestionFragment f = page(a);
        assertEquals(DataManager.TITLE_SIZES[DataManager.LARGE] * app.getResources().getDisplayMetrics().scaledDensity,
                f.binding.titleTV.getTextSize(), 0.01);
        assertFalse(shown(f.binding.answerText));

        // A wrong pick: answer and explanation show, the pick is kept and a wrong-answer record added.
        Question q = a.questions.get(0);
        // Picks a choice that is surely wrong: 1 when the right answer is 0, else 0.
        pick(a, q.getSysAnswer() == 0 ? 1 : 0);
        assertTrue(shown(f.binding.answerText) && shown(f.binding.explainText));
        assertEquals(q.getExplain(), f.binding.explainText.getText().toString());
        assertTrue(f.binding.answerText.getText().toString().contains(q.getAnswer()));
        assertEquals(q.getSysAnswer() == 0 ? 1 : 0, session.getQuestionDao().load(q.get_id()).getYourAnswer());
        assertNotNull(session.getErrorDao().load(q.get_id()));

        // A right pick clears an earlier wrong-answer record (e.g. one from a mock exam).
        Question q2 = a.questions.get(1);
        // The record is stored before paging to q2, so the right pick that follows has to delete
        // it.
        new QuestionRecordStore(1).addError(error(q2, 1));
        a.binding.nextBtn.performClick();
        idle();
        pick(a, q2.getSysAnswer());
        assertNull(session.getErrorDao().load(q2.get_id()));
        assertEquals(q2.getSysAnswer(), session.getQuestionDao().load(q2.get_id()).getYourAnswer());

        // Study mode shows the answer of an unanswered question; practice mode hides it again.
        a.binding.nextBtn.performClick();
        idle();
        a.binding.studyMode.performClick();
        assertTrue(shown(page(a).binding.answerText));
        a.binding.practiceMode.performClick();
        assertFalse(shown(page(a).binding.answerText));
    }

    @Test
    public void mockExamHidesAnswersUntilCommitThenScoresAndKeepsRecord() {
        // A practice pick is not carried into the exam.
        Question last = session.getQuestionDao().queryBuilder().list().get(6);
        last.setYourAnswer(last.getSysAnswer());
        session.getQuestionDao().update(last);

        QuestionActivity a = open(2);
        // Type 2 draws seven questions and shows the commit button.
        assertEquals(7, a.questions.size());
        assertTrue(shown(a.binding.commitBtn));
        QuestionFragment f = page(a);
        pick(a, a.questions.get(0).getSysAnswer());
        // In exam mode a pick keeps the answer hidden and advances the pager, so after the pick on
        // page 0 the current item is 1.
        assertFalse(shown(f.binding.answerText));
        assertEquals(1, a.binding.viewPager.getCurrentItem());
        // A wrong pick in the exam writes a wrong-answer record at once, before any commit.
        pick(a, a.questions.get(1).getSysAnswer() == 0 ? 1 : 0);
        assertNotNull(session.getErrorDao().load(a.questions.get(1).get_id()));

        // The answer sheet marks the answered ones and opens the one tapped; previous goes back.
        a.binding.sheetBtn.performClick();
        // The sheet's RecyclerView is measured and laid out by hand so that its view holders
        // exist.
        RecyclerView sheet = a.sheetDialog.findViewById(R.id.recyclerview_submenu);
        sheet.measure(0, 0);
        sheet.layout(0, 0, 480, 800);
        // Position 1 was answered and is marked selected; position 2 was not answered.
        assertTrue(sheet.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.contentBtn).isSelected());
        assertFalse(sheet.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.contentBtn).isSelected());
        // Tapping entry 4 moves the pager to 4 and closes the dialog; previous then lands on 3.
        sheet.findViewHolderForAdapterPosition(4).itemView.findViewById(R.id.contentBtn).performClick();
        assertEquals(4, a.binding.viewPager.getCurrentItem());
        assertFalse(a.sheetDialog.isShowing());
        a.binding.preBtn.performClick();
        assertEquals(3, a.binding.viewPager.getCurrentItem());

        a.binding.commitBtn.performClick();
        idle();
        List<Exam> exams = session.getExamDao().loadAll();
        assertEquals(1, exams.size());
        // One of seven answers is right, so the expected score is 100 / 7 = 14 in integer
        // division.
        assertEquals(100 / 7, exams.get(0).getScore());
        assertEquals(1, exams.get(0).getLevel());
        assertFalse(shown(a.binding.commitBtn));
        // After commit the answers show on the current page.
        assertTrue(shown(page(a).binding.answerText));
    }

    @Test
    public void eachTypeListsItsQuestions() {
        // Type 1 gives the three true/false questions, each with two choices.
        QuestionActivity judge = open(1);
        assertEquals(3, judge.questions.size());
        QuestionFragment f = page(judge);
        assertEquals(2, f.selectionAdapter.getItemCount());
        assertEquals(app.getString(R.string.type_judge), f.binding.catogeryTV.getText().toString());

        // Type 7 lists the two questions flagged real.
        QuestionActivity real = open(7);
        assertEquals(2, real.questions.size());
        assertTrue(real.questions.get(0).getReal() && real.questions.get(1).getReal());

        // Type 4 with no wrong-answer records gives an empty list and shows the empty layout.
        QuestionActivity none = open(4);
        assertTrue(none.questions.isEmpty());
        assertEquals(View.VISIBLE, none.binding.emptyLayout.getVisibility());

        // Wrong questions: the subject's records, the latest mistake first.
        List<Question> all = session.getQuestionDao().queryBuilder().list();
        // Two records for subject 1 with times 10 and 20, and one under subject 2 that must not
        // appear.
        QuestionRecordStore store = new QuestionRecordStore(1);
        store.addError(error(all.get(2), 10));
        store.addError(error(all.get(5), 20));
        new QuestionRecordStore(2).addError(error(all.get(8), 30));
        QuestionActivity wrong = open(4);
        // Order is by time, latest first: the record at 20 (all.get(5)) comes before the one at 10
        // (all.get(2)).
        assertEquals(qids(List.of(all.get(5), all.get(2))), qids(wrong.questions));
        assertEquals(View.GONE, wrong.binding.emptyLayout.getVisibility());
    }

    @Test
    public void oneQuestionByLocalId() {
        Question q = session.getQuestionDao().queryBuilder().list().get(9);
        // The cast to long picks the overload that opens one question by local id rather than the
        // int type overload.
        QuestionActivity.startActivity(host, (long) q.get_id());
        QuestionActivity a = open(shadowOf(host).getNextStartedActivity());
        assertEquals(List.of(q.getQid()), qids(a.questions));
        pick(a, q.getSysAnswer());
        assertTrue(shown(page(a).binding.answerText));

        // An id with no matching row gives the empty layout.
        QuestionActivity.startActivity(host, 9999L);
        assertEquals(View.VISIBLE, open(shadowOf(host).getNextStartedActivity()).binding.emptyLayout.getVisibility());
    }

    @Test
    public void reportListsSubjectRecordsNewestFirst() {
        PreferenceUtil.putInt("subject_id", 1);
        ReportActivity empty = Robolectric.buildActivity(ReportActivity.class).setup().get();
        // Before any Exam rows exist, the empty text shows.
        assertTrue(shown(empty.findViewById(R.id.emptyTV)));

        // Each row is {level, score, time}: two rows for level 1 and one for level 2, so the
        // level-1 list has two items.
        long[][] rows = {{1, 60, 1000}, {1, 90, 3000}, {2, 70, 5000}};
        for (long[] row : rows) {
            Exam exam = new Exam();
            exam.setLevel((int) row[0]);
            exam.setScore((int) row[1]);
            // 125000 ms is 2 minutes 5 seconds, which is the duration text the first row must
            // show.
            exam.setDuration(125000);
            exam.setTime(row[2]);
            session.getExamDao().insert(exam);
        }
        ReportActivity a = Robolectric.buildActivity(ReportActivity.class).setup().get();
        assertFalse(shown(a.findViewById(R.id.emptyTV)));
        RecyclerView list = a.findViewById(R.id.recyclerView);
        assertEquals(2, list.getAdapter().getItemCount());
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        // The first row is the level-1 exam with time 3000, the newest, so it shows score 90.
        View row = list.getChildAt(0);
        assertEquals("90分", ((android.widget.TextView) row.findViewById(R.id.performanceTV)).getText().toString());
        assertEquals("用时 2分5秒", ((android.widget.TextView) row.findViewById(R.id.durationTV)).getText().toString());
    }

    @Test
    public void commentsListPublishLikeReportAndLoadMore() throws Exception {
        // Publishing, liking and reporting need a signed-in user on the test server.
        server = startServer();
        signIn(server);

        QuestionActivity a = open(0);
        final QuestionFragment f = page(a);
        pick(a, 0);
        f.binding.showCommentsButton.performClick();
        // Waits until the load layout holds three children and the refresh layout is hidden; the
        // later tap on child 2 relies on that third child.
        waitFor(() -> f.loadService.getLoadLayout().getChildCount() == 3 && !shown(f.binding.refreshLayout));
        assertTrue(shown(f.binding.commentButton) && shown(f.binding.askButton));

        // A comment, then an ask (its box starts with the ask prefix).
        f.binding.commentButton.performClick();
        f.binding.inputEdit.setText("good one");
        f.binding.submitButton.performClick();
        waitFor(() -> server.posts.size() == 1);
        // The ask button must be visible again before it is tapped.
        waitFor(() -> shown(f.binding.askButton));
        f.binding.askButton.performClick();
        assertEquals(app.getString(R.string.ask_prefix), f.binding.inputEdit.getText().toString());
        f.binding.inputEdit.append("why?");
        f.binding.submitButton.performClick();
        waitFor(() -> server.posts.size() == 2);
        List<StubServer.Post> posts = new ArrayList<>(server.posts.values());
        assertEquals("1001", posts.get(0).qId);
        // The plain comment is tied to question 1001 and has no type; the ask carries type ask.
        assertNull(posts.get(0).type);
        assertEquals("ask", posts.get(1).type);
        // Server times are on the 24-hour clock: a comment made at 12:38 shows 12:38.
        posts.get(0).time = java.time.Instant.parse("2026-12-16T12:38:00Z").toEpochMilli();

        // A tap on the empty view reloads: both show, newest first.
        f.loadService.getLoadLayout().getChildAt(2).performClick();
        waitFor(() -> f.commentAdapter != null);
        List<Comment> shownComments = f.commentAdapter.getData();
        assertEquals(2, shownComments.size());
        // The order of the two posts is not fixed by this test, so the plain comment's index is
        // found by its content.
        int at = "good one".equals(shownComments.get(0).content) ? 0 : 1;
        final Comment c = shownComments.get(at);

        // Like, unlike, report through the row's views.
        f.binding.rvComment.measure(0, 0);
        // A tall layout gives the row at position at a view holder.
        f.binding.rvComment.layout(0, 0, 480, 1600);
        RecyclerView.ViewHolder row = f.binding.rvComment.findViewHolderForAdapterPosition(at);
        // The expected time text is built with the same pattern and the default zone, so the check
        // holds in any time zone.
        assertEquals(new java.text.SimpleDateFormat("yyyy/MM/dd HH:mm").format(posts.get(0).time),
                ((android.widget.TextView) row.itemView.findViewById(R.id.tv_time)).getText().toString());
        // The first tap likes, setting rate and a count of 1 and adding u1 to the server post's
        // likes; the second tap unlikes and empties them.
        row.itemView.findViewById(R.id.rate_layout).performClick();
        waitFor(() -> c.rate);
        assertEquals(1, c.rateCount);
        assertTrue(server.posts.get(c._id).likes.contains("u1"));
        row.itemView.findViewById(R.id.rate_layout).performClick();
        waitFor(() -> !c.rate);
        assertTrue(server.posts.get(c._id).likes.isEmpty());
        row.itemView.findViewById(R.id.report_something).performClick();
        waitFor(() -> server.reports.size() == 1);
        // The report carries the comment's _id, which is also the key of server.posts.
        assertEquals(c._id, server.reports.get(0).cId);

        // Pages of 10: a refresh shows the first, load more appends the rest.
        for (int i = 0; i < 10; i++) {
            StubServer.Post p = new StubServer.Post();
            p.id = "p" + i;
            p.qId = "1001";
            p.content = "c" + i;
            p.userId = "u1";
            p.time = i;
            server.posts.put(p.id, p);
        }
        f.refreshComments();
        waitFor(() -> f.commentAdapter.getData().size() == 10);
        f.loadMoreComments();
        waitFor(() -> f.commentAdapter.getData().size() == 12);
    }
}
