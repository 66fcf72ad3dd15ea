/*
 * Builds the WebView user agent by appending the locale, product name, app version name and a
 * device uuid to the WebView's default string, and keeps a copy in a static field.
 */
package app.navigation

import android.content.Context
import android.webkit.WebSettings
import com.heytap.browser.tools.util.AppUtils
import com.heytap.yoli.component.extendskt.hasText
import com.heytap.yoli.component.utils.DeviceIdProvider
import java.util.Locale

/**
 * User Agent提供者
 */
object UserAgentProvider {

    private var sUserAgent: String? = null

    @JvmStatic
    fun getUserAgent(context: Context, webSettings: WebSettings): String {
        if (sUserAgent != null) {
            return sUserAgent!!
        }
        val uuid = DeviceIdProvider.getUuid()
        // Only the user agent without a uuid is cached
        if (uuid.hasText()) {
            // With a uuid present the string is rebuilt on each call and sUserAgent stays as it
            // was.
            return webSettings.userAgentString + "; " + buildUserAgent(context, "yoliVideo", uuid)
        }
        val ua = webSettings.userAgentString + "; " + buildUserAgent(context, "yoliVideo", "")
        sUserAgent = ua
        return ua
    }

    private fun buildUserAgent(context: Context, productName: String, uuid: String): String {
        val defaultLocale = Locale.getDefault()
        val builder = StringBuilder()
        val language = defaultLocale.language
        if (language != null) {
            builder.append(language)
            val country = defaultLocale.country
            if (country != null) {
                builder.append("-").append(country.lowercase(Locale.getDefault()))
            }
        } else {
            builder.append("en")
        }
        builder.append("; ")
        // For a zh_CN default locale the result is "zh-cn;  yoliVideo/<versionName> uuid/<uuid>",
        // with two spaces because the prefix already ends in "; "; an empty uuid leaves a trailing
        // "uuid/".
        return String.format(
            "%s %s/%s uuid/%s",
            builder.toString(),
            productName,
            AppUtils.getVersionName(context),
            uuid
        )
    }
}
