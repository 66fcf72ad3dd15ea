package app.util5;

import android.content.Context;

import androidx.annotation.NonNull;

import proxy.ContextHolder;
import app.prefstore.PrefsStore;

/**
 * 配置文件工厂，创建或获取同一个配置文件
 *
 */

public final class PrefsFactory extends PrefsStore {

    private static final String UC_UWS_FILE = "uc_uws_sp_file";
    private static final String WEB_PRO_FILE = "webpro_sp_file";

    private PrefsFactory(@NonNull Context context, String prefsFile) {
        super(context, prefsFile);
    }

    private PrefsFactory(@NonNull Context context) {
        super(context);
    }

    /**
     * 获取配置文件{@link #WEB_PRO_FILE}
     *
     * @return 操作 sp 的帮助类
     */
    public static PrefsFactory getWebPrefs() {
        return getWebPrefs(ContextHolder.getContext());
    }

    /**
     * 获取配置文件{@link #WEB_PRO_FILE}
     *
     * @param context
     *         上下文信息
     * @return 操作 sp 的帮助类
     */
    public static PrefsFactory getWebPrefs(@NonNull Context context) {
        return new PrefsFactory(context, WEB_PRO_FILE);
    }

    /**
     * 获取默认配置文件
     *
     * @return 操作 sp 的帮助类
     */
    public static PrefsFactory getDefaultPrefs() {
        return getDefaultPrefs(ContextHolder.getContext());
    }

    /**
     * 获取默认配置文件
     *
     * @param context
     *         上下文信息
     * @return 操作 sp 的帮助类
     */
    public static PrefsFactory getDefaultPrefs(@NonNull Context context) {
        return new PrefsFactory(context);
    }

    /**
     * 获取配置文件，使用 {@link #UC_UWS_FILE} 作为配置文件名
     *
     * @return 操作 sp 的帮助类
     */
    public static PrefsFactory getUcUwsPrefs() {
        return getUcUwsPrefs(ContextHolder.getContext());
    }

    /**
     * 获取配置文件，使用 {@link #UC_UWS_FILE} 作为配置文件名
     *
     * @param context
     *         上下文对象
     * @return 操作 sp 的帮助类
     */
    public static PrefsFactory getUcUwsPrefs(@NonNull Context context) {
        return new PrefsFactory(context, UC_UWS_FILE);
    }
}
