/*
 * Build constants: an application identifier, a build type label and a debug flag, here false.
 */
package app.metrics.config;

public final class LiveMetricsConfig {
    public static final String APPLICATION_ID = "com.bytedance.android.livemetrics";
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;
}
