/*
 * Stores download tasks in the SQLite table t_videodownload and converts rows to SohuDownloadInfo
 * objects and back. One shared instance gets its database from ValsaRoDBHelper. add inserts rows,
 * the content-id methods find, update or delete them, and every read goes through find, which
 * builds each entity with getData. Writes go through getContentValues, which copies every column
 * except _id, so SQLite assigns task ids on insert and updates never change them. Errors are
 * caught rather than thrown: counts become -2 and lookups return an empty list or null.
 */
package com.sohu.valsaro.sdk.download;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.sohu.valsaro.sdk.util.LogManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 用户已添加的下载视频表
 * 
 */
public class DownloadTable {

    private static final String TAG = "DownloadTable";

    /**
     * Shared instance, created on the first getInstatnce call and then reused, so only the first
     * caller's context is ever used.
     */
    private static DownloadTable mInstance = null;

    /**
     * The helper is ValsaRoDBHelper's own shared instance, so every table object works on the same
     * database.
     */
    private ValsaRoDBHelper mHelper;
    /**
     * Table name used by getCreateSQL and by every query, insert, update and delete here.
     */
    private static String TABLE_NAME = "t_videodownload";

    /**
     * Primary key filled by AUTOINCREMENT; getData reads it into taskId, but getContentValues
     * never writes it.
     */
    private static final String ID = "_id";// 任务ID
    private static final String VID = "vid"; // 视频id
    private static final String SITE = "site"; // 站点
    private static final String AID = "aid"; // 专辑id
    private static final String DEFINITION = "definition"; // 清晰度
    private static final String SAVE_DIR = "save_dir"; // 视频文件存放目录
    private static final String V_NAME = "v_name"; // 视频名
    private static final String PRIORITY = "priority"; // 优先级
    private static final String TYPE = "type"; // 视频类型
    private static final String EXTRA = "extra"; // 额外数据
    /**
     * Lookup key for the get, remove and update methods that work by content id; stored as TEXT.
     */
    private static final String CONTENT_ID = "contentid";

    // 下载进度相关
    private static final String DOWNLOAD_STATE = "download_state"; // 下载状态
    private static final String DONE_SIZE = "done_size"; // 已下载大小
    private static final String TOTAL_SIZE = "total_size"; // 视频总大小
    private static final String PROGRESS = "progress"; // 下载进度
    private static final String LIMIT_SPEED = "limit_speed"; // 限速
    
    private static final String DOWNLOAD_URL = "download_url";  // 下载地址
    private static final String TV_ID = "tv_id";
    private static final String CID = "cid";
    /**
     * Declared INTEGER in getCreateSQL, but written from and read back into a double.
     */
    private static final String TOTAL_DURATION = "total_duration";
    private static final String AREA_ID = "area_id";
    private static final String CATE_CODE = "cate_code";

    /**
     * Private, so instances come only from getInstatnce; getting the helper does not open the
     * database yet.
     */
    private DownloadTable(Context context) {
        mHelper = ValsaRoDBHelper.getInstance(context);
    }

    /**
     * @return 获取实例
     */
    public synchronized static DownloadTable getInstatnce(Context context) {
        // The method is synchronized, so two threads making the first call at once can't create
        // two instances; later calls ignore their context argument.
        if (mInstance == null) {
            mInstance = new DownloadTable(context);
        }
        return mInstance;
    }

    public String getTableName() {
        return TABLE_NAME;
    }

    /**
     * Deletes the rows matching whereClause and whereArgs and returns how many went; a null
     * whereClause deletes every row, and any Throwable gives -2.
     */
    private int remove(String whereClause, String[] whereArgs) {
        try {
            SQLiteDatabase db = mHelper.getReadableDatabase();
            int lineCount = db.delete(getTableName(), whereClause, whereArgs);
            return lineCount;
        } catch (Throwable e) {
            return -2;
        }
    }

    /**
     * 按条件更新数据
     * 
     * @param values
     * @param whereClause
     * @param whereArgs
     * @return 更新的行数，出错时为-2
     */
    private int set(SohuDownloadInfo values, String whereClause, String[] whereArgs) {
        // Every column except _id is overwritten with the entity's fields, including zero and null
        // ones, so callers must pass a fully filled entity.
        try {
            SQLiteDatabase db = mHelper.getWritableDatabase();
            ContentValues cvValues = getContentValues(values);
            int lineCount = db.update(getTableName(), cvValues, whereClause, whereArgs);
            return lineCount;
        } catch (Throwable e) {
            return -2;
        }
    }

    /**
     * Returns the new row id, which is the _id that getData later reads into taskId;
     * SQLiteDatabase.insert reports failure as -1, and a thrown error gives -2. The passed
     * entity's taskId is not set here.
     */
    public long add(SohuDownloadInfo values) {
        try {
            SQLiteDatabase db = mHelper.getWritableDatabase();
            ContentValues cvValues = getContentValues(values);
            long lineCount = db.insert(getTableName(), null, cvValues);
            return lineCount;
        } catch (Throwable e) {
            LogManager.e(TAG, "insert to database error", e);
            return -2;
        }
    }

    /**
     * Runs a non-distinct query built from the given parts, where null means no projection limit,
     * filter, grouping, order or row limit, and maps each row with getData. The result is never
     * null: it is empty on a null cursor or an error, and holds the rows read so far if an error
     * occurs mid-loop.
     */
    public List<SohuDownloadInfo> find(String[] columns, String selection, String[] selectionArgs,
            String groupBy, String having, String orderBy, String limit) {
        Cursor cursor = null;
        List<SohuDownloadInfo> list = new ArrayList<SohuDownloadInfo>();
        try {
            SQLiteDatabase db = mHelper.getReadableDatabase();
            cursor = db.query(false, getTableName(), columns, selection, selectionArgs, groupBy,
                    having, orderBy, limit);
            if (cursor != null) {
                int countLine = cursor.getCount();
                // The loop runs getCount times, so an empty result never reads from the cursor
                // even though moveToFirst fails.
                cursor.moveToFirst();
                for (int i = 0; i < countLine; i++) {
                    SohuDownloadInfo info = getData(cursor);
                    list.add(info);
                    cursor.moveToNext();
                }
                return list;
            }
        } catch (Throwable e) {
            LogManager.e(TAG, "find(), exception error when call find" + e.getMessage());
        } finally {
            // Runs on every path, including after the early return above, so the cursor is always
            // released.
            if (cursor != null) {
                cursor.close();
            }
        }
        return list;
    }

    /**
     * 按条件查询第一条数据
     * 
     * @param selection
     * @param selectionArgs
     * @return 查到的数据，没有时为null
     */
    public SohuDownloadInfo findOne(String selection, String[] selectionArgs) {
        // Limit "1" returns at most one row; with no orderBy, the query does not define which
        // matching row that is.
        List<SohuDownloadInfo> ls = find(null, selection, selectionArgs,
                null, null, null, "1");
        if (ls != null && ls.size() > 0)
            return ls.get(0);
        return null;
    }

    /**
     * 通过Table实体对象获取ContentValues对象
     * 
     * @param entity Table实体对象
     * @return ContentValues对象
     */
    public ContentValues getContentValues(SohuDownloadInfo entity) {
        // Values come straight from the getters, and null strings are stored as SQL NULL;
        // progressSpeed has no column and is not saved.
        ContentValues cvName = new ContentValues();
        cvName.put(VID, entity.getVid());
        cvName.put(SITE, entity.getSite());
        cvName.put(AID, entity.getAid());
        cvName.put(DOWNLOAD_STATE, entity.getDownloadState());
        cvName.put(V_NAME, entity.getVideoName());
        cvName.put(DEFINITION, entity.getDefinition());
        cvName.put(DONE_SIZE, entity.getDoneSize());
        cvName.put(TOTAL_SIZE, entity.getTotal_size());
        cvName.put(PROGRESS, entity.getProgress());
        cvName.put(TYPE, entity.getType());
        cvName.put(PRIORITY, entity.getPriority());
        cvName.put(SAVE_DIR, entity.getSaveDir());
        cvName.put(EXTRA, entity.getExtra());
        cvName.put(LIMIT_SPEED, entity.getLimitSpeed());
        cvName.put(DOWNLOAD_URL, entity.getDownloadUrl());
        cvName.put(TV_ID, entity.getTv_id());
        cvName.put(CATE_CODE, entity.getCate_code());
        cvName.put(AREA_ID, entity.getArea_id());
        cvName.put(CID, entity.getCid());
        cvName.put(TOTAL_DURATION, entity.getTotal_duration());
        cvName.put(CONTENT_ID, entity.getContent_id());
        return cvName;
    }

    /**
     * 通过Cursor对象获取SohuDownloadInfo实体对象
     * 
     * @param cursor Cursor对象
     * @return SohuDownloadInfo实体对象
     */
    public SohuDownloadInfo getData(Cursor cursor) {
        SohuDownloadInfo entity = new SohuDownloadInfo();
        // Each field is copied only when the cursor has that column (getColumnIndex gives -1
        // otherwise), so a narrower columns array in find leaves the other fields at their
        // defaults, for example progress 0 and strings null.
        int indexId = cursor.getColumnIndex(ID);
        if (indexId != -1)
            entity.setTaskId(cursor.getLong(indexId));
        int indexSohuInfoVid = cursor.getColumnIndex(VID);
        if (indexSohuInfoVid != -1)
            entity.setVid(cursor.getLong(indexSohuInfoVid));
        int indexSohuInfoSite = cursor.getColumnIndex(SITE);
        if (indexSohuInfoSite != -1)
            entity.setSite(cursor.getInt(indexSohuInfoSite));
        int indexSohuInfoAid = cursor.getColumnIndex(AID);
        if (indexSohuInfoAid != -1)
            entity.setAid(cursor.getLong(indexSohuInfoAid));
        int indexSohuInfoDownloadState = cursor.getColumnIndex(DOWNLOAD_STATE);
        if (indexSohuInfoDownloadState != -1)
            entity.setDownloadState(cursor.getInt(indexSohuInfoDownloadState));
        int indexVideoName = cursor.getColumnIndex(V_NAME);
        if (indexVideoName != -1)
            entity.setVideoName(cursor.getString(indexVideoName));
        int indexDefinition = cursor.getColumnIndex(DEFINITION);
        if (indexDefinition != -1)
            entity.setDefinition(cursor.getInt(indexDefinition));
        int indexDoneSize = cursor.getColumnIndex(DONE_SIZE);
        if (indexDoneSize != -1)
            entity.setDoneSize(cursor.getLong(indexDoneSize));
        int indexTotalSize = cursor.getColumnIndex(TOTAL_SIZE);
        if (indexTotalSize != -1)
            entity.setTotal_size(cursor.getLong(indexTotalSize));
        int indexProgress = cursor.getColumnIndex(PROGRESS);
        if (indexProgress != -1)
            entity.setProgress(cursor.getFloat(indexProgress));
        int indexType = cursor.getColumnIndex(TYPE);
        if (indexType != -1)
            entity.setType(cursor.getInt(indexType));
        int indexPriority = cursor.getColumnIndex(PRIORITY);
        if (indexPriority != -1)
            entity.setPriority(cursor.getInt(indexPriority));
        int indexSaveDir = cursor.getColumnIndex(SAVE_DIR);
        if (indexSaveDir != -1)
            entity.setSaveDir(cursor.getString(indexSaveDir));
        int indexExtra = cursor.getColumnIndex(EXTRA);
        if (indexExtra != -1)
            entity.setExtra(cursor.getString(indexExtra));
        int indexLimitSpeed = cursor.getColumnIndex(LIMIT_SPEED);
        if (indexLimitSpeed != -1)
            entity.setLimitSpeed(cursor.getLong(indexLimitSpeed));

        int downloadUrl = cursor.getColumnIndex(DOWNLOAD_URL);
        if (downloadUrl != -1)
            entity.setDownloadUrl(cursor.getString(downloadUrl));

        int tv_id = cursor.getColumnIndex(TV_ID);
        if (tv_id != -1)
            entity.setTv_id(cursor.getInt(tv_id));

        int cate_code = cursor.getColumnIndex(CATE_CODE);
        if (cate_code != -1)
            entity.setCate_code(cursor.getString(cate_code));

        int area_id = cursor.getColumnIndex(AREA_ID);
        if (area_id != -1)
            entity.setArea_id(cursor.getLong(area_id));

        int cid = cursor.getColumnIndex(CID);
        if (cid != -1)
            entity.setCid(cursor.getLong(cid));
        

        int total_duration = cursor.getColumnIndex(TOTAL_DURATION);
        if (total_duration != -1)
            entity.setTotal_duration(cursor.getDouble(total_duration));

        int content_id = cursor.getColumnIndex(CONTENT_ID);
        if (content_id != -1)
            entity.setContent_id(cursor.getString(content_id));

        return entity;
    }

    /**
     * 获取全部数据
     * 
     * @return 列表
     */
    public List<SohuDownloadInfo> findAll() {
        return find(null, null, null, null, null, null, null);
    }

    /**
     * 生成建表sql语句
     * 
     * @return 建表sql语句
     */
    public String getCreateSQL() {
        // IF NOT EXISTS makes this a no-op on an existing table, so it never changes the columns
        // of a table that is already there.
        StringBuilder sbSQL = new StringBuilder();
        sbSQL.append("CREATE TABLE IF NOT EXISTS ").append(TABLE_NAME).append(" (")
                .append(ID).append(" INTEGER PRIMARY KEY")
                .append(" AUTOINCREMENT,")
                .append(VID).append(" INTEGER,")
                .append(SITE).append(" INTEGER,")
                .append(AID).append(" INTEGER,")
                .append(DOWNLOAD_STATE).append(" INTEGER,")
                .append(V_NAME).append(" TEXT,")
                .append(DEFINITION).append(" INTEGER,")
                .append(DONE_SIZE).append(" INTEGER,")
                .append(TOTAL_SIZE).append(" INTEGER,")
                .append(PROGRESS).append(" FLOAT,")
                .append(TYPE).append(" INTEGER,")
                .append(PRIORITY).append(" INTEGER,")
                .append(SAVE_DIR).append(" TEXT,")
                .append(EXTRA).append(" TEXT,")
                .append(LIMIT_SPEED).append(" INTEGER,")
                .append(DOWNLOAD_URL).append(" TEXT,")
                .append(TV_ID).append(" INTEGER,")
                .append(CATE_CODE).append(" TEXT,")
                .append(AREA_ID).append(" INTEGER,")
                .append(CID).append(" INTEGER,")
                .append(CONTENT_ID).append(" TEXT,")
                .append(TOTAL_DURATION).append(" INTEGER")
                .append(")");
        return sbSQL.toString();
    }

    /**
     * 生成升级表sql语句
     * 
     * @param oldVersion 老版本号
     * @param newVersion 当前升级到的版本号
     * @return 升级表sql语句列表
     */
    public List<String> getUpdateSQLs(int oldVersion, int newVersion) {
        // Returning null makes ValsaRoDBHelper.onUpgrade stop without running any statement for
        // this table or any later one.
        return null;
    }

    public SohuDownloadInfo getDownloadInfoByContentId(String contentId) {
        // The content id is bound to the ? placeholder rather than put into the SQL text; the
        // result is null when nothing matches or the query fails.
        String whereClause = CONTENT_ID + "=?";
        String[] whereArgs = new String[] {
                contentId
        };
        return findOne(whereClause, whereArgs);
    }

    /**
     * 删除数据
     */
    public boolean removeDownloadInfoByContentId(String contentId) {
        String whereClause = CONTENT_ID + "=?";
        String[] whereArgs = new String[] {
                contentId
        };
        // remove returns -2 on error, so both a failure and a missing row give false.
        int deleteLineCount = remove(whereClause, whereArgs);
        return deleteLineCount > 0;
    }

    /**
     * 更新数据
     */
    public boolean updtateDownloadInfo(SohuDownloadInfo entity) {

        // The entity's own content id picks the rows to overwrite, and every row with that id gets
        // the same values.
        String whereClause = CONTENT_ID + "=?";
        String[] whereArgs = new String[] {
                entity.getContent_id()
        };
        int upDateCount = set(entity, whereClause, whereArgs);
        // False when no row matched or when set returned -2 after an error.
        return upDateCount > 0;
    }

}
