// Stand-in for the vendor TBL player SDK (com.oplus.tblplayer), which no registry serves: the
// members this project calls. There is no media engine behind it: a player accepts its source,
// reports itself prepared with an unknown (zero) duration, and renders nothing.
package com.oplus.tblplayer.config;

public final class PlayerConfiguration {
    public final int rendererMode;
    public final int extractorMode;
    public final boolean highPerformanceEnabled;
    public final boolean retryWithHttpUrl;
    public final boolean activeReportModeEnabled;

    private PlayerConfiguration(Builder b) {
        rendererMode = b.rendererMode;
        extractorMode = b.extractorMode;
        highPerformanceEnabled = b.highPerformanceEnabled;
        retryWithHttpUrl = b.retryWithHttpUrl;
        activeReportModeEnabled = b.activeReportModeEnabled;
    }

    public static final class Builder {
        private int rendererMode;
        private int extractorMode;
        private boolean highPerformanceEnabled;
        private boolean retryWithHttpUrl;
        private boolean activeReportModeEnabled;

        public Builder setRendererMode(int mode) {
            rendererMode = mode;
            return this;
        }

        public Builder setExtractorMode(int mode) {
            extractorMode = mode;
            return this;
        }

        public Builder setHighPerformanceEnabled(boolean enabled) {
            highPerformanceEnabled = enabled;
            return this;
        }

        public Builder setRetryWithHttpUrl(boolean retry) {
            retryWithHttpUrl = retry;
            return this;
        }

        public Builder setActiveReportModeEnabled(boolean enabled) {
            activeReportModeEnabled = enabled;
            return this;
        }

        public PlayerConfiguration build() {
            return new PlayerConfiguration(this);
        }
    }
}
