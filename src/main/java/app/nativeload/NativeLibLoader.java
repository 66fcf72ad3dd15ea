/*
 * Loads the native library, first from an optional directory with a CPU ABI subfolder and then
 * through the system loader. The shared loaded flag records the last outcome. appContext and
 * libDirectory must be set before loadLibrary for the directory path to be tried.
 */
package app.nativeload;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;

public class NativeLibLoader {
    public static boolean loaded = false;
    public static Context appContext = null;
    public static String libDirectory = "";

    public static synchronized boolean loadLibrary() {
        // The directory is retried on every call, even after a successful load, before the loaded
        // flag is checked.
        if (loadFromDirectory(libDirectory)) {
            return true;
        }
        if (loaded) {
            return true;
        }
        try {
            System.loadLibrary("mgds");
            loaded = true;
        } catch (final UnsatisfiedLinkError e) {
            loaded = false;
        }
        return loaded;
    }

    public static boolean loadFromDirectory(String directory) {
        if (TextUtils.isEmpty(directory)) {
            return false;
        }
        try {
            final String cpuAbi = CpuAbiHelper.getPrimaryAbi(appContext);
            if (TextUtils.isEmpty(cpuAbi)) {
                return false;
            }
            if (!directory.endsWith(File.separator)) {
                directory += File.separator;
            }
            // For a directory of "/data/libs" and an ABI of "arm64-v8a", this loads
            // "/data/libs/arm64-v8a/libmgds.so".
            System.load(directory + cpuAbi + File.separator + "libmgds" + ".so");
            loaded = true;
            return loaded;
        } catch (final UnsatisfiedLinkError ignored) {
            // A failure clears loaded, so loadLibrary falls through to System.loadLibrary.
            loaded = false;
            return loaded;
        }
    }

}
