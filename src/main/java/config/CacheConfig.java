package config;

/**
 * Settings of one record cache: how many records make a batch ready to send.
 */
public class CacheConfig {
    private final int batchSize;

    public CacheConfig(int batchSize) {
        this.batchSize = batchSize;
    }

    public int getBatchSize() {
        return batchSize;
    }
}
