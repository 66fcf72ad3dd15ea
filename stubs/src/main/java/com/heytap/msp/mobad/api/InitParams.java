/*
 * Stand-in for the MobAd advertising SDK (com.heytap.msp.mobad), which no registry serves.
 * Ad servers are not reached: every load answers that no ad is available, so the app runs its
 * no-ad paths. Nothing is shown, and no impression, click or reward is reported.
 */
package com.heytap.msp.mobad.api;

public class InitParams {
    public final ClassifyByAgeProvider classifyByAgeProvider;
    public final boolean debug;

    private InitParams(Builder b) {
        this.classifyByAgeProvider = b.classifyByAgeProvider;
        this.debug = b.debug;
    }

    public static class Builder {
        private ClassifyByAgeProvider classifyByAgeProvider;
        private boolean debug;

        public Builder setClassifyByAgeProvider(ClassifyByAgeProvider provider) {
            this.classifyByAgeProvider = provider;
            return this;
        }

        public Builder setDebug(boolean debug) {
            this.debug = debug;
            return this;
        }

        public InitParams build() {
            return new InitParams(this);
        }
    }
}
