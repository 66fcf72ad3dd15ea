/*
 * Loads classes by name from a lazily created PluginLoader and falls back to Class.forName. Under
 * a class-wide lock, getLoader builds either a loader over the shared core package's APK and
 * native libraries or one over CoreConfig's core directory. Both paths store their loader in the
 * same static field, so whichever loader is built first is reused for every later call.
 */
package tbl;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.SystemClock;

import java.io.File;

import plugin.PluginLoader;

public class ClassLoaderUtil {

    private static PluginLoader loader;

    private static PluginLoader createLoader() {
        try {
            if (loader != null) {
                return loader;
            }
            Context context = AppContextHolder.getContext();
            // Without a context nothing is cached, so a call made after setApplication can still
            // build the loader.
            if (context == null) {
                return null;
            }
            loader = new PluginLoader(CoreConfig.getCoreDir(), context.getClassLoader());
            return loader;
        } catch (Exception e) {
            // On any exception the method returns null and leaves loader unset, so the next call
            // tries again.
            LogUtil2.error("TBLSdk.ClassLoader", "createLoader error: " + e.getLocalizedMessage());
            return null;
        }
    }

    private static Class<?> findClass(String className) {
        PluginLoader pluginLoader = getLoader();
        if (pluginLoader != null) {
            return pluginLoader.loadClass(className);
        }
        return null;
    }

    private static PluginLoader createSharedLoader() {
        try {
            if (loader != null) {
                return loader;
            }
            Context context = AppContextHolder.getContext();
            if (context == null) {
                return null;
            }
            // Throws NameNotFoundException when com.test.tbl.core is not installed, and the catch
            // below turns that into a null loader.
            ApplicationInfo applicationInfo = context.getPackageManager().getPackageInfo("com.test.tbl.core", 0).applicationInfo;
            String publicSourceDir = applicationInfo.publicSourceDir;
            String nativeLibraryDir = applicationInfo.nativeLibraryDir;
            // The dex path lists the webview resource APK under the library directory first and
            // the package's own APK second, joined by File.pathSeparator. nativeLibraryDir also
            // serves as the native search path.
            loader = new PluginLoader(PrefsStore.joinPath(nativeLibraryDir, PrefsStore.toNativeLibName("tbl_webview_res.apk")) + File.pathSeparator + publicSourceDir, nativeLibraryDir, context.getClassLoader());
            return loader;
        } catch (Exception e) {
            LogUtil2.error("TBLSdk.ClassLoader", "createLoaderForShared error: " + e.getLocalizedMessage());
            return null;
        }
    }

    public static Class<?> loadClass(String className) {
        long elapsedRealtime = SystemClock.elapsedRealtime();
        Class<?> clazz = findClass(className);
        if (clazz == null) {
            clazz = loadSystemClass(className);
        }
        if (clazz != null) {
            // Time is logged only when a class was found. A null result means neither the plugin
            // loader nor Class.forName found it.
            LogUtil2.debug("TBLSdk.ClassLoader", "Time of loadClass: " + (SystemClock.elapsedRealtime() - elapsedRealtime) + " ms, " + className);
        }
        return clazz;
    }

    private static PluginLoader getLoader() {
        synchronized (ClassLoaderUtil.class) {
            if (CoreConfig.useSharedCore()) {
                return createSharedLoader();
            }
            return createLoader();
        }
    }

    private static Class<?> loadSystemClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            return null;
        }
    }
}
