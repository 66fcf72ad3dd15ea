/*
 * Returns platform storage directories as untyped Objects, taken from EnvironmentWrapper or from
 * static methods of android.os.OppoBaseEnvironment reached by reflection. The per-user external
 * storage path needs two calls in order: createUserEnvironment builds a wrapper, which is then
 * passed to getUserExternalStorageDirectory. The four reflective getters go through
 * OppoDirectories, whose fields are bound when that class is first initialized.
 */
package app.compat.os;

import com.color.inner.os.EnvironmentWrapper;
import com.oplus.utils.reflect.RefClass;
import com.oplus.utils.reflect.RefMethod;

import java.io.File;

/**
 * Environment helpers backed by the ColorOS {@code EnvironmentWrapper} and by reflection.
 */
public class EnvironmentCompat {

    /**
     * The wrapper is returned as Object so callers need no ColorOS types; keep it only to pass
     * back to getUserExternalStorageDirectory.
     */
    public static Object createUserEnvironment(int userID){
        return new EnvironmentWrapper.UserEnvironmentWrapper(userID);
    }

    public static Object getVendorDirectory() {
        return EnvironmentWrapper.getVendorDirectory();
    }

    public static Object getUserExternalStorageDirectory(Object environment) {
        // A value not made by createUserEnvironment fails this cast with ClassCastException; null
        // passes the cast and then fails on the call.
        EnvironmentWrapper.UserEnvironmentWrapper wrapper = (EnvironmentWrapper.UserEnvironmentWrapper) environment;
        return wrapper.getExternalStorageDirectory();
    }

    public static Object getCustomDirectory() {
        // The bound method is static, so call receives a null target; the result is the File it
        // returns, typed as Object.
        return OppoDirectories.getOppoCustomDirectory().call(null);
    }

    public static Object getEngineerDirectory() {
        return OppoDirectories.getOppoEngineerDirectory().call(null);
    }

    public static Object getProductDirectory() {
        return OppoDirectories.getOppoProductDirectory().call(null);
    }

    public static Object getVersionDirectory() {
        return OppoDirectories.getOppoVersionDirectory().call(null);
    }

    public static class OppoDirectories {

        // Bound by field name to the static methods of android.os.OppoBaseEnvironment
        private static RefMethod<File> getOppoCustomDirectory;
        private static RefMethod<File> getOppoProductDirectory;
        private static RefMethod<File> getOppoEngineerDirectory;
        private static RefMethod<File> getOppoVersionDirectory;

        static {
            RefClass.load(OppoDirectories.class, "android.os.OppoBaseEnvironment");
        }

        public static RefMethod getOppoCustomDirectory() {
            return getOppoCustomDirectory;
        }

        public static RefMethod getOppoProductDirectory() {
            return getOppoProductDirectory;
        }

        public static RefMethod getOppoEngineerDirectory() {
            return getOppoEngineerDirectory;
        }

        public static RefMethod getOppoVersionDirectory() {
            return getOppoVersionDirectory;
        }
    }
}
