package com.teltenix.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.teltenix.db.dao3.DaoMaster;
import com.teltenix.db.dao3.FileDownloadInfoDao;
import com.teltenix.db.dao3.MgmiAdReportinfoDao;
import com.teltenix.db.dao3.MgmiOfflineAdDao;
import com.teltenix.db.dao3.MgmiOfflineAdResourceDao;
import com.teltenix.db.dao3.MgmiPullRefreshAdDao;

import org.greenrobot.greendao.database.Database;

/**
 * Opens the SDK's ad database. The tables only cache ads and downloads, so a schema change drops
 * them and creates them anew.
 */
public class MgmiDbHelper extends DaoMaster.DevOpenHelper {

    public MgmiDbHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        super(context, name, factory);
    }

    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
        MgmiOfflineAdResourceDao.dropTable(db, true);
        FileDownloadInfoDao.dropTable(db, true);
        MgmiAdReportinfoDao.dropTable(db, true);
        MgmiPullRefreshAdDao.dropTable(db, true);
        MgmiOfflineAdDao.dropTable(db, true);
        DaoMaster.createAllTables(db, false);
    }
}
