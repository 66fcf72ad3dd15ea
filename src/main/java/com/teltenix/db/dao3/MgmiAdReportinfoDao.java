package com.teltenix.db.dao3;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO of the ad report records: maps {@link MgmiAdReportinfo} to table "MGMI_AD_REPORTINFO_DB", one column per property in
 * property order; the row id is the key.
 */
public class MgmiAdReportinfoDao extends AbstractDao<MgmiAdReportinfo, Long> {

    public static final String TABLENAME = "MGMI_AD_REPORTINFO_DB";

    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property AdTitle = new Property(1, String.class, "adTitle", false, "AD_TITLE");
        public final static Property AdUrl = new Property(2, String.class, "adUrl", false, "AD_URL");
        public final static Property AdSource = new Property(3, String.class, "adSource", false, "AD_SOURCE");
        public final static Property ReportTag = new Property(4, String.class, "reportTag", false, "REPORT_TAG");
        public final static Property Extra = new Property(5, String.class, "extra", false, "EXTRA");
        public final static Property ReportTime = new Property(6, Long.class, "reportTime", false, "REPORT_TIME");
    }

    public MgmiAdReportinfoDao(DaoConfig config) {
        super(config);
    }

    public MgmiAdReportinfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"MGMI_AD_REPORTINFO_DB\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," +
                "\"AD_TITLE\" TEXT ," +
                "\"AD_URL\" TEXT ," +
                "\"AD_SOURCE\" TEXT ," +
                "\"REPORT_TAG\" TEXT ," +
                "\"EXTRA\" TEXT ," +
                "\"REPORT_TIME\" INTEGER);");
    }

    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MGMI_AD_REPORTINFO_DB\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, MgmiAdReportinfo entity) {
        stmt.clearBindings();
        {
            Long v = entity.getId();
            if (v != null) {
                stmt.bindLong(1, v);
            }
        }
        {
            String v = entity.getAdTitle();
            if (v != null) {
                stmt.bindString(2, v);
            }
        }
        {
            String v = entity.getAdUrl();
            if (v != null) {
                stmt.bindString(3, v);
            }
        }
        {
            String v = entity.getAdSource();
            if (v != null) {
                stmt.bindString(4, v);
            }
        }
        {
            String v = entity.getReportTag();
            if (v != null) {
                stmt.bindString(5, v);
            }
        }
        {
            String v = entity.getExtra();
            if (v != null) {
                stmt.bindString(6, v);
            }
        }
        {
            Long v = entity.getReportTime();
            if (v != null) {
                stmt.bindLong(7, v);
            }
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, MgmiAdReportinfo entity) {
        stmt.clearBindings();
        {
            Long v = entity.getId();
            if (v != null) {
                stmt.bindLong(1, v);
            }
        }
        {
            String v = entity.getAdTitle();
            if (v != null) {
                stmt.bindString(2, v);
            }
        }
        {
            String v = entity.getAdUrl();
            if (v != null) {
                stmt.bindString(3, v);
            }
        }
        {
            String v = entity.getAdSource();
            if (v != null) {
                stmt.bindString(4, v);
            }
        }
        {
            String v = entity.getReportTag();
            if (v != null) {
                stmt.bindString(5, v);
            }
        }
        {
            String v = entity.getExtra();
            if (v != null) {
                stmt.bindString(6, v);
            }
        }
        {
            Long v = entity.getReportTime();
            if (v != null) {
                stmt.bindLong(7, v);
            }
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public MgmiAdReportinfo readEntity(Cursor cursor, int offset) {
        return new MgmiAdReportinfo(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0),
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1),
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2),
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3),
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4),
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5),
            cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6));
    }

    @Override
    public void readEntity(Cursor cursor, MgmiAdReportinfo entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setAdTitle(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setAdUrl(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setAdSource(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setReportTag(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setExtra(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setReportTime(cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6));
    }

    @Override
    protected final Long updateKeyAfterInsert(MgmiAdReportinfo entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(MgmiAdReportinfo entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(MgmiAdReportinfo entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
