package com.cyvenor.downloader.database;

import android.database.Cursor;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO of the downloader's records: maps {@link DownloadInfo2} to table "DOWNLOAD_INFO2", one column per field in
 * field order; recordId is the row id. Null fields are stored as NULL and read back as null.
 */
public class DownloadInfoDao extends AbstractDao<DownloadInfo2, Long> {

    public static final String TABLENAME = "DOWNLOAD_INFO2";

    public static class Properties {
        public final static Property RecordId = new Property(0, Long.class, "recordId", true, "_id");
        public final static Property VideoId = new Property(1, String.class, "videoId", false, "VIDEO_ID");
        public final static Property SavePath = new Property(2, String.class, "savePath", false, "SAVE_PATH");
        public final static Property Title = new Property(3, String.class, "title", false, "TITLE");
        public final static Property VideoUrl = new Property(4, String.class, "videoUrl", false, "VIDEO_URL");
        public final static Property CoverUrl = new Property(5, String.class, "coverUrl", false, "COVER_URL");
        public final static Property ContentId = new Property(6, String.class, "contentId", false, "CONTENT_ID");
        public final static Property UserToken = new Property(7, String.class, "userToken", false, "USER_TOKEN");
        public final static Property CdnHost = new Property(8, String.class, "cdnHost", false, "CDN_HOST");
        public final static Property CdnUrl = new Property(9, String.class, "cdnUrl", false, "CDN_URL");
        public final static Property CompleteSize = new Property(10, Long.class, "completeSize", false, "COMPLETE_SIZE");
        public final static Property TotalSize = new Property(11, Long.class, "totalSize", false, "TOTAL_SIZE");
        public final static Property OperateTime = new Property(12, Long.class, "operateTime", false, "OPERATE_TIME");
        public final static Property BizTag = new Property(13, String.class, "bizTag", false, "BIZ_TAG");
        public final static Property ChannelName = new Property(14, String.class, "channelName", false, "CHANNEL_NAME");
        public final static Property State = new Property(15, Integer.class, "state", false, "STATE");
        public final static Property ErrorMsg = new Property(16, String.class, "errorMsg", false, "ERROR_MSG");
        public final static Property FileHash = new Property(17, String.class, "fileHash", false, "FILE_HASH");
        public final static Property ClipId = new Property(18, String.class, "clipId", false, "CLIP_ID");
        public final static Property PlId = new Property(19, String.class, "plId", false, "PL_ID");
        public final static Property DataType = new Property(20, Integer.class, "dataType", false, "DATA_TYPE");
        public final static Property Bitrate = new Property(21, Integer.class, "bitrate", false, "BITRATE");
        public final static Property Definition = new Property(22, Integer.class, "definition", false, "DEFINITION");
        public final static Property Quality = new Property(23, Integer.class, "quality", false, "QUALITY");
        public final static Property Duration = new Property(24, Integer.class, "duration", false, "DURATION");
        public final static Property WatchTime = new Property(25, Integer.class, "watchTime", false, "WATCH_TIME");
        public final static Property FreeUrl = new Property(26, String.class, "freeUrl", false, "FREE_URL");
        public final static Property SeriesId = new Property(27, String.class, "seriesId", false, "SERIES_ID");
        public final static Property SeriesName = new Property(28, String.class, "seriesName", false, "SERIES_NAME");
        public final static Property RootId = new Property(29, Integer.class, "rootId", false, "ROOT_ID");
        public final static Property PlayPriority = new Property(30, String.class, "playPriority", false, "PLAY_PRIORITY");
        public final static Property Priority = new Property(31, String.class, "priority", false, "PRIORITY");
        public final static Property VipType = new Property(32, String.class, "vipType", false, "VIP_TYPE");
        public final static Property EpisodeIndex = new Property(33, Integer.class, "episodeIndex", false, "EPISODE_INDEX");
        public final static Property DeviceModel = new Property(34, String.class, "deviceModel", false, "DEVICE_MODEL");
        public final static Property AppVersion = new Property(35, String.class, "appVersion", false, "APP_VERSION");
        public final static Property OsVersion = new Property(36, String.class, "osVersion", false, "OS_VERSION");
        public final static Property NetworkType = new Property(37, String.class, "networkType", false, "NETWORK_TYPE");
        public final static Property SdkVersion = new Property(38, String.class, "sdkVersion", false, "SDK_VERSION");
        public final static Property LimitSpeed = new Property(39, String.class, "limitSpeed", false, "LIMIT_SPEED");
        public final static Property RetryCount = new Property(40, Integer.class, "retryCount", false, "RETRY_COUNT");
        public final static Property At = new Property(41, String.class, "at", false, "AT");
        public final static Property Extra = new Property(42, String.class, "extra", false, "EXTRA");
        public final static Property Remark = new Property(43, String.class, "remark", false, "REMARK");
        public final static Property CreateTime = new Property(44, String.class, "createTime", false, "CREATE_TIME");
        public final static Property UpdateTime = new Property(45, String.class, "updateTime", false, "UPDATE_TIME");
        public final static Property SourceTag = new Property(46, String.class, "sourceTag", false, "SOURCE_TAG");
        public final static Property TaskType = new Property(47, Integer.class, "taskType", false, "TASK_TYPE");
        public final static Property TailData = new Property(48, String.class, "tailData", false, "TAIL_DATA");
    }

    public DownloadInfoDao(DaoConfig config) {
        super(config);
    }

    public DownloadInfoDao(DaoConfig config, DownloadDaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"DOWNLOAD_INFO2\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," +
                "\"VIDEO_ID\" TEXT ," +
                "\"SAVE_PATH\" TEXT ," +
                "\"TITLE\" TEXT ," +
                "\"VIDEO_URL\" TEXT ," +
                "\"COVER_URL\" TEXT ," +
                "\"CONTENT_ID\" TEXT ," +
                "\"USER_TOKEN\" TEXT ," +
                "\"CDN_HOST\" TEXT ," +
                "\"CDN_URL\" TEXT ," +
                "\"COMPLETE_SIZE\" INTEGER ," +
                "\"TOTAL_SIZE\" INTEGER ," +
                "\"OPERATE_TIME\" INTEGER ," +
                "\"BIZ_TAG\" TEXT ," +
                "\"CHANNEL_NAME\" TEXT ," +
                "\"STATE\" INTEGER ," +
                "\"ERROR_MSG\" TEXT ," +
                "\"FILE_HASH\" TEXT ," +
                "\"CLIP_ID\" TEXT ," +
                "\"PL_ID\" TEXT ," +
                "\"DATA_TYPE\" INTEGER ," +
                "\"BITRATE\" INTEGER ," +
                "\"DEFINITION\" INTEGER ," +
                "\"QUALITY\" INTEGER ," +
                "\"DURATION\" INTEGER ," +
                "\"WATCH_TIME\" INTEGER ," +
                "\"FREE_URL\" TEXT ," +
                "\"SERIES_ID\" TEXT ," +
                "\"SERIES_NAME\" TEXT ," +
                "\"ROOT_ID\" INTEGER ," +
                "\"PLAY_PRIORITY\" TEXT ," +
                "\"PRIORITY\" TEXT ," +
                "\"VIP_TYPE\" TEXT ," +
                "\"EPISODE_INDEX\" INTEGER ," +
                "\"DEVICE_MODEL\" TEXT ," +
                "\"APP_VERSION\" TEXT ," +
                "\"OS_VERSION\" TEXT ," +
                "\"NETWORK_TYPE\" TEXT ," +
                "\"SDK_VERSION\" TEXT ," +
                "\"LIMIT_SPEED\" TEXT ," +
                "\"RETRY_COUNT\" INTEGER ," +
                "\"AT\" TEXT ," +
                "\"EXTRA\" TEXT ," +
                "\"REMARK\" TEXT ," +
                "\"CREATE_TIME\" TEXT ," +
                "\"UPDATE_TIME\" TEXT ," +
                "\"SOURCE_TAG\" TEXT ," +
                "\"TASK_TYPE\" INTEGER ," +
                "\"TAIL_DATA\" TEXT);");
    }

    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DOWNLOAD_INFO2\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DownloadInfo2 entity) {
        stmt.clearBindings();
        if (entity.recordId != null) {
            stmt.bindLong(1, entity.recordId);
        }
        if (entity.videoId != null) {
            stmt.bindString(2, entity.videoId);
        }
        if (entity.savePath != null) {
            stmt.bindString(3, entity.savePath);
        }
        if (entity.title != null) {
            stmt.bindString(4, entity.title);
        }
        if (entity.videoUrl != null) {
            stmt.bindString(5, entity.videoUrl);
        }
        if (entity.coverUrl != null) {
            stmt.bindString(6, entity.coverUrl);
        }
        if (entity.contentId != null) {
            stmt.bindString(7, entity.contentId);
        }
        if (entity.userToken != null) {
            stmt.bindString(8, entity.userToken);
        }
        if (entity.cdnHost != null) {
            stmt.bindString(9, entity.cdnHost);
        }
        if (entity.cdnUrl != null) {
            stmt.bindString(10, entity.cdnUrl);
        }
        if (entity.completeSize != null) {
            stmt.bindLong(11, entity.completeSize);
        }
        if (entity.totalSize != null) {
            stmt.bindLong(12, entity.totalSize);
        }
        if (entity.operateTime != null) {
            stmt.bindLong(13, entity.operateTime);
        }
        if (entity.bizTag != null) {
            stmt.bindString(14, entity.bizTag);
        }
        if (entity.channelName != null) {
            stmt.bindString(15, entity.channelName);
        }
        if (entity.state != null) {
            stmt.bindLong(16, entity.state);
        }
        if (entity.errorMsg != null) {
            stmt.bindString(17, entity.errorMsg);
        }
        if (entity.fileHash != null) {
            stmt.bindString(18, entity.fileHash);
        }
        if (entity.clipId != null) {
            stmt.bindString(19, entity.clipId);
        }
        if (entity.plId != null) {
            stmt.bindString(20, entity.plId);
        }
        if (entity.dataType != null) {
            stmt.bindLong(21, entity.dataType);
        }
        if (entity.bitrate != null) {
            stmt.bindLong(22, entity.bitrate);
        }
        if (entity.definition != null) {
            stmt.bindLong(23, entity.definition);
        }
        if (entity.quality != null) {
            stmt.bindLong(24, entity.quality);
        }
        if (entity.duration != null) {
            stmt.bindLong(25, entity.duration);
        }
        if (entity.watchTime != null) {
            stmt.bindLong(26, entity.watchTime);
        }
        if (entity.freeUrl != null) {
            stmt.bindString(27, entity.freeUrl);
        }
        if (entity.seriesId != null) {
            stmt.bindString(28, entity.seriesId);
        }
        if (entity.seriesName != null) {
            stmt.bindString(29, entity.seriesName);
        }
        if (entity.rootId != null) {
            stmt.bindLong(30, entity.rootId);
        }
        if (entity.playPriority != null) {
            stmt.bindString(31, entity.playPriority);
        }
        if (entity.priority != null) {
            stmt.bindString(32, entity.priority);
        }
        if (entity.vipType != null) {
            stmt.bindString(33, entity.vipType);
        }
        if (entity.episodeIndex != null) {
            stmt.bindLong(34, entity.episodeIndex);
        }
        if (entity.deviceModel != null) {
            stmt.bindString(35, entity.deviceModel);
        }
        if (entity.appVersion != null) {
            stmt.bindString(36, entity.appVersion);
        }
        if (entity.osVersion != null) {
            stmt.bindString(37, entity.osVersion);
        }
        if (entity.networkType != null) {
            stmt.bindString(38, entity.networkType);
        }
        if (entity.sdkVersion != null) {
            stmt.bindString(39, entity.sdkVersion);
        }
        if (entity.limitSpeed != null) {
            stmt.bindString(40, entity.limitSpeed);
        }
        if (entity.retryCount != null) {
            stmt.bindLong(41, entity.retryCount);
        }
        if (entity.at != null) {
            stmt.bindString(42, entity.at);
        }
        if (entity.extra != null) {
            stmt.bindString(43, entity.extra);
        }
        if (entity.remark != null) {
            stmt.bindString(44, entity.remark);
        }
        if (entity.createTime != null) {
            stmt.bindString(45, entity.createTime);
        }
        if (entity.updateTime != null) {
            stmt.bindString(46, entity.updateTime);
        }
        if (entity.sourceTag != null) {
            stmt.bindString(47, entity.sourceTag);
        }
        if (entity.taskType != null) {
            stmt.bindLong(48, entity.taskType);
        }
        if (entity.tailData != null) {
            stmt.bindString(49, entity.tailData);
        }
    }

    @Override
    protected final void bindValues(android.database.sqlite.SQLiteStatement stmt, DownloadInfo2 entity) {
        stmt.clearBindings();
        if (entity.recordId != null) {
            stmt.bindLong(1, entity.recordId);
        }
        if (entity.videoId != null) {
            stmt.bindString(2, entity.videoId);
        }
        if (entity.savePath != null) {
            stmt.bindString(3, entity.savePath);
        }
        if (entity.title != null) {
            stmt.bindString(4, entity.title);
        }
        if (entity.videoUrl != null) {
            stmt.bindString(5, entity.videoUrl);
        }
        if (entity.coverUrl != null) {
            stmt.bindString(6, entity.coverUrl);
        }
        if (entity.contentId != null) {
            stmt.bindString(7, entity.contentId);
        }
        if (entity.userToken != null) {
            stmt.bindString(8, entity.userToken);
        }
        if (entity.cdnHost != null) {
            stmt.bindString(9, entity.cdnHost);
        }
        if (entity.cdnUrl != null) {
            stmt.bindString(10, entity.cdnUrl);
        }
        if (entity.completeSize != null) {
            stmt.bindLong(11, entity.completeSize);
        }
        if (entity.totalSize != null) {
            stmt.bindLong(12, entity.totalSize);
        }
        if (entity.operateTime != null) {
            stmt.bindLong(13, entity.operateTime);
        }
        if (entity.bizTag != null) {
            stmt.bindString(14, entity.bizTag);
        }
        if (entity.channelName != null) {
            stmt.bindString(15, entity.channelName);
        }
        if (entity.state != null) {
            stmt.bindLong(16, entity.state);
        }
        if (entity.errorMsg != null) {
            stmt.bindString(17, entity.errorMsg);
        }
        if (entity.fileHash != null) {
            stmt.bindString(18, entity.fileHash);
        }
        if (entity.clipId != null) {
            stmt.bindString(19, entity.clipId);
        }
        if (entity.plId != null) {
            stmt.bindString(20, entity.plId);
        }
        if (entity.dataType != null) {
            stmt.bindLong(21, entity.dataType);
        }
        if (entity.bitrate != null) {
            stmt.bindLong(22, entity.bitrate);
        }
        if (entity.definition != null) {
            stmt.bindLong(23, entity.definition);
        }
        if (entity.quality != null) {
            stmt.bindLong(24, entity.quality);
        }
        if (entity.duration != null) {
            stmt.bindLong(25, entity.duration);
        }
        if (entity.watchTime != null) {
            stmt.bindLong(26, entity.watchTime);
        }
        if (entity.freeUrl != null) {
            stmt.bindString(27, entity.freeUrl);
        }
        if (entity.seriesId != null) {
            stmt.bindString(28, entity.seriesId);
        }
        if (entity.seriesName != null) {
            stmt.bindString(29, entity.seriesName);
        }
        if (entity.rootId != null) {
            stmt.bindLong(30, entity.rootId);
        }
        if (entity.playPriority != null) {
            stmt.bindString(31, entity.playPriority);
        }
        if (entity.priority != null) {
            stmt.bindString(32, entity.priority);
        }
        if (entity.vipType != null) {
            stmt.bindString(33, entity.vipType);
        }
        if (entity.episodeIndex != null) {
            stmt.bindLong(34, entity.episodeIndex);
        }
        if (entity.deviceModel != null) {
            stmt.bindString(35, entity.deviceModel);
        }
        if (entity.appVersion != null) {
            stmt.bindString(36, entity.appVersion);
        }
        if (entity.osVersion != null) {
            stmt.bindString(37, entity.osVersion);
        }
        if (entity.networkType != null) {
            stmt.bindString(38, entity.networkType);
        }
        if (entity.sdkVersion != null) {
            stmt.bindString(39, entity.sdkVersion);
        }
        if (entity.limitSpeed != null) {
            stmt.bindString(40, entity.limitSpeed);
        }
        if (entity.retryCount != null) {
            stmt.bindLong(41, entity.retryCount);
        }
        if (entity.at != null) {
            stmt.bindString(42, entity.at);
        }
        if (entity.extra != null) {
            stmt.bindString(43, entity.extra);
        }
        if (entity.remark != null) {
            stmt.bindString(44, entity.remark);
        }
        if (entity.createTime != null) {
            stmt.bindString(45, entity.createTime);
        }
        if (entity.updateTime != null) {
            stmt.bindString(46, entity.updateTime);
        }
        if (entity.sourceTag != null) {
            stmt.bindString(47, entity.sourceTag);
        }
        if (entity.taskType != null) {
            stmt.bindLong(48, entity.taskType);
        }
        if (entity.tailData != null) {
            stmt.bindString(49, entity.tailData);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    public DownloadInfo2 readEntity(Cursor cursor, int offset) {
        DownloadInfo2 entity = new DownloadInfo2();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, DownloadInfo2 entity, int offset) {
        entity.recordId = cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
        entity.videoId = cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1);
        entity.savePath = cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2);
        entity.title = cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3);
        entity.videoUrl = cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4);
        entity.coverUrl = cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5);
        entity.contentId = cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6);
        entity.userToken = cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7);
        entity.cdnHost = cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8);
        entity.cdnUrl = cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9);
        entity.completeSize = cursor.isNull(offset + 10) ? null : cursor.getLong(offset + 10);
        entity.totalSize = cursor.isNull(offset + 11) ? null : cursor.getLong(offset + 11);
        entity.operateTime = cursor.isNull(offset + 12) ? null : cursor.getLong(offset + 12);
        entity.bizTag = cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13);
        entity.channelName = cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14);
        entity.state = cursor.isNull(offset + 15) ? null : cursor.getInt(offset + 15);
        entity.errorMsg = cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16);
        entity.fileHash = cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17);
        entity.clipId = cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18);
        entity.plId = cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19);
        entity.dataType = cursor.isNull(offset + 20) ? null : cursor.getInt(offset + 20);
        entity.bitrate = cursor.isNull(offset + 21) ? null : cursor.getInt(offset + 21);
        entity.definition = cursor.isNull(offset + 22) ? null : cursor.getInt(offset + 22);
        entity.quality = cursor.isNull(offset + 23) ? null : cursor.getInt(offset + 23);
        entity.duration = cursor.isNull(offset + 24) ? null : cursor.getInt(offset + 24);
        entity.watchTime = cursor.isNull(offset + 25) ? null : cursor.getInt(offset + 25);
        entity.freeUrl = cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26);
        entity.seriesId = cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27);
        entity.seriesName = cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28);
        entity.rootId = cursor.isNull(offset + 29) ? null : cursor.getInt(offset + 29);
        entity.playPriority = cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30);
        entity.priority = cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31);
        entity.vipType = cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32);
        entity.episodeIndex = cursor.isNull(offset + 33) ? null : cursor.getInt(offset + 33);
        entity.deviceModel = cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34);
        entity.appVersion = cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35);
        entity.osVersion = cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36);
        entity.networkType = cursor.isNull(offset + 37) ? null : cursor.getString(offset + 37);
        entity.sdkVersion = cursor.isNull(offset + 38) ? null : cursor.getString(offset + 38);
        entity.limitSpeed = cursor.isNull(offset + 39) ? null : cursor.getString(offset + 39);
        entity.retryCount = cursor.isNull(offset + 40) ? null : cursor.getInt(offset + 40);
        entity.at = cursor.isNull(offset + 41) ? null : cursor.getString(offset + 41);
        entity.extra = cursor.isNull(offset + 42) ? null : cursor.getString(offset + 42);
        entity.remark = cursor.isNull(offset + 43) ? null : cursor.getString(offset + 43);
        entity.createTime = cursor.isNull(offset + 44) ? null : cursor.getString(offset + 44);
        entity.updateTime = cursor.isNull(offset + 45) ? null : cursor.getString(offset + 45);
        entity.sourceTag = cursor.isNull(offset + 46) ? null : cursor.getString(offset + 46);
        entity.taskType = cursor.isNull(offset + 47) ? null : cursor.getInt(offset + 47);
        entity.tailData = cursor.isNull(offset + 48) ? null : cursor.getString(offset + 48);
    }

    @Override
    protected final Long updateKeyAfterInsert(DownloadInfo2 entity, long rowId) {
        entity.recordId = rowId;
        return rowId;
    }

    @Override
    public Long getKey(DownloadInfo2 entity) {
        return entity != null ? entity.recordId : null;
    }

    @Override
    public boolean hasKey(DownloadInfo2 entity) {
        return entity.recordId != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
