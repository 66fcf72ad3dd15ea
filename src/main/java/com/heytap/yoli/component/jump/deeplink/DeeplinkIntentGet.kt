package com.heytap.yoli.component.jump.deeplink

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.text.TextUtils
import com.heytap.common.utils.StringUtils
import java.net.URLEncoder
import java.util.regex.Pattern

object DeeplinkIntentGet {

    private const val TAG = "DeeplinkIntentGet"

    private const val DISABLE_URL_OVERRIDE = "disable_url_override"

    private val schemePattern: Pattern by lazy {
        Pattern.compile(
            "(?i)" +
                    "(" + "(?:http|https|file|content|intent|android-app):\\/\\/" +
                    "|(?:inline|data|about|javascript|file):" +
                    ")(.+)"
        )
    }

    private fun rewriteHapUrl(path: String): String {
        val paramsIndex = path.indexOf("?")
        val paramsQuery =
            if (paramsIndex > -1 && paramsIndex + 1 < path.length) "?p=" + URLEncoder.encode(
                path.substring(paramsIndex + 1)
            ) else ""
        val logicUrl =
            if (paramsIndex > -1) path.substring(
                0,
                paramsIndex
            ) + paramsQuery else path
        val instantHapUrl = logicUrl.replace("hap://", "oaps://instant/")

        return instantHapUrl
    }

    /**
     * Returns true when at least one resolved filter declares a data authority or data path;
     * filters reported as null are skipped.
     */
    private fun hasDataIntentFilter(context: Context, intent: Intent): Boolean {
        var hasDataIntentFilter = false
        val resolvers = context.packageManager.queryIntentActivities(
            intent,
            PackageManager.GET_RESOLVED_FILTER
        )

        if (resolvers.size == 0) {
            return false
        }

        for (item in resolvers) {
            val filter = item.filter ?: continue

            if (filter.countDataAuthorities() != 0 || filter.countDataPaths() != 0) {
                hasDataIntentFilter = true
                break
            }
        }

        return hasDataIntentFilter
    }

    /**
     * Treats a ResolveInfo as the system's, meaning true, when it has no activityInfo, its package
     * is empty or "android", or its class is empty or the platform ResolverActivity chooser.
     */
    private fun isSystemResolver(info: ResolveInfo): Boolean {
        val aInfo = info.activityInfo ?: return true
        val packageName = aInfo.packageName
        val name = aInfo.name

        return (TextUtils.isEmpty(packageName)
                || packageName == "android") || (TextUtils.isEmpty(name)
                || name == "com.android.internal.app.ResolverActivity")
    }

    /**
     * Returns null for an empty path, a null context, a schemePattern match, an intent that no
     * activity resolves, or any exception thrown while parsing.
     */
    fun buildIntent(builder: DeeplinkRequest): Intent? {
        val path = builder.path
        val context = builder.context
        val validPath = StringUtils.emptyToNull(path) ?: return null
        context ?: return null
        if (isSchemeUrl(validPath)) {
            return null
        }
        try {
            var intent = parseBrowsableUri(validPath)
            var resolver =
                context.packageManager?.resolveActivity(intent, 0)
            if (resolver == null) {
                if (validPath.startsWith("hap://")) {
                    val instantHapUrl = rewriteHapUrl(validPath)
                    intent = parseBrowsableUri(instantHapUrl)
                    resolver = context.packageManager?.resolveActivity(intent, 0)
                }
            }
            if (resolver == null) {
                return null
            }
            intent.addCategory(Intent.CATEGORY_BROWSABLE)
            // The extra is added only once resolution has succeeded, so a returned intent always
            // carries the browsable category and this extra.
            intent.putExtra(DISABLE_URL_OVERRIDE, true)

            if (context !is Activity) {
                // Starting an activity from a non-Activity context requires NEW_TASK; this
                // assignment replaces all flags on the intent rather than adding to them.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }

            return intent
        } catch (ignore: Exception) {
        }
        return null
    }

    /**
     * Clearing the component and selector stops the parsed URI from naming an explicit target, so
     * resolution depends on action, data and categories alone. The mask then removes every
     * URI-permission grant flag the URI may have set.
     */
    private fun parseBrowsableUri(uri: String): Intent {
        val intent = Intent.parseUri(uri, Intent.URI_INTENT_SCHEME)
        intent.component = null
        intent.selector = null
        intent.flags = intent.flags and (Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION or
                Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION or Intent.FLAG_GRANT_PREFIX_URI_PERMISSION).inv()
        return intent
    }

    private fun isSchemeUrl(url: String?): Boolean {
        return !TextUtils.isEmpty(url) && schemePattern.matcher(url!!).matches()
    }
}
