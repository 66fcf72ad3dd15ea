package com.cyvenor.ssp.download.dao3;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO of the SSP apk downloads: maps {@link DownloadInfo2} to table "FILE_DOWNLOAD_INFO", one
 * column per property in property order; the row id is the key.
 */
public class FileDownloadInfoDao extends AbstractDao<DownloadInfo2, Long> {

    public static final String TABLENAME = "FILE_DOWNLOAD_INFO";

    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Uuid = new Property(1, String.class, "uuid", false, "UUID");
        public final static Property Url = new Property(2, String.class, "url", false, "URL");
        public final static Property FilePath = new Property(3, String.class, "filePath", false, "FILE_PATH");
        public final static Property FileName = new Property(4, String.class, "fileName", false, "FILE_NAME");
        public final static Property DownloadedSize = new Property(5, long.class, "downloadedSize", false, "DOWNLOADED_SIZE");
        public final static Property TotalSize = new Property(6, long.class, "totalSize", false, "TOTAL_SIZE");
        public final static Property Status = new Property(7, Integer.class, "status", false, "STATUS");
        public final static Property CreateTime = new Property(8, long.class, "createTime", false, "CREATE_TIME");
    }

    public FileDownloadInfoDao(DaoConfig config) {
        super(config);
    }

    public FileDownloadInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"FILE_DOWNLOAD_INFO\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," +
                "\"UUID\" TEXT ," +
                "\"URL\" TEXT ," +
                "\"FILE_PATH\" TEXT ," +
                "\"FILE_NAME\" TEXT ," +
                "\"DOWNLOADED_SIZE\" INTEGER NOT NULL ," +
                "\"TOTAL_SIZE\" INTEGER NOT NULL ," +
                "\"STATUS\" INTEGER ," +
                "\"CREATE_TIME\" INTEGER NOT NULL );");
    }

    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"FILE_DOWNLOAD_INFO\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DownloadInfo2 entity) {
        stmt.clearBindings();
        if (entity.id != null) {
            stmt.bindLong(1, entity.id);
        }
        if (entity.uuid != null) {
            stmt.bindString(2, entity.uuid);
        }
        if (entity.url != null) {
            stmt.bindString(3, entity.url);
        }
        if (entity.filePath != null) {
            stmt.bindString(4, entity.filePath);
        }
        if (entity.fileName != null) {
            stmt.bindString(5, entity.fileName);
        }
        stmt.bindLong(6, entity.downloadedSize);
        stmt.bindLong(7, entity.totalSize);
        if (entity.status != null) {
            stmt.bindLong(8, entity.status);
        }
        stmt.bindLong(9, entity.createTime);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, DownloadInfo2 entity) {
        stmt.clearBindings();
        if (entity.id != null) {
            stmt.bindLong(1, entity.id);
        }
        if (entity.uuid != null) {
            stmt.bindString(2, entity.uuid);
        }
        if (entity.url != null) {
            stmt.bindString(3, entity.url);
        }
        if (entity.filePath != null) {
            stmt.bindString(4, entity.filePath);
        }
        if (entity.fileName != null) {
            stmt.bindString(5, entity.fileName);
        }
        stmt.bindLong(6, entity.downloadedSize);
        stmt.bindLong(7, entity.totalSize);
        if (entity.status != null) {
            stmt.bindLong(8, entity.status);
        }
        stmt.bindLong(9, entity.createTime);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    public DownloadInfo2 readEntity(Cursor cursor, int offset) {
        return new DownloadInfo2(
                cursor.isNull(offset) ? null : cursor.getLong(offset),
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1),
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2),
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3),
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4),
                cursor.getLong(offset + 5),
                cursor.getLong(offset + 6),
                cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7),
                cursor.getLong(offset + 8));
    }

    @Override
    public void readEntity(Cursor cursor, DownloadInfo2 entity, int offset) {
        entity.id = cursor.isNull(offset) ? null : cursor.getLong(offset);
        entity.uuid = cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1);
        entity.url = cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2);
        entity.filePath = cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3);
        entity.fileName = cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4);
        entity.downloadedSize = cursor.getLong(offset + 5);
        entity.totalSize = cursor.getLong(offset + 6);
        entity.status = cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7);
        entity.createTime = cursor.getLong(offset + 8);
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
