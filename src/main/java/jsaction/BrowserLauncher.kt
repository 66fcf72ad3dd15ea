package jsaction

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import app.log4.YoliLog

/**
 * Opens a web address that an H5 page hands over (JS `openBrowserByUrl`) in the system's browser
 * instead of the app's own web view.
 */
object BrowserLauncher {

    private const val TAG = "BrowserLauncher"

    @JvmStatic
    fun openBrowser(context: Context?, url: String?) {
        if (context == null || TextUtils.isEmpty(url)) {
            return
        }
        try {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            intent.addCategory(Intent.CATEGORY_BROWSABLE)
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            YoliLog.error(TAG, "openBrowser: no browser for %s", url)
        }
    }
}
