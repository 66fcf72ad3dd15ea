/*
 * A RecordRepo variant with kind code 2 and retry limit 3. Its table name comes from the
 * registry's database path, or is null when no path is set.
 */
package app.store;

import android.content.Context;

import core.AppRegistry;
import config.CacheConfig;

public class PlainRecordRepo extends RecordRepo {
    public PlainRecordRepo(Context context, CacheConfig config) {
        super(context, config);
    }

    @Override
    public String getTableName() {
        if (AppRegistry.getInstance().getDbPath() == null) {
            return null;
        }
        return AppRegistry.getInstance().getDbPath().getTableName();
    }

    @Override
    public byte getKind() {
        return 2;
    }

    @Override
    public byte getRetryLimit() {
        return 3;
    }
}
