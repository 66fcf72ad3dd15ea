/*
 * Supplies the SQL to create a record table that carries an encrypt column, plus the values this
 * RecordRepo subclass overrides: kind code 1, retry limit 3, and a table name taken from the
 * registry's database path.
 */
package app.store;

import android.content.Context;

import core.AppRegistry;
import config.CacheConfig;

/**
 * Record repository whose table carries an encrypt column.
 */
public class EncryptedRecordRepo extends RecordRepo {
    public EncryptedRecordRepo(Context context, CacheConfig config) {
        super(context, config);
    }

    public static String buildCreateTableSql(String tableName) {
        // The table name is joined in unquoted; id is UNIQUE, and retry and encrypt both default
        // to 0.
        return "CREATE TABLE IF NOT EXISTS " + tableName
            + " (_id INTEGER PRIMARY KEY AUTOINCREMENT,id TEXT UNIQUE,value TEXT ,gen_time TEXT , retry INTEGER default 0 , encrypt INTEGER default 0)";
    }

    public static String buildAlterTableSql() {
        // Adds the encrypt column to the table named by the registry database's name.
        return "ALTER TABLE " + AppRegistry.getInstance()
            .getDbPath().getDatabaseName() + " ADD COLUMN encrypt INTEGER default 0";
    }

    @Override
    public byte getKind() {
        return 1;
    }

    @Override
    public byte getRetryLimit() {
        return 3;
    }

    @Override
    public String getTableName() {
        // Returns null when the registry has no database path yet.
        if (AppRegistry.getInstance().getDbPath() == null) {
            return null;
        }
        return AppRegistry.getInstance().getDbPath().getDatabaseName();
    }
}
