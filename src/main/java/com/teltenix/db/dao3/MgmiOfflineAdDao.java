package com.teltenix.db.dao3;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO of the offline ad records: maps {@link MgmiOfflineAd} to table "MGMI_OFFLINE_AD_DB", one column per property in
 * property order; the row id is the key.
 */
public class MgmiOfflineAdDao extends AbstractDao<MgmiOfflineAd, Long> {

    public static final String TABLENAME = "MGMI_OFFLINE_AD_DB";

    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Status = new Property(1, Integer.class, "status", false, "STATUS");
        public final static Property AdName = new Property(2, String.class, "adName", false, "AD_NAME");
        public final static Property UpdateTime = new Property(3, Long.class, "updateTime", false, "UPDATE_TIME");
    }

    public MgmiOfflineAdDao(DaoConfig config) {
        super(config);
    }

    public MgmiOfflineAdDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"MGMI_OFFLINE_AD_DB\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," +
                "\"STATUS\" INTEGER ," +
                "\"AD_NAME\" TEXT ," +
                "\"UPDATE_TIME\" INTEGER);");
    }

    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MGMI_OFFLINE_AD_DB\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, MgmiOfflineAd entity) {
        stmt.clearBindings();
        {
            Long v = entity.getId();
            if (v != null) {
                stmt.bindLong(1, v);
            }
        }
        {
            Integer v = entity.getStatus();
            if (v != null) {
                stmt.bindLong(2, v);
            }
        }
        {
            String v = entity.getAdName();
            if (v != null) {
                stmt.bindString(3, v);
            }
        }
        {
            Long v = entity.getUpdateTime();
            if (v != null) {
                stmt.bindLong(4, v);
            }
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, MgmiOfflineAd entity) {
        stmt.clearBindings();
        {
            Long v = entity.getId();
            if (v != null) {
                stmt.bindLong(1, v);
            }
        }
        {
            Integer v = entity.getStatus();
            if (v != null) {
                stmt.bindLong(2, v);
            }
        }
        {
            String v = entity.getAdName();
            if (v != null) {
                stmt.bindString(3, v);
            }
        }
        {
            Long v = entity.getUpdateTime();
            if (v != null) {
                stmt.bindLong(4, v);
            }
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public MgmiOfflineAd readEntity(Cursor cursor, int offset) {
        return new MgmiOfflineAd(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0),
            cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1),
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2),
            cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
    }

    @Override
    public void readEntity(Cursor cursor, MgmiOfflineAd entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setStatus(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setAdName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setUpdateTime(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
    }

    @Override
    protected final Long updateKeyAfterInsert(MgmiOfflineAd entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(MgmiOfflineAd entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(MgmiOfflineAd entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
