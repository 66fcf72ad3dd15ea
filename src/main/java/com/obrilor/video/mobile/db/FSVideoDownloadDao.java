package com.obrilor.video.mobile.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.obrilor.video.logger.FSLogcat;

import java.util.ArrayList;
import java.util.List;

import app.meltenia.PlayDaoFactory;

/**
 * Reads and writes the download table (fs_vendor_download), one row per download id. Created by
 * the dao factory; {@link #init} opens the database when the factory had not been set up yet.
 * All values go in as bind arguments.
 */
public class FSVideoDownloadDao extends FSPlayDao {
    private static final String TAG = "FSVideoDownloadDao";
    public static final String TABLE = "fs_vendor_download";
    private static final String COLUMNS = "downloadId,status,path,resolution,size,done,extras,vid,num,"
            + "downloadType,downloadUrl,cp,access_token,ouid,param,account,fileName,realPath";

    private static volatile FSVideoDownloadDao instance;

    public FSVideoDownloadDao(SQLiteDatabase db) {
        super(db);
    }

    public static FSVideoDownloadDao getInstance() {
        if (instance == null) {
            synchronized (FSVideoDownloadDao.class) {
                if (instance == null) {
                    FSPlayDao dao = null;
                    try {
                        dao = PlayDaoFactory.getInstance().createDao(Dao.FSVideoDownloadDao);
                    } catch (RuntimeException e) {
                        FSLogcat.e(TAG, "createDao failed: " + e.getMessage());
                    }
                    instance = dao instanceof FSVideoDownloadDao ? (FSVideoDownloadDao) dao : new FSVideoDownloadDao(null);
                }
            }
        }
        return instance;
    }

    /** Opens the database through the dao factory if this dao has none yet. */
    public synchronized void init(Context context) {
        if (database != null || context == null) {
            return;
        }
        PlayDaoFactory factory = PlayDaoFactory.getInstance();
        factory.init(context.getApplicationContext());
        FSPlayDao dao = factory.createDao(Dao.FSVideoDownloadDao);
        if (dao != null) {
            database = dao.getDatabase();
        }
    }

    private boolean ready() {
        if (database == null) {
            FSLogcat.d(TAG, "database is not open");
            return false;
        }
        return true;
    }

    public synchronized void insert(FSDbVideoDownloadEntity e) {
        if (e == null || !ready()) {
            return;
        }
        try {
            execute("insert into " + TABLE + " (" + COLUMNS + ") values (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)",
                    new Object[]{nn(e.getDownloadId()), e.getStatus(), nn(e.getPath()), e.getResolution(), e.getSize(),
                            e.getDone(), nn(e.getExtras()), nn(e.getVid()), nn(e.getNum()), e.getDownloadType(),
                            nn(e.getDownloadUrl()), nn(e.getCp()), nn(e.getAccessToken()), nn(e.getOuid()),
                            nn(e.getParam()), nn(e.getAccount()), nn(e.getFileName()), nn(e.getRealPath())});
        } catch (RuntimeException ex) {
            FSLogcat.e(TAG, "insert failed: " + ex.getMessage());
        }
    }

    public synchronized void delete(String downloadId) {
        update("delete from " + TABLE + " where downloadId=?", new Object[]{nn(downloadId)});
    }

    public synchronized void updateStatus(String downloadId, int status) {
        update("update " + TABLE + " set status=? where downloadId=?", new Object[]{status, nn(downloadId)});
    }

    public synchronized void updateProgress(String downloadId, long done) {
        update("update " + TABLE + " set done=? where downloadId=?", new Object[]{done, nn(downloadId)});
    }

    public synchronized void updateExtras(String downloadId, String extras) {
        update("update " + TABLE + " set extras=? where downloadId=?", new Object[]{nn(extras), nn(downloadId)});
    }

    /** Sets the save directory, the file name and the full file path of a task. */
    public synchronized void updateDirAndFilePath(String downloadId, String dirPath, String fileName, String realPath) {
        update("update " + TABLE + " set path=?, fileName=?, realPath=? where downloadId=?",
                new Object[]{nn(dirPath), nn(fileName), nn(realPath), nn(downloadId)});
    }

    private void update(String sql, Object[] args) {
        if (!ready()) {
            return;
        }
        try {
            execute(sql, args);
        } catch (RuntimeException e) {
            FSLogcat.e(TAG, "update failed: " + e.getMessage());
        }
    }

    /** The row of the task, or null when there is none. */
    public synchronized FSDbVideoDownloadEntity queryEntityByDownloadId(String downloadId) {
        if (TextUtils.isEmpty(downloadId)) {
            return null;
        }
        List<FSDbVideoDownloadEntity> list = queryList("select " + COLUMNS + " from " + TABLE + " where downloadId=?",
                new String[]{downloadId});
        return list.isEmpty() ? null : list.get(0);
    }

    public synchronized List<FSDbVideoDownloadEntity> queryAll() {
        return queryList("select " + COLUMNS + " from " + TABLE + " order by _id", null);
    }

    private List<FSDbVideoDownloadEntity> queryList(String sql, String[] args) {
        List<FSDbVideoDownloadEntity> list = new ArrayList<>();
        if (!ready()) {
            return list;
        }
        Cursor c = null;
        try {
            c = query(sql, args);
            while (c.moveToNext()) {
                FSDbVideoDownloadEntity e = new FSDbVideoDownloadEntity();
                e.setDownloadId(c.getString(0));
                e.setStatus(c.getInt(1));
                e.setPath(c.getString(2));
                e.setResolution(c.getInt(3));
                e.setSize(c.getLong(4));
                e.setDone(c.getLong(5));
                e.setExtras(c.getString(6));
                e.setVid(c.getString(7));
                e.setNum(c.getString(8));
                e.setDownloadType(c.getInt(9));
                e.setDownloadUrl(c.getString(10));
                e.setCp(c.getString(11));
                e.setAccessToken(c.getString(12));
                e.setOuid(c.getString(13));
                e.setParam(c.getString(14));
                e.setAccount(c.getString(15));
                e.setFileName(c.getString(16));
                e.setRealPath(c.getString(17));
                list.add(e);
            }
        } catch (RuntimeException ex) {
            FSLogcat.e(TAG, "query failed: " + ex.getMessage());
        } finally {
            if (c != null) {
                c.close();
            }
        }
        return list;
    }

    private static String nn(String s) {
        return s == null ? "" : s;
    }
}
