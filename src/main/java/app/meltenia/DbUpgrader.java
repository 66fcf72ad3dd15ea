/*
 * Runs a one-time migration from MelteNiaHelper.onUpgrade. upgrade first checks a preference flag.
 * It then reads fs_vendor_download inside a transaction, drops a fixed set of legacy tables, and
 * sets the flag so that later upgrades skip all of it. The Context passed to the constructor is
 * not kept; only the database handle is stored and shared by every method.
 */
package app.meltenia;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.obrilor.playsdk.util.FSPlayPreference;
import com.obrilor.video.logger.FSLogcat;

public class DbUpgrader {
    private static final String TAG = "FSMelteNiaUpgrade";
    public SQLiteDatabase database;

    public DbUpgrader(SQLiteDatabase db, Context context) {
        database = db;
    }

    /**
     * Each drop uses "if exists", so tables that are already gone cause no error. The first
     * statement that throws skips all the drops after it, and the exception is only logged.
     */
    public final void dropOldTables() {
        try {
            database.execSQL("drop table if exists " + "usersubscribe");
            database.execSQL("drop table if exists " + "adconfig");
            database.execSQL("drop table if exists " + "admaterial");
            database.execSQL("drop table if exists " + "loadingadmaterial");
            database.execSQL("drop table if exists " + "playhistoryinfos");
            database.execSQL("drop table if exists " + "pushinfos");
            database.execSQL("drop table if exists " + "searchhistory");
            database.execSQL("drop table if exists " + "localvideofile");
            database.execSQL("drop table if exists " + "localvideokeydir");
        } catch (Exception e) {
            FSLogcat.e(TAG, "deleteOldTables failed when onUpgrade, " + e.getMessage());
        }
    }

    /**
     * The trimmed name is bound as a query parameter, and the method returns true only when
     * sqlite_master counts at least one table with that name. A null argument or any query error
     * gives false.
     */
    public final boolean tableExists(SQLiteDatabase db, String table) {

        if (null == table || null == db) {
            return false;
        }

        Cursor cursor = null;

        try {
            String tableSql = "select count(*) as c from Sqlite_master where type ='table' and name =? ";
            cursor = db.rawQuery(tableSql, new String[]{table.trim()});

            if (cursor.moveToNext()) {
                int count = cursor.getInt(0);
                if (count > 0) {
                    return true;
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The finally block runs on every path, including the early return of true inside the
            // try, so the cursor is always closed.
            if (null != cursor && !cursor.isClosed()) {
                try {
                    cursor.close();
                } catch (Exception e) {
                }
            }
        }
        return false;
    }

    /**
     * Both steps catch their own exceptions, so the flag is set even when a step failed, and that
     * work is not attempted again on a later upgrade.
     */
    public void upgrade() {
        if (FSPlayPreference.getInstance().getBoolean(FSPlayPreference.PreferenceID.PREF_UPGRADE_DATABASE)) {
            return;
        }
        migrateVendorDownloads();
        dropOldTables();
        FSPlayPreference.getInstance().setBoolean(FSPlayPreference.PreferenceID.PREF_UPGRADE_DATABASE, true);
    }

    /**
     * Every fs_vendor_download row is read, newest first by lastupdatesuccesstime and then by
     * updatetime, and each row is handed to migrateRow. All of this runs inside one transaction on
     * the shared database.
     */
    public final void migrateVendorDownloads() {
        Cursor cursor = null;
        try {
            database.beginTransaction();
            if (tableExists(database, "fs_vendor_download")) {
                String sql = "select * from fs_vendor_download order by lastupdatesuccesstime desc, updatetime desc;";
                cursor = database.rawQuery(sql, null);
                if (null != cursor && cursor.getCount() > 0) {
                    while (cursor.moveToNext()) {
                        migrateRow(cursor);
                    }
                }
            }
            // Reached only if nothing above threw; endTransaction then commits, and otherwise it
            // rolls back.
            database.setTransactionSuccessful();
        } catch (Exception e) {

        } finally {
            // The transaction is ended before the cursor is closed, and this happens on both the
            // success path and the exception path.
            database.endTransaction();
            if (null != cursor && !cursor.isClosed()) {
                try {
                    cursor.close();
                } catch (Exception e) {
                }
            }
        }
    }

    public final void migrateRow(Cursor cursor) {

    }

}
