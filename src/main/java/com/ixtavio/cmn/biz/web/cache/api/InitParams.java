/*
 * Holds the fixed settings for starting the web view cache: a local cache size in bytes and a
 * worker thread count. Callers set values on the nested Builder, whose setters clamp each value
 * into a fixed range, and then call build(), which copies the builder's current values into final
 * fields.
 */
package com.ixtavio.cmn.biz.web.cache.api;

/**
 * WebViewCache初始化所需参数
 */
public class InitParams {
    // 本地缓存大小 Byte。
    public final long cacheSize;
    // 缓存工作线程数
    public final int cacheThreadNum;

    private InitParams(Builder builder) {
        this.cacheSize = builder.cacheSize;
        this.cacheThreadNum = builder.cacheThreadNum;
    }

    /**
     * {@link InitParams} 构造者
     */
    public static class Builder {
        /**
         * 200 * 1024 * 1024 = 209,715,200 fits in an int, so int arithmetic is enough before the
         * value widens to long.
         */
        private static final long DEFAULT_CACHE_SIZE = 200 * 1024 * 1024;  // 200MB
        private static final long MIN_CACHE_SIZE = 20 * 1024 * 1024;       // 20MB
        /**
         * The 5L literal forces long multiplication, because 5 * 1024^3 = 5,368,709,120 would
         * overflow int.
         */
        private static final long MAX_CACHE_SIZE = 5L * 1024 * 1024 * 1024; // 5GB
        private static final int DEFAULT_CACHE_THREAD_NUM = 1;
        private static final int MIN_CACHE_THREAD_NUM = 1;
        private static final int MAX_CACHE_THREAD_NUM = 1;

        private long cacheSize = DEFAULT_CACHE_SIZE;
        private int cacheThreadNum = DEFAULT_CACHE_THREAD_NUM;

        public Builder setCacheSize(long cacheSize) {
            // Out-of-range sizes are clamped, not rejected: 0 or a negative value becomes 20 MB,
            // and 10 GB becomes 5 GB.
            if (cacheSize < MIN_CACHE_SIZE) {
                this.cacheSize = MIN_CACHE_SIZE;
            } else if (cacheSize > MAX_CACHE_SIZE) {
                this.cacheSize = MAX_CACHE_SIZE;
            } else {
                this.cacheSize = cacheSize;
            }
            return this;
        }

        public Builder setCacheThreadNum(int cacheThreadNum) {
            // The minimum and maximum are both 1, so any input, including 0 or 8, yields exactly
            // one thread.
            if (cacheThreadNum < MIN_CACHE_THREAD_NUM) {
                this.cacheThreadNum = MIN_CACHE_THREAD_NUM;
            } else if (cacheThreadNum > MAX_CACHE_THREAD_NUM) {
                this.cacheThreadNum = MAX_CACHE_THREAD_NUM;
            } else {
                this.cacheThreadNum = cacheThreadNum;
            }
            return this;
        }

        public InitParams build() {
            return new InitParams(this);
        }
    }
}
