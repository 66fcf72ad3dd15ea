/*
 * Maps MgmiPullRefreshAd objects to a three-column table for greenDAO. The column order set in
 * createTable is shared by the Properties ordinals, the 1-based statement slots in both bindValues
 * overloads and the cursor offsets in both readEntity methods. A schema change must therefore
 * touch all of them.
 */
package com.teltenix.db.dao3;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "MGMI_PULLREFRESH_AD_DB".
 */
public class MgmiPullRefreshAdDao extends AbstractDao<MgmiPullRefreshAd, Long> {

    public static final String TABLENAME = "MGMI_PULLREFRESH_AD_DB";

    /**
     * Properties of entity MgmiPullRefreshAd.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Channel = new Property(1, int.class, "channel", false, "CHANNEL");
        public final static Property Vast = new Property(2, String.class, "vast", false, "VAST");
    }


    public MgmiPullRefreshAdDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // CHANNEL is NOT NULL because the entity holds it as a primitive int. _id, as INTEGER
        // PRIMARY KEY, is SQLite's rowid and is assigned on insert when left unbound.
        db.execSQL("CREATE TABLE " + constraint + "\"MGMI_PULLREFRESH_AD_DB\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"CHANNEL\" INTEGER NOT NULL ," + // 1: channel
                "\"VAST\" TEXT);"); // 2: vast
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MGMI_PULLREFRESH_AD_DB\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, MgmiPullRefreshAd entity) {
        // clearBindings resets the reused statement, so a null id or vast ends up as SQL NULL
        // instead of a value from the previous entity.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Bound without a null test, since an int cannot be null; a channel that was never set is
        // stored as 0.
        stmt.bindLong(2, entity.getChannel());
 
        String vast = entity.getVast();
        if (vast != null) {
            stmt.bindString(3, vast);
        }
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, MgmiPullRefreshAd entity) {
        // Mirror of the SQLiteStatement overload for greenDAO's statement wrapper; keep both in
        // step.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getChannel());
 
        String vast = entity.getVast();
        if (vast != null) {
            stmt.bindString(3, vast);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public MgmiPullRefreshAd readEntity(Cursor cursor, int offset) {
        // channel is read with getInt and no isNull test, relying on the NOT NULL column; id and
        // vast map NULL to null.
        MgmiPullRefreshAd entity = new MgmiPullRefreshAd(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // channel
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // vast
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, MgmiPullRefreshAd entity, int offset) {
        // Overwrites all three fields of an existing object from the row at offset, as greenDAO
        // does when refreshing a loaded entity.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setChannel(cursor.getInt(offset + 1));
        entity.setVast(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
     }
    
    @Override
    public final Long updateKeyAfterInsert(MgmiPullRefreshAd entity, long rowId) {
        // Copies the rowid SQLite assigned into the entity, so the cached object and its row share
        // one key.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(MgmiPullRefreshAd entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override    
    public boolean hasKey(MgmiPullRefreshAd entity) {
        return entity.getId() != null;
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }
    
}
