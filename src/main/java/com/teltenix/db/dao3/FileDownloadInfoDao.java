package com.teltenix.db.dao3;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO of the file download records: maps {@link DownloadInfo2} to table "FILE_DOWNLOAD_INFO_DB", one column per property in
 * property order; the row id is the key.
 */
public class FileDownloadInfoDao extends AbstractDao<DownloadInfo2, Long> {

    public static final String TABLENAME = "FILE_DOWNLOAD_INFO_DB";

    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property FileUrl = new Property(1, String.class, "fileUrl", false, "FILE_URL");
        public final static Property FilePath = new Property(2, String.class, "filePath", false, "FILE_PATH");
        public final static Property CompleteSize = new Property(3, long.class, "completeSize", false, "COMPLETE_SIZE");
        public final static Property TotalSize = new Property(4, long.class, "totalSize", false, "TOTAL_SIZE");
        public final static Property Status = new Property(5, Integer.class, "status", false, "STATUS");
        public final static Property OperateTime = new Property(6, long.class, "operateTime", false, "OPERATE_TIME");
        public final static Property Speed = new Property(7, Integer.class, "speed", false, "SPEED");
        public final static Property Uuid = new Property(8, String.class, "uuid", false, "UUID");
    }

    public FileDownloadInfoDao(DaoConfig config) {
        super(config);
    }

    public FileDownloadInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"FILE_DOWNLOAD_INFO_DB\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," +
                "\"FILE_URL\" TEXT ," +
                "\"FILE_PATH\" TEXT ," +
                "\"COMPLETE_SIZE\" INTEGER NOT NULL ," +
                "\"TOTAL_SIZE\" INTEGER NOT NULL ," +
                "\"STATUS\" INTEGER ," +
                "\"OPERATE_TIME\" INTEGER NOT NULL ," +
                "\"SPEED\" INTEGER ," +
                "\"UUID\" TEXT);");
    }

    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"FILE_DOWNLOAD_INFO_DB\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DownloadInfo2 entity) {
        stmt.clearBindings();
        {
            Long v = entity.id;
            if (v != null) {
                stmt.bindLong(1, v);
            }
        }
        {
            String v = entity.fileUrl;
            if (v != null) {
                stmt.bindString(2, v);
            }
        }
        {
            String v = entity.filePath;
            if (v != null) {
                stmt.bindString(3, v);
            }
        }
        stmt.bindLong(4, entity.completeSize);
        stmt.bindLong(5, entity.totalSize);
        {
            Integer v = entity.status;
            if (v != null) {
                stmt.bindLong(6, v);
            }
        }
        stmt.bindLong(7, entity.operateTime);
        {
            Integer v = entity.speed;
            if (v != null) {
                stmt.bindLong(8, v);
            }
        }
        {
            String v = entity.uuid;
            if (v != null) {
                stmt.bindString(9, v);
            }
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, DownloadInfo2 entity) {
        stmt.clearBindings();
        {
            Long v = entity.id;
            if (v != null) {
                stmt.bindLong(1, v);
            }
        }
        {
            String v = entity.fileUrl;
            if (v != null) {
                stmt.bindString(2, v);
            }
        }
        {
            String v = entity.filePath;
            if (v != null) {
                stmt.bindString(3, v);
            }
        }
        stmt.bindLong(4, entity.completeSize);
        stmt.bindLong(5, entity.totalSize);
        {
            Integer v = entity.status;
            if (v != null) {
                stmt.bindLong(6, v);
            }
        }
        stmt.bindLong(7, entity.operateTime);
        {
            Integer v = entity.speed;
            if (v != null) {
                stmt.bindLong(8, v);
            }
        }
        {
            String v = entity.uuid;
            if (v != null) {
                stmt.bindString(9, v);
            }
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public DownloadInfo2 readEntity(Cursor cursor, int offset) {
        return new DownloadInfo2(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0),
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1),
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2),
            cursor.getLong(offset + 3),
            cursor.getLong(offset + 4),
            cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5),
            cursor.getLong(offset + 6),
            cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7),
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
    }

    @Override
    public void readEntity(Cursor cursor, DownloadInfo2 entity, int offset) {
        entity.id = cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
        entity.fileUrl = cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1);
        entity.filePath = cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2);
        entity.completeSize = cursor.getLong(offset + 3);
        entity.totalSize = cursor.getLong(offset + 4);
        entity.status = cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5);
        entity.operateTime = cursor.getLong(offset + 6);
        entity.speed = cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7);
        entity.uuid = cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8);
    }

    @Override
    protected final Long updateKeyAfterInsert(DownloadInfo2 entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(DownloadInfo2 entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(DownloadInfo2 entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
