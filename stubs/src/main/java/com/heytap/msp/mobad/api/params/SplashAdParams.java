/*
 * Stand-in for the MobAd advertising SDK (com.heytap.msp.mobad), which no registry serves.
 * Ad servers are not reached: every load answers that no ad is available, so the app runs its
 * no-ad paths. Nothing is shown, and no impression, click or reward is reported.
 */
package com.heytap.msp.mobad.api.params;

public class SplashAdParams {
    public final long fetchTimeout;

    private SplashAdParams(Builder b) {
        this.fetchTimeout = b.fetchTimeout;
    }

    public static class Builder {
        private long fetchTimeout;

        public Builder setFetchTimeout(long fetchTimeout) {
            this.fetchTimeout = fetchTimeout;
            return this;
        }

        public Builder setShowPreLoadPage(boolean show) {
            return this;
        }

        public Builder setBottomArea(android.view.View bottomArea) {
            return this;
        }

        public SplashAdParams build() {
            return new SplashAdParams(this);
        }
    }
}
