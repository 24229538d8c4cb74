/*
 * Checks the question database that DatabaseHelper builds, the wrong-answer and practice records
 * kept by QuestionRecordStore, and the Parcelable round trip of Question. setUp initialises
 * DatabaseHelper with the application context before asking it for the session, so each test reads
 * the database that init creates. The two query helpers filter by level plus one more condition,
 * so each check is scoped to one subject level.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Parcel;

import com.google.gson.Gson;

import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.greendao.query.WhereCondition;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.yy.electrician.exam.bean.Error;
import org.yy.electrician.exam.bean.Question;
import org.yy.electrician.exam.bean.StudyItem;
import org.yy.electrician.greendao.QuestionDao;
import org.yy.electrician.subject.bean.Subject;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class QuestionBankTest {

    private Context context;
    private DaoSession session;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        DatabaseHelper.init(context);
        session = DatabaseHelper.getInstance().getDaoSession();
    }

    private List<Question> query(int level, WhereCondition condition) {
        return session.getQuestionDao().queryBuilder()
                .where(QuestionDao.Properties.Level.eq(level), condition).list();
    }

    private List<Question> query(int level, int type) {
        return query(level, QuestionDao.Properties.Type.eq(type));
    }

    @Test
    public void newDatabaseHoldsEachSubjectsQuestions() throws Exception {
        for (Subject subject : SubjectData.ITEMS) {
            // Every subject in SubjectData.ITEMS must have real questions and questions of both
            // types 0 and 1; a fresh database holds no answers, shown as -1.
            assertFalse(subject.title, query(subject.level, QuestionDao.Properties.Real.eq(true)).isEmpty());
            for (int type = 0; type < 2; type++) {
                List<Question> qs = query(subject.level, type);
                assertFalse(qs.isEmpty());
                for (Question q : qs) {
                    assertEquals(-1, q.getYourAnswer());
                    if (type == 0) {
                        // For choice questions the right answer is an index into the selections.
                        assertTrue(q.getSysAnswer() < q.getSelection().getSelections().size());
                    } else {
                        // True/false: QuestionFragment.ensureSelection supplies the two choices.
                        assertNull(q.getSelection());
                        assertEquals(String.valueOf(q.getSysAnswer()), q.getAnswer());
                    }
                }
            }
        }
        // SearchActivity's query: the keyword anywhere in the title, within the subject.
        List<Question> found = query(1, QuestionDao.Properties.Title.like("%安全色%"));
        assertEquals(1, found.size());
        // The regex takes the asset path from the title's src attribute, and opening that path
        // proves the asset exists.
        String src = found.get(0).getTitle().replaceAll("(?s).*src=\"file:///android_asset/([^\"]+)\".*", "$1");
        context.getAssets().open(src).close();
        assertTrue(query(2, QuestionDao.Properties.Title.like("%安全色%")).isEmpty());
        StudyItem[] study = new Gson().fromJson(
                new InputStreamReader(context.getAssets().open("study.json"), "UTF-8"), StudyItem[].class);
        for (StudyItem item : study) {
            assertEquals(2, item.style);
            // Each study item's url is an android_asset URL; without the prefix it is an asset
            // path that must open, and every item has style 2.
            context.getAssets().open(item.url.substring("file:///android_asset/".length())).close();
        }
    }

    @Test
    public void recordsAreKeptPerSubjectAndCleared() {
        QuestionRecordStore store = new QuestionRecordStore(1);
        List<Question> qs = query(1, 0);
        Question a = qs.get(0);
        Question b = qs.get(1);
        store.addError(error(a, 1, 100));
        store.addError(error(b, 1, 200));
        // Records are listed newest first: b (time 200) before a (time 100).
        assertEquals(Arrays.asList(b.get_id(), a.get_id()), ids(store.getErrorQuestions()));
        // Adding a again with time 300 replaces its record instead of adding a second one, so a
        // moves first and its answer becomes 3.
        store.addError(error(a, 3, 300));
        assertEquals(Arrays.asList(a.get_id(), b.get_id()), ids(store.getErrorQuestions()));
        assertEquals(3, session.getErrorDao().load(a.get_id()).getAnswer());
        // Records are scoped by the store's level, so level 2 sees none.
        assertTrue(new QuestionRecordStore(2).getErrorQuestions().isEmpty());
        store.removeError(a.get_id());
        assertEquals(Arrays.asList(b.get_id()), ids(store.getErrorQuestions()));

        a.setYourAnswer(2);
        a.setPractice_times(1);
        // savePractice writes the question's answer back to its row.
        store.savePractice(a);
        assertEquals(2, session.getQuestionDao().load(a.get_id()).getYourAnswer());
    }

    @Test
    public void questionSurvivesParcel() {
        for (Question q : Arrays.asList(query(1, 0).get(0), query(1, 1).get(0))) {
            q.setYourAnswer(1);
            Parcel parcel = Parcel.obtain();
            // Writes the object and reads it back from position 0; equal Gson JSON shows every
            // serialised field survived, for one choice question and one true/false question.
            parcel.writeParcelable(q, 0);
            parcel.setDataPosition(0);
            Question copy = parcel.readParcelable(Question.class.getClassLoader());
            assertEquals(new Gson().toJson(q), new Gson().toJson(copy));
            parcel.recycle();
        }
    }

    /**
     * The answer argument lets a re-added record be told apart from the first one.
     */
    private static Error error(Question q, int answer, long time) {
        Error error = new Error();
        error.setQid(q.get_id());
        error.setAnswer(answer);
        error.setLevel(q.getLevel());
        error.setTime(time);
        return error;
    }

    private static List<Long> ids(List<Question> qs) {
        Long[] ids = new Long[qs.size()];
        for (int i = 0; i < ids.length; i++) {
            ids[i] = qs.get(i).get_id();
        }
        return Arrays.asList(ids);
    }
}
