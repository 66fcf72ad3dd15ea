/*
 * Compile-time constants for feedback: debug off, a release build type, a domestic region, and an
 * environment key string.
 */
package feedback;

/**
 * The setting/configuration.
 */

public final class FeedbackConfig {
    /**
     * 是否为debug模式
     */
    public static final boolean DEBUG = false;

     public static final String ENV = "com.coloros.feedback.env";

     public final static String BUILD_TYPE = "release";

    public final static String REGION = "domestic";
}
