package app.dccsdk;

import android.app.Application;
import android.text.TextUtils;

/**
 * Entry of the DCC (device content cooperation) SDK: the app hands it its id, region and the
 * user's recommendation and advertising choices once per process, after privacy consent.
 */
public final class DccSdk {

    private static volatile DccSdk instance;

    private volatile Application application;
    private volatile DccSdkBuilder.DccConfig config;

    private DccSdk() {
    }

    public static DccSdk getInstance() {
        if (instance == null) {
            synchronized (DccSdk.class) {
                if (instance == null) {
                    instance = new DccSdk();
                }
            }
        }
        return instance;
    }

    /**
     * Keeps the application and configuration; a second call replaces the configuration (for
     * example after the user changed the recommendation switch). A config without a package name
     * takes the application's own.
     */
    public synchronized void init(Application app, DccSdkBuilder.DccConfig config) {
        if (app == null || config == null) {
            throw new IllegalArgumentException("app and config must not be null");
        }
        if (TextUtils.isEmpty(config.getPackageName())) {
            config = new DccSdkBuilder.DccConfig(config.getAppId(), config.getRegion(),
                    config.isEnableRecommendation(), config.isEnableAdvertising(),
                    app.getPackageName(), config.isDebug());
        }
        this.application = app;
        this.config = config;
    }

    public boolean isInitialized() {
        return config != null;
    }

    public Application getApplication() {
        return application;
    }

    public DccSdkBuilder.DccConfig getConfig() {
        return config;
    }

    public static final class DccSdkBuilder {

        private DccSdkBuilder() {
        }

        /** The settings the SDK starts with. */
        public static final class DccConfig {
            private final long appId;
            private final String region;
            private final boolean enableRecommendation;
            private final boolean enableAdvertising;
            private final String packageName;
            private final boolean debug;

            DccConfig(long appId, String region, boolean enableRecommendation,
                      boolean enableAdvertising, String packageName, boolean debug) {
                this.appId = appId;
                this.region = region;
                this.enableRecommendation = enableRecommendation;
                this.enableAdvertising = enableAdvertising;
                this.packageName = packageName;
                this.debug = debug;
            }

            public long getAppId() {
                return appId;
            }

            public String getRegion() {
                return region;
            }

            public boolean isEnableRecommendation() {
                return enableRecommendation;
            }

            public boolean isEnableAdvertising() {
                return enableAdvertising;
            }

            public String getPackageName() {
                return packageName;
            }

            public boolean isDebug() {
                return debug;
            }
        }

        public static final class DccConfigBuilder {
            private final long appId;
            private final String region;
            private final boolean enableRecommendation;
            private final boolean enableAdvertising;
            private final String packageName;
            private boolean debug;

            /**
             * @param packageName the package the service reports for; null for the app's own
             */
            public DccConfigBuilder(long appId, String region, boolean enableRecommendation,
                                    boolean enableAdvertising, String packageName) {
                this.appId = appId;
                this.region = region;
                this.enableRecommendation = enableRecommendation;
                this.enableAdvertising = enableAdvertising;
                this.packageName = packageName;
            }

            public DccConfigBuilder setDebug(boolean debug) {
                this.debug = debug;
                return this;
            }

            public DccConfig build() {
                return new DccConfig(appId, region, enableRecommendation, enableAdvertising,
                        packageName, debug);
            }
        }
    }
}
