// Stand-in for the app store's external download SDK (com.heytap.market.external.download.*),
// which no registry serves. No store is reachable here: the helper gives no manager, so the
// caller's market downloader reports itself unsupported.
package com.heytap.market.external.download.api;

public class MarketDownloadRequest {
    public final String pkgName;
    public final String statModule;
    public final String adChannel;
    public final String statTraceId;
    public final boolean isReserve;
    public final String token;
    public final String trackContent;
    public final String trackRef;
    public final boolean allowCta;

    private MarketDownloadRequest(Builder b) {
        pkgName = b.pkgName;
        statModule = b.statModule;
        adChannel = b.adChannel;
        statTraceId = b.statTraceId;
        isReserve = b.isReserve;
        token = b.token;
        trackContent = b.trackContent;
        trackRef = b.trackRef;
        allowCta = b.allowCta;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    @Override
    public String toString() {
        return "MarketDownloadRequest{pkgName=" + pkgName + ", statModule=" + statModule + ", isReserve=" + isReserve + "}";
    }

    public static class Builder {
        private String pkgName;
        private String statModule;
        private String adChannel;
        private String statTraceId;
        private boolean isReserve;
        private String token;
        private String trackContent;
        private String trackRef;
        private boolean allowCta;

        public Builder pkgName(String v) { pkgName = v; return this; }
        public Builder statModule(String v) { statModule = v; return this; }
        public Builder adChannel(String v) { adChannel = v; return this; }
        public Builder statTraceId(String v) { statTraceId = v; return this; }
        public Builder isReserve(boolean v) { isReserve = v; return this; }
        public Builder token(String v) { token = v; return this; }
        public Builder trackContent(String v) { trackContent = v; return this; }
        public Builder trackRef(String v) { trackRef = v; return this; }
        public Builder allowCta(boolean v) { allowCta = v; return this; }

        public MarketDownloadRequest build() {
            return new MarketDownloadRequest(this);
        }
    }
}
