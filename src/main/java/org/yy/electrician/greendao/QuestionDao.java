/*
 * Maps Question entities to the QUESTION table of thirteen columns keyed by an AUTOINCREMENT _id.
 * Text fields may be NULL and are bound only when present, integer fields are NOT NULL, the real
 * flag is stored as 0 or 1, and the Selection value is stored as TEXT through selectionConverter
 * in both directions. bindValues and readEntity use the same column order as createTable, and the
 * key methods let the base DAO read, assign and test _id, with updateKeyAfterInsert storing the id
 * SQLite assigns on insert.
 */
package org.yy.electrician.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import org.yy.electrician.exam.bean.Question;
import org.yy.electrician.exam.bean.Selection;

import unnamed.DaoSession;

/**
 * DAO for table "QUESTION", laid out as greenDAO's generator writes it.
 */
public class QuestionDao extends AbstractDao<Question, Long> {

    public static final String TABLENAME = "QUESTION";

    /**
     * Properties of entity Question.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property _id = new Property(0, Long.class, "_id", true, "_id");
        public final static Property Qid = new Property(1, String.class, "qid", false, "QID");
        public final static Property Title = new Property(2, String.class, "title", false, "TITLE");
        public final static Property Answer = new Property(3, String.class, "answer", false, "ANSWER");
        public final static Property SysAnswer = new Property(4, int.class, "sysAnswer", false, "SYS_ANSWER");
        public final static Property YourAnswer = new Property(5, int.class, "yourAnswer", false, "YOUR_ANSWER");
        public final static Property Practice_times = new Property(6, int.class, "practice_times", false, "PRACTICE_TIMES");
        public final static Property Level = new Property(7, int.class, "level", false, "LEVEL");
        public final static Property Type = new Property(8, int.class, "type", false, "TYPE");
        public final static Property Real = new Property(9, boolean.class, "real", false, "REAL");
        public final static Property Image = new Property(10, String.class, "image", false, "IMAGE");
        public final static Property Explain = new Property(11, String.class, "explain", false, "EXPLAIN");
        public final static Property Selection = new Property(12, String.class, "selection", false, "SELECTION");
    }

    /**
     * One converter per DAO instance, used for writing in bindValues and for reading in
     * readEntity, so both directions use the same encoding of Selection as TEXT.
     */
    private final Selection.Converter selectionConverter = new Selection.Converter();

    public QuestionDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // The TEXT columns accept NULL, while every int and boolean column is NOT NULL, because
        // those entity fields are primitives and always have a value.
        db.execSQL("CREATE TABLE " + constraint + "\"QUESTION\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: _id
                "\"QID\" TEXT," + // 1: qid
                "\"TITLE\" TEXT," + // 2: title
                "\"ANSWER\" TEXT," + // 3: answer
                "\"SYS_ANSWER\" INTEGER NOT NULL ," + // 4: sysAnswer
                "\"YOUR_ANSWER\" INTEGER NOT NULL ," + // 5: yourAnswer
                "\"PRACTICE_TIMES\" INTEGER NOT NULL ," + // 6: practice_times
                "\"LEVEL\" INTEGER NOT NULL ," + // 7: level
                "\"TYPE\" INTEGER NOT NULL ," + // 8: type
                "\"REAL\" INTEGER NOT NULL ," + // 9: real
                "\"IMAGE\" TEXT," + // 10: image
                "\"EXPLAIN\" TEXT," + // 11: explain
                "\"SELECTION\" TEXT);"); // 12: selection
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Question entity) {
        // Clearing matters because the helper below skips null strings: without it, a reused
        // statement would keep the previous question's text in those parameters.
        stmt.clearBindings();
        Long _id = entity.get_id();
        if (_id != null) {
            stmt.bindLong(1, _id);
        }
        // A null qid leaves parameter 2 unbound, which after clearBindings stores NULL in QID.
        bindString(stmt, 2, entity.getQid());
        bindString(stmt, 3, entity.getTitle());
        bindString(stmt, 4, entity.getAnswer());
        stmt.bindLong(5, entity.getSysAnswer());
        stmt.bindLong(6, entity.getYourAnswer());
        stmt.bindLong(7, entity.getPractice_times());
        stmt.bindLong(8, entity.getLevel());
        stmt.bindLong(9, entity.getType());
        // SQLite has no boolean type, so true is stored as 1 and false as 0 in the REAL column.
        stmt.bindLong(10, entity.getReal() ? 1L : 0L);
        bindString(stmt, 11, entity.getImage());
        bindString(stmt, 12, entity.getExplain());
        // Whatever the converter returns is bound like any other string, so a null result leaves
        // SELECTION NULL.
        bindString(stmt, 13, selectionConverter.convertToDatabaseValue(entity.getSelection()));
    }

    /**
     * Binds only non-null values; a null leaves the parameter unbound, which SQLite treats as
     * NULL.
     */
    private static void bindString(DatabaseStatement stmt, int index, String value) {
        if (value != null) {
            stmt.bindString(index, value);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Question entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Returns null for a NULL _id, letting the base DAO tell a row without a key from one with
        // key 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public Question readEntity(Cursor cursor, int offset) {
        Question entity = new Question();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Question entity, int offset) {
        entity.set_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        // Each TEXT column is tested for NULL first so the entity gets null rather than whatever
        // getString would return for a NULL column.
        entity.setQid(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTitle(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setAnswer(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setSysAnswer(cursor.getInt(offset + 4));
        entity.setYourAnswer(cursor.getInt(offset + 5));
        entity.setPractice_times(cursor.getInt(offset + 6));
        entity.setLevel(cursor.getInt(offset + 7));
        entity.setType(cursor.getInt(offset + 8));
        // Any nonzero value reads as true; for example 1 gives true and 0 gives false, matching
        // what bindValues writes.
        entity.setReal(cursor.getShort(offset + 9) != 0);
        entity.setImage(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setExplain(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        // The NULL test comes first, so the converter only ever receives a non-null string on
        // read.
        entity.setSelection(cursor.isNull(offset + 12) ? null
                : selectionConverter.convertToEntityProperty(cursor.getString(offset + 12)));
    }

    @Override
    protected final Long updateKeyAfterInsert(Question entity, long rowId) {
        // Stores the id SQLite assigned, so the same object can then be updated or deleted by key.
        entity.set_id(rowId);
        return rowId;
    }

    @Override
    public Long getKey(Question entity) {
        if (entity != null) {
            return entity.get_id();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Question entity) {
        // Requires a non-null entity; a question built in code has no key until it is inserted.
        return entity.get_id() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
