package com.ixtavio.mobad.core;

/**
 * The SDK's start parameters (see ServiceManager2.start), read by UserInfoProvider. Built with
 * InitParamsBuilder; unset strings stay null, unset numbers and flags stay 0 and false.
 */
public final class InitParams2 {
    public final boolean debug;
    public final String appId;
    public final String appKey;
    public final int appCode;
    public final String pkgName;
    public final String appName;
    public final boolean healthy;
    public final boolean locAllowed;
    public final boolean gpsAllowed;
    public final int appStatus;
    public final int envType;
    public final String region;
    /** Start settings ServiceManager2 hands on to the SDK's modules; no start path sets them. */
    public final String bootConfig = null;
    public final String providerConfig = null;
    public final int providerFlag = 0;
    public final String adExtra = null;
    public final int preloadDays = 0;

    private InitParams2(InitParamsBuilder builder) {
        this.debug = builder.debug;
        this.appId = builder.appId;
        this.appKey = builder.appKey;
        this.appCode = builder.appCode;
        this.pkgName = builder.pkgName;
        this.appName = builder.appName;
        this.healthy = builder.healthy;
        this.locAllowed = builder.locAllowed;
        this.gpsAllowed = builder.gpsAllowed;
        this.appStatus = builder.appStatus;
        this.envType = builder.envType;
        this.region = builder.region;
    }

    public static final class InitParamsBuilder {
        private boolean debug;
        private String appId;
        private String appKey;
        private int appCode;
        private String pkgName;
        private String appName;
        private boolean healthy;
        private boolean locAllowed;
        private boolean gpsAllowed;
        private int appStatus;
        private int envType;
        private String region;

        public InitParamsBuilder setDebug(boolean debug) {
            this.debug = debug;
            return this;
        }

        public InitParamsBuilder setAppId(String appId) {
            this.appId = appId;
            return this;
        }

        public InitParamsBuilder setAppKey(String appKey) {
            this.appKey = appKey;
            return this;
        }

        public InitParamsBuilder setAppCode(int appCode) {
            this.appCode = appCode;
            return this;
        }

        public InitParamsBuilder setPkgName(String pkgName) {
            this.pkgName = pkgName;
            return this;
        }

        public InitParamsBuilder setAppName(String appName) {
            this.appName = appName;
            return this;
        }

        public InitParamsBuilder setHealthy(boolean healthy) {
            this.healthy = healthy;
            return this;
        }

        public InitParamsBuilder setLocAllowed(boolean locAllowed) {
            this.locAllowed = locAllowed;
            return this;
        }

        public InitParamsBuilder setGpsAllowed(boolean gpsAllowed) {
            this.gpsAllowed = gpsAllowed;
            return this;
        }

        public InitParamsBuilder setAppStatus(int appStatus) {
            this.appStatus = appStatus;
            return this;
        }

        public InitParamsBuilder setEnvType(int envType) {
            this.envType = envType;
            return this;
        }

        public InitParamsBuilder setRegion(String region) {
            this.region = region;
            return this;
        }

        public InitParams2 build() {
            return new InitParams2(this);
        }
    }
}
