/*
 * Keeps an activity's font scale in line with the follow-system preference from PrefsHelper.
 * getSystemFontScale reads the activity manager's Configuration, by binder or reflection,
 * defaulting to 1.0; handleConfigurationChanged syncs a FontScaleProxy2 and Resources with a new
 * scale and recreates the activity; getResources pins the scale to 1 when following the system is
 * off.
 */
package app.fontscale

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import androidx.fragment.app.FragmentActivity
import app.log4.YoliLog
import app.pref.PrefsHelper
import com.heytap.webview.extension.theme.H5ThemeHelper
import com.heytap.yoli.component.utils.OsVersionUtils
import com.oplus.wrapper.app.IActivityManager
import com.oplus.wrapper.os.ServiceManager
import java.lang.reflect.InvocationTargetException

object FontScaleUtils {
    const val TAG = "FontScaleUtils"

    /**
     * 获取系统当前的字体缩放系数
     *
     * @return 字体缩放系数
     */
    @JvmStatic
    fun getSystemFontScale(): Float {
        // Fallback scale when reflection fails or the manager is null.
        var fontScale = 1f
        val systemFontScale: Float
        // 新系统版本直接通过系统服务读取配置，否则走反射
        if (OsVersionUtils.isAtLeast(33, 26, 1)) {
            // Reads fontScale from the activity manager's current Configuration, found through
            // ServiceManager.
            systemFontScale = IActivityManager.Stub
                .asInterface(ServiceManager.getService(Context.ACTIVITY_SERVICE)).configuration.fontScale
            YoliLog.debug(TAG, "fontScaleSystem: $systemFontScale")
            return systemFontScale
        }
        try {
            val activityManagerNative = Class
                .forName("android.app.ActivityManagerNative")
            try {
                // getDefault is invoked as a static method, so the class passed as receiver is
                // ignored.
                val am = activityManagerNative.getMethod("getDefault")
                    .invoke(activityManagerNative)
                fontScale = if (am != null) {
                    (am.javaClass.getMethod("getConfiguration").invoke(am) as Configuration).fontScale
                } else {
                    1.0f
                }
            } catch (e: IllegalAccessException) {
                // Each caught reflective failure prints its stack trace and keeps the scale at
                // 1.0.
                e.printStackTrace()
                fontScale = 1.0f
            } catch (e: NoSuchMethodException) {
                e.printStackTrace()
                fontScale = 1.0f
            } catch (e: InvocationTargetException) {
                e.printStackTrace()
                fontScale = 1.0f
            }
        } catch (e: ClassNotFoundException) {
            e.printStackTrace()
            fontScale = 1.0f
        }
        systemFontScale = fontScale
        YoliLog.debug(TAG, "fontScaleSystem: $systemFontScale")
        return systemFontScale
    }

    /**
     * 配置发生变化
     */
    @JvmStatic
    fun handleConfigurationChanged(activity: FragmentActivity, newConfig: Configuration, fontScaleProxy: FontScaleProxy2) {
        YoliLog.debug(
            TAG,
            "onConfigurationChanged，fontScale=" + fontScaleProxy.fontScale + ", newConfig.fontScale=" + newConfig.fontScale
        )
        // With follow-system off, only H5ThemeHelper hears of the new configuration; the proxy and
        // resources keep their scale.
        if (!PrefsHelper.isFontSizeFollowSystem()) {
            activity.resources
            //H5内部处理了字体更换的逻辑
            H5ThemeHelper.notifyThemeChanged(activity, newConfig)
        } else if (newConfig.fontScale != fontScaleProxy.fontScale) {
            // Example: proxy holds 1.0 and newConfig brings 1.15; the proxy becomes 1.15 first, so
            // a repeated callback with 1.15 skips this branch.
            fontScaleProxy.fontScale = newConfig.fontScale
            applyFontScale(activity.resources, newConfig.fontScale)
            val mainHandler = activity.window.decorView
            // Recreate runs 200 ms later through the decor view, after Resources already hold the
            // new scale.
            mainHandler.postDelayed({ activity.recreate() }, 200)
        }
    }

    /**
     * 重置字体大小
     *
     * @param resources [Resources]
     */
    @JvmStatic
    private fun resetFontScale(resources: Resources) {
        val configuration = Configuration()
        // setToDefaults gives fontScale 1.0, which is pushed with the current display metrics.
        configuration.setToDefaults()
        resources.updateConfiguration(configuration, resources.displayMetrics)
    }

    /**
     * 设置字体大小
     */
    @JvmStatic
    private fun applyFontScale(resources: Resources, fontScale: Float) {
        // Edits the live configuration in place, then pushes it back so the new scale applies.
        val configuration = resources.configuration
        configuration.fontScale = fontScale
        resources.updateConfiguration(configuration, resources.displayMetrics)
    }

    /**
     * 获取 [Resources]，字体不跟随系统时重置字体缩放系数
     *
     * @param resources [Resources]
     * @return [Resources]
     */
    @JvmStatic
    fun getResources(resources: Resources): Resources {
        // Example: follow-system off with fontScale 1.3 resets to 1.0; otherwise resources return
        // untouched.
        if (!PrefsHelper.isFontSizeFollowSystem() && resources.configuration.fontScale != 1f) {
            resetFontScale(resources)
        }
        return resources
    }
}
