/*
 * init builds the single instance from the application context, and getInstance returns null until
 * then. The constructor opens the writable database at once. On a brand-new file that runs
 * onCreate, which creates the tables and inserts the bundled question bank before the constructor
 * continues. The session used afterwards has no identity scope, and close shuts the open helper.
 */
package unnamed;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.List;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

import org.yy.electrician.exam.bean.Question;
import org.yy.electrician.greendao.DaoMaster;

/**
 * Opens the app's database (plain SQLite). A new database is filled with the question bank
 * shipped in assets/questions.json.
 */
public class DatabaseHelper {

    public static final String DB_NAME = "electrician.db";
    public static final String BANK = "questions.json";

    private static DatabaseHelper instance;

    private final DaoMaster.OpenHelper openHelper;
    private final DaoMaster daoMaster;
    private final DaoSession daoSession;

    private DatabaseHelper(final Context context) {
        openHelper = new DaoMaster.OpenHelper(context, DB_NAME) {
            @Override
            public void onCreate(Database db) {
                // Tables must exist before the insert below, so the parent's onCreate runs first.
                super.onCreate(db);
                // A separate session is built on the db passed in, because this runs inside
                // getWritableDb in the constructor before daoSession is assigned. insertInTx puts
                // all questions in one transaction.
                new DaoMaster(db).newSession(IdentityScopeType.None).getQuestionDao()
                        .insertInTx(readBank(context));
            }
        };
        // Calling getWritableDb here creates or opens the file, so the first init on a device also
        // loads the whole bank on the calling thread.
        daoMaster = new DaoMaster(openHelper.getWritableDb());
        // No identity scope: each query gives new objects, so answers picked in a mock exam stay
        // on its own copies until they are saved.
        daoSession = daoMaster.newSession(IdentityScopeType.None);
    }

    public static void init(Context context) {
        // The application context is kept so the helper does not hold an activity.
        instance = new DatabaseHelper(context.getApplicationContext());
    }

    public static DatabaseHelper getInstance() {
        return instance;
    }

    public DaoMaster getDaoMaster() {
        return daoMaster;
    }

    public DaoSession getDaoSession() {
        return daoSession;
    }

    public void close() {
        openHelper.close();
    }

    private static List<Question> readBank(Context context) {
        try (InputStream in = context.getAssets().open(BANK);
             Reader reader = new InputStreamReader(in, "UTF-8")) {
            // A missing or unreadable asset becomes an IllegalStateException wrapping the
            // IOException, thrown out of onCreate and so out of init.
            return new Gson().fromJson(reader, new TypeToken<List<Question>>() {
            }.getType());
        } catch (IOException e) {
            throw new IllegalStateException("question bank " + BANK, e);
        }
    }
}
