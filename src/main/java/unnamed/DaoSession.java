/*
 * Gathers the three DAOs of one database session. The constructor gets the open database and a map
 * of DAO configs per DAO class, copies each config and gives the copy this session's identity
 * scope. It then builds each DAO on its copy and registers it under its entity class. The getters
 * hand out these same instances for the session's lifetime.
 */
package unnamed;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import org.yy.electrician.exam.bean.Error;
import org.yy.electrician.exam.bean.Exam;
import org.yy.electrician.exam.bean.Question;
import org.yy.electrician.greendao.ErrorDao;
import org.yy.electrician.greendao.ExamDao;
import org.yy.electrician.greendao.QuestionDao;

/**
 * Holds the DAOs of one session, laid out as greenDAO's generator writes it.
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig errorDaoConfig;
    private final DaoConfig examDaoConfig;
    private final DaoConfig questionDaoConfig;

    private final ErrorDao errorDao;
    private final ExamDao examDao;
    private final QuestionDao questionDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // The config is cloned before initIdentityScope, so the identity scope lands on this
        // session's copy and the shared map's entries stay as they were for other sessions. A map
        // without an entry for a DAO class makes get return null and this line throw.
        errorDaoConfig = daoConfigMap.get(ErrorDao.class).clone();
        errorDaoConfig.initIdentityScope(type);

        examDaoConfig = daoConfigMap.get(ExamDao.class).clone();
        examDaoConfig.initIdentityScope(type);

        questionDaoConfig = daoConfigMap.get(QuestionDao.class).clone();
        questionDaoConfig.initIdentityScope(type);

        errorDao = new ErrorDao(errorDaoConfig, this);
        examDao = new ExamDao(examDaoConfig, this);
        questionDao = new QuestionDao(questionDaoConfig, this);

        // Registering maps each entity class to its DAO, so the generic insert, load and delete
        // methods of AbstractDaoSession find the right DAO for an entity object.
        registerDao(Error.class, errorDao);
        registerDao(Exam.class, examDao);
        registerDao(Question.class, questionDao);
    }

    public ErrorDao getErrorDao() {
        return errorDao;
    }

    public ExamDao getExamDao() {
        return examDao;
    }

    public QuestionDao getQuestionDao() {
        return questionDao;
    }

}
