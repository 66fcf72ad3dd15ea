// Stand-in for the app store's external download SDK (com.heytap.market.external.download.*),
// which no registry serves. No store is reachable here: the helper gives no manager, so the
// caller's market downloader reports itself unsupported.
package com.heytap.market.external.download.client.api;

import android.content.Context;

public class MarketDownloadConfig {
    public final Context context;
    public final String enterId;
    public final String secret;
    public final String basePkgName;
    public final boolean logEnable;
    public final float notifyIntervalPercent;
    public final long notifyIntervalSize;
    public final long notifyIntervalTime;
    public final ForegroundChecker foregroundChecker;

    private MarketDownloadConfig(Builder b) {
        context = b.context;
        enterId = b.enterId;
        secret = b.secret;
        basePkgName = b.basePkgName;
        logEnable = b.logEnable;
        notifyIntervalPercent = b.notifyIntervalPercent;
        notifyIntervalSize = b.notifyIntervalSize;
        notifyIntervalTime = b.notifyIntervalTime;
        foregroundChecker = b.foregroundChecker;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {
        private Context context;
        private String enterId;
        private String secret;
        private String basePkgName;
        private boolean logEnable;
        private float notifyIntervalPercent;
        private long notifyIntervalSize;
        private long notifyIntervalTime;
        private ForegroundChecker foregroundChecker;

        public Builder context(Context v) { context = v; return this; }
        public Builder enterId(String v) { enterId = v; return this; }
        public Builder secret(String v) { secret = v; return this; }
        public Builder basePkgName(String v) { basePkgName = v; return this; }
        public Builder logEnable(boolean v) { logEnable = v; return this; }
        public Builder notifyIntervalPercent(float v) { notifyIntervalPercent = v; return this; }
        public Builder notifyIntervalSize(long v) { notifyIntervalSize = v; return this; }
        public Builder notifyIntervalTime(long v) { notifyIntervalTime = v; return this; }
        public Builder foregroundChecker(ForegroundChecker v) { foregroundChecker = v; return this; }

        public MarketDownloadConfig build() {
            return new MarketDownloadConfig(this);
        }
    }
}
