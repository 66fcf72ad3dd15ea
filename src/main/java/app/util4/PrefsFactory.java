/*
 * Creates PrefsStore instances bound to one of two named preference files or to the store's
 * default one. Each getter builds a new instance on every call, with no caching. The no-argument
 * forms take the context from AppContextHolder's application context.
 */
package app.util4;

import android.content.Context;

import androidx.annotation.NonNull;

import app.AppContextHolder;
import app.prefstore.PrefsStore;

public final class PrefsFactory extends PrefsStore {
    /**
     * webpro相关
     */
    private static final String WEBPRO_PREFS_FILE = "webpro_sp_file";

    /**
     * uc 相关
     */
    private static final String UC_UWS_PREFS_FILE = "uc_uws_sp_file";

    /**
     * Passes the file name constant through to PrefsStore; the one-argument constructor below
     * leaves the choice of file to PrefsStore.
     */
    private PrefsFactory(@NonNull Context context, String name) {
        super(context, name);
    }

    private PrefsFactory(@NonNull Context context) {
        super(context);
    }

    /**
     * web Pro相关配置
     */
    public static PrefsFactory getWebProPrefs() {
        return getWebProPrefs(AppContextHolder.getInstance().getAppContext());
    }

    public static PrefsFactory getWebProPrefs(@NonNull Context context) {
        return new PrefsFactory(context, WEBPRO_PREFS_FILE);
    }


    public static PrefsFactory getDefaultPrefs() {
        return getDefaultPrefs(AppContextHolder.getInstance().getAppContext());
    }

    public static PrefsFactory getDefaultPrefs(@NonNull Context context) {
        return new PrefsFactory(context);
    }

    public static PrefsFactory getUcUwsPrefs() {
        return getUcUwsPrefs(AppContextHolder.getInstance().getAppContext());
    }

    public static PrefsFactory getUcUwsPrefs(@NonNull Context context) {
        return new PrefsFactory(context, UC_UWS_PREFS_FILE);
    }
}
