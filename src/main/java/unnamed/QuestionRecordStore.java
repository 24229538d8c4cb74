package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.yy.electrician.exam.bean.Error;
import org.yy.electrician.exam.bean.Question;
import org.yy.electrician.greendao.ErrorDao;

/**
 * The practice record (a question's stored pick) and the wrong-answer records of one subject.
 */
public class QuestionRecordStore {

    public final int level;
    public final DaoSession session;

    public QuestionRecordStore(int level) {
        this.level = level;
        this.session = DatabaseHelper.getInstance().getDaoSession();
    }

    /** Stores the question's pick and practice count. */
    public void savePractice(Question question) {
        session.getQuestionDao().update(question);
    }

    /** Keeps one record per question: a later wrong pick replaces the earlier one. */
    public void addError(Error error) {
        session.getErrorDao().insertOrReplace(error);
    }

    public void removeError(Long qid) {
        session.getErrorDao().deleteByKey(qid);
    }

    /** The subject's wrong questions, the latest mistake first. */
    public List<Question> getErrorQuestions() {
        List<Error> errors = session.getErrorDao().queryBuilder()
                .where(ErrorDao.Properties.Level.eq(level))
                .orderDesc(ErrorDao.Properties.Time).list();
        List<Question> questions = new ArrayList<>();
        for (Error error : errors) {
            questions.add(session.getQuestionDao().load(error.getQid()));
        }
        return questions;
    }
}
