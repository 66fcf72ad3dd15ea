package com.heytap.msp.opos.cmn.api.params;

import com.ixtavio.cmn.jsapi.safe.api.StatReporter;

/**
 * Parameters of the common SDK's kit load: how long callers wait for the kit (milliseconds) and
 * the host's reporter that receives the SDK's statistics (none by default).
 */
public class LoadKitParams {
    public final long timeOut;
    public final StatReporter statReporter;

    private LoadKitParams(Builder builder) {
        this.timeOut = builder.timeOut;
        this.statReporter = builder.statReporter;
    }

    @Override
    public String toString() {
        return "LoadKitParams{timeOut=" + timeOut + ", statReporter=" + statReporter + '}';
    }

    public static class Builder {
        private long timeOut = 5000L;
        private StatReporter statReporter;

        public Builder setTimeOut(long timeOut) {
            this.timeOut = timeOut;
            return this;
        }

        public Builder setStatReporter(StatReporter statReporter) {
            this.statReporter = statReporter;
            return this;
        }

        public LoadKitParams build() {
            return new LoadKitParams(this);
        }
    }
}
