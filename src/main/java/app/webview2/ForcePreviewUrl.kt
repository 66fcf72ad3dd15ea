/*
 * Adds forcePreview=true to web URLs, but only in debug builds while the switch is on. The switch
 * starts from PrefsHelper.isH5GrayEnv() when the object is first used, and setPreviewEnabled can
 * change it later.
 */
package app.webview2

import android.net.Uri
import app.common3.BuildFlags
import app.pref.PrefsHelper

object ForcePreviewUrl {

    private const val FORCE_PREVIEW_KEY = "forcePreview"
    private const val TRUE_VALUE = "true"

    private var previewEnabled: Boolean = PrefsHelper.isH5GrayEnv()

    /**
     * 调试开关开启时，为 http(s) URL 追加 forcePreview=true。
     */
    fun appendForcePreview(url: String): String {
        if (!BuildFlags.isDebug || !previewEnabled || !url.startsWith("http", ignoreCase = true)) {
            return url
        }
        return runCatching {
            val uri = Uri.parse(url)
            // A URL that already has a forcePreview key keeps whatever value it has, and opaque
            // URIs are left as they are. Parse errors return the original string.
            if (!uri.isHierarchical || uri.queryParameterNames.contains(FORCE_PREVIEW_KEY)) {
                url
            } else {
                uri.buildUpon().appendQueryParameter(FORCE_PREVIEW_KEY, TRUE_VALUE).build().toString()
            }
        }.getOrElse { url }
    }

    /**
     * 更新开关状态。
     */
    fun setPreviewEnabled(enabled: Boolean) {
        previewEnabled = enabled
    }
}
