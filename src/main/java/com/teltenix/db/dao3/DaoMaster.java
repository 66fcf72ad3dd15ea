/*
 * Sets up the greenDAO schema for five ad and download tables at schema version 20.
 * createAllTables runs each DAO's table creation, DevOpenHelper calls it when the database file is
 * first created, and the constructor registers the same five DAO classes so each session made by
 * newDaoSession gets a config for every table.
 */
package com.teltenix.db.dao3;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

public class DaoMaster extends AbstractDaoMaster {
    /**
     * Given to both the open helper and the master; raising it makes the helper treat an existing
     * file as older and call its upgrade path.
     */
    public static final int SCHEMA_VERSION = 20;

    public static void createAllTables(Database db, boolean ifNotExists) {
        MgmiOfflineAdResourceDao.createTable(db, ifNotExists);
        FileDownloadInfoDao.createTable(db, ifNotExists);
        MgmiAdReportinfoDao.createTable(db, ifNotExists);
        MgmiPullRefreshAdDao.createTable(db, ifNotExists);
        MgmiOfflineAdDao.createTable(db, ifNotExists);
    }

    public static abstract class DevOpenHelper extends DatabaseOpenHelper {
        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            
            // ifNotExists is false, so this fails if a table already exists; it depends on
            // onCreate running only for a new file.
            DaoMaster.createAllTables(db, false);
        }
    }

    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        registerDaoClass(MgmiOfflineAdResourceDao.class);
        registerDaoClass(FileDownloadInfoDao.class);
        registerDaoClass(MgmiAdReportinfoDao.class);
        registerDaoClass(MgmiPullRefreshAdDao.class);
        registerDaoClass(MgmiOfflineAdDao.class);
    }
    
    public DaoSession newDaoSession() {
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }
    
    public DaoSession newDaoSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    @Override
    public AbstractDaoSession newSession() {
        return newDaoSession();
    }

    @Override
    public AbstractDaoSession newSession(IdentityScopeType type) {
        return newDaoSession(type);
    }
}
