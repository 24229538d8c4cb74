/*
 * Maps Exam entities to the EXAM table, which holds five integer columns keyed by _id. bindValues
 * fills an insert or update statement in column order, readEntity rebuilds an Exam from a cursor
 * row starting at an offset, and the key methods let the base DAO read, set and test _id. Since
 * _id is INTEGER PRIMARY KEY AUTOINCREMENT, SQLite assigns it when the entity has none, and
 * updateKeyAfterInsert stores it back.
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

import org.yy.electrician.exam.bean.Exam;

import unnamed.DaoSession;

/**
 * DAO for table "EXAM", laid out as greenDAO's generator writes it.
 */
public class ExamDao extends AbstractDao<Exam, Long> {

    public static final String TABLENAME = "EXAM";

    /**
     * Properties of entity Exam.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property _id = new Property(0, Long.class, "_id", true, "_id");
        public final static Property Level = new Property(1, int.class, "level", false, "LEVEL");
        public final static Property Score = new Property(2, int.class, "score", false, "SCORE");
        public final static Property Duration = new Property(3, long.class, "duration", false, "DURATION");
        public final static Property Time = new Property(4, long.class, "time", false, "TIME");
    }

    public ExamDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // AUTOINCREMENT means SQLite never hands out an id already used, even after the row with
        // the largest id is deleted; ids only grow.
        db.execSQL("CREATE TABLE " + constraint + "\"EXAM\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: _id
                "\"LEVEL\" INTEGER NOT NULL ," + // 1: level
                "\"SCORE\" INTEGER NOT NULL ," + // 2: score
                "\"DURATION\" INTEGER NOT NULL ," + // 3: duration
                "\"TIME\" INTEGER NOT NULL );"); // 4: time
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Exam entity) {
        // Clearing first keeps a reused statement from carrying the last exam's _id into an insert
        // of a new exam whose _id is null.
        stmt.clearBindings();
        // A null _id leaves parameter 1 unbound, so the insert stores NULL and SQLite picks the
        // next id.
        Long _id = entity.get_id();
        if (_id != null) {
            stmt.bindLong(1, _id);
        }
        // The int and long fields all go through bindLong, matching the INTEGER NOT NULL columns;
        // level and score are widened from int.
        stmt.bindLong(2, entity.getLevel());
        stmt.bindLong(3, entity.getScore());
        stmt.bindLong(4, entity.getDuration());
        stmt.bindLong(5, entity.getTime());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Exam entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column, at the given offset, so the base DAO can look up a cached
        // entity before building a new one.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public Exam readEntity(Cursor cursor, int offset) {
        Exam entity = new Exam();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Exam entity, int offset) {
        // The order of these reads must match the CREATE TABLE column order: _id, LEVEL, SCORE,
        // DURATION, TIME at offsets 0 to 4.
        entity.set_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setLevel(cursor.getInt(offset + 1));
        entity.setScore(cursor.getInt(offset + 2));
        entity.setDuration(cursor.getLong(offset + 3));
        entity.setTime(cursor.getLong(offset + 4));
    }

    @Override
    protected final Long updateKeyAfterInsert(Exam entity, long rowId) {
        // After an insert the entity carries its new id, so a later update or delete through this
        // DAO finds the row.
        entity.set_id(rowId);
        return rowId;
    }

    @Override
    public Long getKey(Exam entity) {
        if (entity != null) {
            return entity.get_id();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Exam entity) {
        // Requires a non-null entity; an Exam read from the table always has an _id because the
        // column is the primary key.
        return entity.get_id() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
