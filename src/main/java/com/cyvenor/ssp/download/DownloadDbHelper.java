/*
 * Opens the download database through the generated DaoOpenHelper and logs creation and upgrades
 * with their version numbers.
 */
package com.cyvenor.ssp.download;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.cyvenor.ssp.download.dao3.DaoMaster;

import org.greenrobot.greendao.database.Database;

public final class DownloadDbHelper extends DaoMaster.DaoOpenHelper {
    private static final String TAG = "DbOpenHelpler";

    public DownloadDbHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        super(context, name, factory);
    }

    @Override
    public void onCreate(Database db) {
        // The parent call runs before the log line, so a failure while creating the schema throws
        // before anything is logged.
        super.onCreate(db);
        BrandUtils.log(TAG, ">>>>>>>>>> onCreate() - version : 1");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // The upgrade work is left wholly to the parent; this override only adds a log line with
        // both version numbers.
        super.onUpgrade(db, oldVersion, newVersion);
        BrandUtils.log(TAG, ">>>>>>>>>> onUpgrade() from version " + oldVersion + " to " + newVersion);
    }
}
