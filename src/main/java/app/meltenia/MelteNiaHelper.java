/*
 * Opens obrilor_play.db at version 4 and defines three tables: fs_vendor_download, fs_data_report
 * and fs_download_media_info. onCreate builds them for a new database. onUpgrade builds the same
 * tables and then runs DbUpgrader, but only when the target version is 4. The context is kept only
 * to pass it to DbUpgrader.
 */
package app.meltenia;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.obrilor.video.logger.FSLogcat;

public class MelteNiaHelper extends SQLiteOpenHelper {
    private static final String DATABASE_NAME = "obrilor_play.db";
    /**
     * Changing this number makes SQLiteOpenHelper call onUpgrade, but onUpgrade does nothing
     * unless the new version equals 4.
     */
    private static final int DATABASE_VERSION = 4;
    private static final String TAG = "FSMelteNiaObrilor";

    public Context context;

    public MelteNiaHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        this.context = context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        try {
            // "if not exists" makes a repeat harmless. Errors here are only logged, so the
            // database can open with tables missing. Column positions in fs_data_report and
            // fs_download_media_info are relied on by the positional reads in the two DAOs.
            db.execSQL("create table if not exists fs_vendor_download(_id           \t\t integer primary key autoincrement,downloadId           varchar(128) not null default '',status             \t integer not null default 5,path             \t varchar(512) not null,resolution           integer not null default 0,size           \t \t long not null default 0,done            \t long not null default 0,extras            \t varchar(512) not null,vid            \t \t varchar(32) not null default '',num            \t \t varchar(8) not null default '0',downloadType         integer not null default 0,downloadUrl          varchar(128) not null default '',cp            \t     varchar(32) not null default '',access_token         varchar(128) not null default '',ouid            \t varchar(128) not null default '',param            \t varchar(128) not null default '',account\t\t\t \t varchar(128) not null default '',fileName\t\t\t varchar(128) not null default '',realPath\t\t     varchar(512) not null default '');");

            db.execSQL("create table if not exists fs_data_report(_id           \t\t integer primary key autoincrement,report_time           \t \t long not null default 0,report_type           integer not null default 0,report_data            \t varchar(512) not null);");

            db.execSQL("create table if not exists fs_download_media_info(_id           \t\t integer primary key autoincrement,uniqueId           \t \t varchar(512) not null,mediaInfo           TEXT not null default '');");
        } catch (Exception e) {
            FSLogcat.e(TAG, "Error in onCreate !");
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // For example, moving from 3 to 4 runs this block, while a target of 5 would skip it
        // entirely.
        if (newVersion == 4) {
            try {
                db.execSQL("create table if not exists fs_vendor_download(_id           \t\t integer primary key autoincrement,downloadId           varchar(128) not null default '',status             \t integer not null default 5,path             \t varchar(512) not null,resolution           integer not null default 0,size           \t \t long not null default 0,done            \t long not null default 0,extras            \t varchar(512) not null,vid            \t \t varchar(32) not null default '',num            \t \t varchar(8) not null default '0',downloadType         integer not null default 0,downloadUrl          varchar(128) not null default '',cp            \t     varchar(32) not null default '',access_token         varchar(128) not null default '',ouid            \t varchar(128) not null default '',param            \t varchar(128) not null default '',account\t\t\t \t varchar(128) not null default '',fileName\t\t\t varchar(128) not null default '',realPath\t\t     varchar(512) not null default '');");

                db.execSQL("create table if not exists fs_data_report(_id           \t\t integer primary key autoincrement,report_time           \t \t long not null default 0,report_type           integer not null default 0,report_data            \t varchar(512) not null);");

                db.execSQL("create table if not exists fs_download_media_info(_id           \t\t integer primary key autoincrement,uniqueId           \t \t varchar(512) not null,mediaInfo           TEXT not null default '');");

                // Runs after the tables exist. DbUpgrader checks its own preference flag, so its
                // work happens at most once even if this block runs again.
                new DbUpgrader(db, context).upgrade();
            } catch (Exception e) {
                FSLogcat.e(TAG, "Error in onUpgrade !");
                // Unlike onCreate, the error is rethrown. The upgrade then fails, and
                // SQLiteOpenHelper leaves the stored version unchanged, so the upgrade is tried
                // again on the next open.
                throw new RuntimeException(e);
            }
        }
    }
}
