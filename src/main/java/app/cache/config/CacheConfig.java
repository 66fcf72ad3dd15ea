package app.cache.config;

/** The shield's verification cache (SignatureVerifier): how many packages' entries it keeps. */
public final class CacheConfig {
    public static final int MAX_CACHE_SIZE = 64;

    private CacheConfig() {
    }
}
