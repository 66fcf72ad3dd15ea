/*
 * Immutable player options: a builder holds the values and the private constructor copies them
 * into final fields.
 */
package com.rallerel.imgo.b;

public class PlayerOptions {
    private PlayerOptions(Builder builder) {
        enableSeek = builder.enableSeek;
        enableCache = builder.enableCache;
        forceLandscape = builder.forceLandscape;
        showControls = builder.showControls;
        retryCount = builder.retryCount;
        enableAnalytics = builder.enableAnalytics;
    }
    public static Builder newBuilder() {
        return new Builder();
    }
    /**
     * Defaults apply as declared: enableSeek and enableCache false, forceLandscape false,
     * showControls true, retryCount 0 and enableAnalytics true. newBuilder().build() gives exactly
     * these, and NetworkPlayState falls back to this build.
     */
    public final static class Builder {
        private boolean enableSeek;
        private boolean enableCache;
        private boolean forceLandscape = false;
        private boolean showControls = true;
        private int retryCount;
        private boolean enableAnalytics = true;

        public PlayerOptions build() {
            return new PlayerOptions(this);
        }
    }

    public final boolean enableSeek;
    public final boolean enableCache;
    public final boolean forceLandscape;
    public final boolean showControls;
    public final int retryCount;
    public final boolean enableAnalytics;

}
