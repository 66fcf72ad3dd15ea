/*
 * Fixed build constants: a release build type, debugging switched off, and a package name.
 */
package app.executor;

public final class StatisticConfig2 {
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG_ENABLED = false;
    public static final String STATISTIC_PACKAGE = "com.oplus.pay.opensdk.statistic";
}
