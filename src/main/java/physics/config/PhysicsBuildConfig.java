/*
 * Compile-time constants marking a release build with debug off, plus its package name.
 */
package physics.config;

public final class PhysicsBuildConfig {
    public static final boolean DEBUG = false;
    public static final String PACKAGE_NAME = "com.oplus.physicsengine";
    public static final String BUILD_TYPE = "release";
}
