/*
 * Loads a native library in up to three tiers and returns which one worked: 0 for
 * System.loadLibrary, 1 for System.load from the lib folder under the app data directory, and 2
 * for extraction from the APK through BackupLibLoader. Each failed tier logs its error and passes
 * an accumulated message to the next tier. If the last tier fails, its UnsatisfiedLinkError
 * propagates to the caller.
 */
package lib.loader;

import android.content.Context;

import com.rallerel.media.player.pragma.DebugLog;

public class LibLoader {
    /**
     * The three catch branches behave alike and differ only in the label they put into the
     * message; any Throwable, including Errors, leads to retryLoad.
     */
    public static int loadLibrary(Context context, String libName) throws UnsatisfiedLinkError, SecurityException, NullPointerException {
        try {
            DebugLog.i("LibLoader", "loadLibrary " + libName);
            System.loadLibrary(libName);
            DebugLog.i("LibLoader", "loadLibrary " + libName + " success");
        } catch (UnsatisfiedLinkError e) {
            String msg = "" + "loadLibrary UnsatisfiedLinkError " + errorMessage(e);
            DebugLog.e("LibLoader", msg);
            DebugLog.e("LibLoader", "change to retryload");
            DebugLog.i("LibLoader", "retryload " + libName);
            return retryLoad(context, libName, msg);
        } catch (Exception e) {
            String msg = "" + "loadLibrary Exception " + errorMessage(e);
            DebugLog.e("LibLoader", msg);
            DebugLog.e("LibLoader", "change to retryload");
            DebugLog.i("LibLoader", "retryload " + libName);
            return retryLoad(context, libName, msg);
        } catch (Throwable e) {
            String msg = "" + "loadLibrary Throwable " + errorMessage(e);
            DebugLog.e("LibLoader", msg);
            DebugLog.e("LibLoader", "change to retryload");
            DebugLog.i("LibLoader", "retryload " + libName);
            return retryLoad(context, libName, msg);
        }
        return 0;
    }

    public static int retryLoad(Context context, String libName, String loadErrorMessage) throws UnsatisfiedLinkError, SecurityException, NullPointerException {
        try {
            if (loadErrorMessage == null) {
                loadErrorMessage = "";
            }
            // The parent of getFilesDir is the app data directory, so for "foo" the path is <data
            // dir>/lib/libfoo.so.
            String libPath = context.getFilesDir().getParentFile().getAbsolutePath() + "/lib/" + System.mapLibraryName(libName);
            DebugLog.i("LibLoader", "retry Load:" + libPath);
            System.load(libPath);
        } catch (UnsatisfiedLinkError e) {
            String msg = loadErrorMessage + "System.load catch UnsatisfiedLinkError" + errorMessage(e);
            DebugLog.e("LibLoader", msg);
            // The return of 2 is reached only when this call returns normally; its
            // UnsatisfiedLinkError skips the return and leaves retryLoad.
            BackupLibLoader.loadBackup(context, libName, msg);
            return 2;
        } catch (Exception e) {
            String msg = loadErrorMessage + "System.load catch Exception" + errorMessage(e);
            DebugLog.e("LibLoader", msg);
            BackupLibLoader.loadBackup(context, libName, msg);
            return 2;
        } catch (Throwable e) {
            String msg = loadErrorMessage + "System.load catch Throwable" + errorMessage(e);
            DebugLog.e("LibLoader", msg);
            BackupLibLoader.loadBackup(context, libName, msg);
            return 2;
        }

        return 1;
    }


    /**
     * A throwable whose getMessage is null still yields null, which string concatenation prints as
     * "null".
     */
    public static String errorMessage(Throwable tw) {
        return (tw != null) ? tw.getMessage() : "";
    }
}
