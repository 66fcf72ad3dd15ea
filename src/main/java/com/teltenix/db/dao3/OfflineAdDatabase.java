/*
 * Keeps one process-wide greenDAO session on the database named MGMI_PHONE and hands out three of
 * its DAOs. getInstance builds the instance once, using double-checked locking on a volatile
 * field. Construction opens the database through MgmiDbHelper and starts a session from a new
 * DaoMaster.
 */
package com.teltenix.db.dao3;

import android.content.Context;

import com.teltenix.db.MgmiDbHelper;

import org.greenrobot.greendao.database.Database;

public class OfflineAdDatabase {

    private MgmiDbHelper databaseHelper;
    private DaoSession daoSession;

    private static volatile OfflineAdDatabase instance;
    private Database database;

    public OfflineAdDatabase(Context context) {
        init(context);
    }

    /**
     * Only the first caller's Context is used; later ones are ignored once instance is set.
     */
    public static OfflineAdDatabase getInstance(Context context) {
        if (instance == null) {
            synchronized (OfflineAdDatabase.class) {
                if (instance == null) {
                    instance = new OfflineAdDatabase(context);
                }
            }
        }

        return instance;
    }

    private void init(Context context) {
        databaseHelper = new MgmiDbHelper(context, "MGMI_PHONE", null); //获取到操作数据库的对象
        database = databaseHelper.getReadableDb(); // 获取数据库
        daoSession = new DaoMaster(database).newDaoSession();
    }

    public MgmiOfflineAdResourceDao getMgmiOfflineAdResourceDao() {
        return daoSession.getMgmiOfflineAdResourceDao();
    }

    public MgmiOfflineAdDao getMgmiOfflineAdDao() { return daoSession.getMgmiOfflineAdDao(); }

    public FileDownloadInfoDao getFileDownloadInfoDao() {
        return daoSession.getFileDownloadInfoDao();
    }
}
