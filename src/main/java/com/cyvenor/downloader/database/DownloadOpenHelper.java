package com.cyvenor.downloader.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import org.greenrobot.greendao.database.Database;

/**
 * Opens the download database; an older schema is dropped and created anew (the records are a
 * cache of the downloader's tasks).
 */
public class DownloadOpenHelper extends DownloadDaoMaster.DownloadSchemaHelper {

    public DownloadOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        super(context, name, factory);
    }

    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
        DownloadInfoDao.dropTable(db, true);
        onCreate(db);
    }
}
