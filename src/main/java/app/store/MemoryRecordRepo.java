/*
 * A RecordRepo variant with kind code 3 and retry limit 2. Its table name is the schema name of
 * the registry's database source, or null when no source is set.
 */
package app.store;

import android.content.Context;

import app.channel3.DatabaseSource;
import core.AppRegistry;
import config.CacheConfig;

public class MemoryRecordRepo extends RecordRepo {
    @Override
    public String getTableName() {
        DatabaseSource dbPath = AppRegistry.getInstance().getDbPath();
        return dbPath != null ? dbPath.getSchemaName() : null;
    }

    public MemoryRecordRepo(Context context, CacheConfig config) {
        super(context, config);
    }

    @Override
    public byte getKind() {
        return 3;
    }

    @Override
    public byte getRetryLimit() {
        return 2;
    }
}
