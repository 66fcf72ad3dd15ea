/*
 * Small helpers for a dialog WebView: reading title-style flags from URL query parameters, turning
 * off autofill, picking a documents UI package and mapping immersive style codes to icon resource
 * IDs. One shared instance comes from getInstance(). Query and reflection failures are caught and
 * become fallback values instead of being thrown.
 */
package app.webview2

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri
import android.view.autofill.AutofillManager
import app.log4.YoliLog
import com.heytap.yoli.component.utils.ComponentUtils

/**
 * 对话框 WebView 工具类
 */
class PipSettings {

    var enabled: Boolean = false

    // 检查指定包名的应用是否已安装
    private fun setPackageInstalled(context: Context, pkg: String): Boolean {
        // Returns true only on Android N and later when getApplicationInfo finds the package.
        // Below N it reports false without checking, so getDocumentsUiPackage then takes the
        // fallback name.
        return try {
            if (ComponentUtils.isAtLeastN()) {
                context.packageManager.getApplicationInfo(pkg, PackageManager.GET_UNINSTALLED_PACKAGES)
                true
            } else {
                false
            }
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }

    // 根据 URL 参数决定标题栏样式，未指定时返回 -1
    fun checkShowTitleStyle(url: String?): Int {
        // titleStyle is checked before hideCloseBtn. For example, titleStyle=0&hideCloseBtn=1
        // returns -1: the first key matches, its value is not "1", and hideCloseBtn is never read.
        try {
            if (!url.isNullOrEmpty()) {
                val uri = Uri.parse(url)
                val keys = uri.queryParameterNames
                if (keys.isNullOrEmpty()) return -1
                return when {
                    keys.contains(TITLE_STYLE_KEY) ->
                        if ("1" == uri.getQueryParameter(TITLE_STYLE_KEY)) STATE_ENABLED else -1
                    keys.contains(HIDE_CLOSE_BTN_KEY) ->
                        if ("1" == uri.getQueryParameter(HIDE_CLOSE_BTN_KEY)) STATE_DISABLED else -1
                    else -> -1
                }
            }
        } catch (e: Exception) {
            YoliLog.debug(TAG, "checkShowTitleStyle", e.message)
        }
        return -1
    }

    // 禁用自动填充
    @SuppressLint("SoonBlockedPrivateApi")
    fun disableAutofill(context: Context) {
        // AutofillManager exists only from Android O.
        if (!ComponentUtils.isAtLeastO()) return
        val am = context.getSystemService(
            AutofillManager::class.java) ?: return
        // First writes 4 into the manager's private mState field by reflection. If that throws, it
        // falls back to disableAutofillServices, called only when a service is enabled, and any
        // error there is ignored.
        try {
            val field = AutofillManager::class.java
                .getDeclaredField("mState")
            field.isAccessible = true
            field.setInt(am, 4)
        } catch (e1: Exception) {
            try {
                if (am.hasEnabledAutofillServices()) {
                    am.disableAutofillServices()
                }
            } catch (e2: Exception) { /* ignore */ }
        }
    }

    // 优先使用 Google 的 documentsui，未安装时回退系统包名
    fun getDocumentsUiPackage(context: Context): String {
        return if (!setPackageInstalled(
                context, "com.google.android.documentsui")) {
            "com.android.documentsui"
        } else {
            "com.google.android.documentsui"
        }
    }

    // 根据沉浸式样式返回图标资源 ID
    fun getImmersiveIconRes(immersive: String): Int {
        // Style codes "1" to "8" split by odd and even into two icons; any other code gives 0.
        return when (immersive) {
            "1", "3", "5", "7" -> 2131234774
            "2", "4", "6", "8" -> 2131234771
            else -> 0
        }
    }

    // 根据沉浸式样式与状态返回图标资源 ID
    fun getImmersiveBackIconRes(immersive: String, bgAlpha: Float, alternate: Boolean): Int {
        // Odd and even style codes pick separate icon pairs, and alternate picks the icon within
        // the pair.
        return when (immersive) {
            "1", "3", "5", "7" -> if (alternate) {
                2131234783
            } else {
                2131234790
            }
            "2", "4", "6", "8" -> if (alternate) {
                2131234782
            } else {
                2131234789
            }
            else -> 0
        }
    }

    companion object {
        private const val TAG = "DialogWebViewUtil"
        const val TITLE_STYLE_KEY = "titleStyle"
        const val HIDE_CLOSE_BTN_KEY = "hideCloseBtn"
        const val STATE_DISABLED = 0
        const val STATE_ENABLED = 1
        const val DURATION_MILLIS = 300L

        // 单例
        private val INSTANCE = PipSettings()

        @JvmStatic
        fun getInstance(): PipSettings = INSTANCE
    }
}
