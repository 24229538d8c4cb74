/*
 * Maps Error entities to the ERROR table, which has four integer columns keyed by qid. bindValues
 * writes an entity into an insert or update statement in column order, readEntity rebuilds one
 * from a cursor row starting at a given offset, and the key methods let the base DAO get, set and
 * test the qid. QID is declared INTEGER PRIMARY KEY, so it is SQLite's rowid: an Error inserted
 * without a qid receives one from SQLite, and updateKeyAfterInsert copies it back into the entity.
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

import org.yy.electrician.exam.bean.Error;

import unnamed.DaoSession;

/**
 * DAO for table "ERROR", laid out as greenDAO's generator writes it.
 */
public class ErrorDao extends AbstractDao<Error, Long> {

    public static final String TABLENAME = "ERROR";

    /**
     * Properties of entity Error.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 and the true flag mark the primary key; each ordinal matches the column
         * position that bindValues and readEntity use.
         */
        public final static Property Qid = new Property(0, Long.class, "qid", true, "QID");
        public final static Property Answer = new Property(1, int.class, "answer", false, "ANSWER");
        public final static Property Level = new Property(2, int.class, "level", false, "LEVEL");
        public final static Property Time = new Property(3, long.class, "time", false, "TIME");
    }

    public ErrorDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"ERROR\" (" + //
                "\"QID\" INTEGER PRIMARY KEY ," + // 0: qid
                "\"ANSWER\" INTEGER NOT NULL ," + // 1: answer
                "\"LEVEL\" INTEGER NOT NULL ," + // 2: level
                "\"TIME\" INTEGER NOT NULL );"); // 3: time
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Error entity) {
        // Clearing first matters for a reused statement: without it, an entity with a null qid
        // would inherit the previous entity's qid instead of leaving parameter 1 NULL for SQLite
        // to fill.
        stmt.clearBindings();
        Long qid = entity.getQid();
        if (qid != null) {
            stmt.bindLong(1, qid);
        }
        // Parameters are 1-based while cursor columns are 0-based, so column ANSWER is parameter 2
        // here but offset + 1 on read.
        stmt.bindLong(2, entity.getAnswer());
        stmt.bindLong(3, entity.getLevel());
        stmt.bindLong(4, entity.getTime());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Error entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The offset lets this read a key whose columns do not start at position 0 of the cursor.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public Error readEntity(Cursor cursor, int offset) {
        Error entity = new Error();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Error entity, int offset) {
        // A NULL QID stays null rather than becoming 0, keeping hasKey false for such a row.
        entity.setQid(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setAnswer(cursor.getInt(offset + 1));
        entity.setLevel(cursor.getInt(offset + 2));
        entity.setTime(cursor.getLong(offset + 3));
    }

    @Override
    protected final Long updateKeyAfterInsert(Error entity, long rowId) {
        // rowId is the value SQLite gave QID; for example, inserting an Error with a null qid into
        // a table whose largest QID is 41 usually yields 42, which becomes the entity's qid.
        entity.setQid(rowId);
        return rowId;
    }

    @Override
    public Long getKey(Error entity) {
        if (entity != null) {
            return entity.getQid();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Error entity) {
        // Requires a non-null entity, unlike getKey, which returns null for a null entity.
        return entity.getQid() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets the base DAO write keys back into entities after insert and update
        // existing rows from them.
        return true;
    }

}
