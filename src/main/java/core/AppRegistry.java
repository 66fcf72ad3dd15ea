package core;

import app.channel3.DatabaseSource;
import config.CacheConfig;

/**
 * Holds the record database and the cache configs that the record repositories and the channel
 * dispatcher read. A queue with no config of its own registered takes the default one.
 */
public class AppRegistry {
    private static final AppRegistry INSTANCE = new AppRegistry();

    private volatile DatabaseSource dbPath;
    private volatile CacheConfig defaultConfig;
    private volatile CacheConfig highAdConfig;
    private volatile CacheConfig batchConfig;
    private volatile CacheConfig otherEventConfig;

    private AppRegistry() {
    }

    public static AppRegistry getInstance() {
        return INSTANCE;
    }

    /**
     * Null until a database source is registered.
     */
    public DatabaseSource getDbPath() {
        return dbPath;
    }

    public void setDbPath(DatabaseSource dbPath) {
        this.dbPath = dbPath;
    }

    public CacheConfig getDefaultConfig() {
        return defaultConfig;
    }

    public void setDefaultConfig(CacheConfig config) {
        this.defaultConfig = config;
    }

    public CacheConfig getHighAdConfig() {
        return highAdConfig != null ? highAdConfig : defaultConfig;
    }

    public void setHighAdConfig(CacheConfig config) {
        this.highAdConfig = config;
    }

    public CacheConfig getBatchConfig() {
        return batchConfig != null ? batchConfig : defaultConfig;
    }

    public void setBatchConfig(CacheConfig config) {
        this.batchConfig = config;
    }

    public CacheConfig getOtherEventConfig() {
        return otherEventConfig != null ? otherEventConfig : defaultConfig;
    }

    public void setOtherEventConfig(CacheConfig config) {
        this.otherEventConfig = config;
    }
}
