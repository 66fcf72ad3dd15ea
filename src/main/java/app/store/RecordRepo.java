package app.store;

import android.content.Context;

import config.CacheConfig;

/**
 * A repository of cache records kept in one table of the record database; each kind (encrypted,
 * plain, memory) names its table, its kind byte and how often a record may be retried.
 */
public abstract class RecordRepo {
    private final Context context;
    private final CacheConfig config;

    protected RecordRepo(Context context, CacheConfig config) {
        this.context = context;
        this.config = config;
    }

    public Context getContext() {
        return context;
    }

    public CacheConfig getConfig() {
        return config;
    }

    public abstract String getTableName();

    public abstract byte getKind();

    public abstract byte getRetryLimit();
}
