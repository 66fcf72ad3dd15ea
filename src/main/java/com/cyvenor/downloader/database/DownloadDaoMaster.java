/*
 * Sets up the greenDAO schema of the download database, whose only table comes from
 * DownloadInfoDao, and hands out sessions over one opened Database. The schema version 2 is passed
 * both to the master and to DownloadSchemaHelper. The open helper compares that number with the
 * version stored in the file to decide whether an upgrade runs, so both values must change
 * together.
 */
package com.cyvenor.downloader.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

public class DownloadDaoMaster extends AbstractDaoMaster {

    /**
     * Creates underlying database table using DAOs.
     */
    public static void createAllTables(Database db, boolean ifNotExists) {
        DownloadInfoDao.createTable(db, ifNotExists);
    }

    public DownloadDaoMaster(Database db) {
        super(db, 2);
        // Builds the DaoConfig that every newSession call later clones.
        registerDaoClass(DownloadInfoDao.class);
    }

    public DownloadDaoSession newSession() {
        // Session scope makes a session return the same object when it loads the same key twice.
        return new DownloadDaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    public DownloadDaoSession newSession(IdentityScopeType type) {
        return new DownloadDaoSession(db, type, daoConfigMap);
    }

    public static abstract class DownloadSchemaHelper extends DatabaseOpenHelper {

        public DownloadSchemaHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, 2);
        }

        @Override
        public void onCreate(Database db) {
            // onCreate runs only on a fresh database file, so a plain CREATE TABLE without IF NOT
            // EXISTS is expected to succeed.
            createAllTables(db, false);
        }
    }

}
