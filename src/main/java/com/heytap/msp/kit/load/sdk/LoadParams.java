package com.heytap.msp.kit.load.sdk;

/**
 * How a kit is to be loaded. A negative kit version code means "no fixed version"; a negative API
 * host version means "any". The update-check interval is in milliseconds.
 */
public class LoadParams {
    private final int kitVersionCode;
    private final int kitApiHostVersion;
    private final boolean reInstall;
    private final boolean checkAndInstallKitAsync;
    private final long checkForApiUpdateInterval;

    private LoadParams(Builder builder) {
        this.kitVersionCode = builder.kitVersionCode;
        this.kitApiHostVersion = builder.kitApiHostVersion;
        this.reInstall = builder.reInstall;
        this.checkAndInstallKitAsync = builder.checkAndInstallKitAsync;
        this.checkForApiUpdateInterval = builder.checkForApiUpdateInterval;
    }

    public int getKitVersionCode() {
        return kitVersionCode;
    }

    public int getKitApiHostVersion() {
        return kitApiHostVersion;
    }

    public boolean isReInstall() {
        return reInstall;
    }

    public boolean checkAndInstallKitAsync() {
        return checkAndInstallKitAsync;
    }

    public long getCheckForApiUpdateInterval() {
        return checkForApiUpdateInterval;
    }

    @Override
    public String toString() {
        return "LoadParams{kitVersionCode=" + kitVersionCode + ", kitApiHostVersion=" + kitApiHostVersion
                + ", reInstall=" + reInstall + ", checkAndInstallKitAsync=" + checkAndInstallKitAsync
                + ", checkForApiUpdateInterval=" + checkForApiUpdateInterval + '}';
    }

    public static class Builder {
        private int kitVersionCode = -1;
        private int kitApiHostVersion = -1;
        private boolean reInstall = false;
        private boolean checkAndInstallKitAsync = false;
        private long checkForApiUpdateInterval = 24L * 60 * 60 * 1000;

        public Builder apiHostVersion(int apiHostVersion) {
            this.kitApiHostVersion = apiHostVersion;
            return this;
        }

        public Builder reInstall(boolean reInstall) {
            this.reInstall = reInstall;
            return this;
        }

        public Builder checkAndInstallKitAsync(boolean async) {
            this.checkAndInstallKitAsync = async;
            return this;
        }

        public LoadParams build() {
            return new LoadParams(this);
        }
    }
}
