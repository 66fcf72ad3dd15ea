/*
 * Reports whether an installed app publishes a content provider under one fixed authority, and
 * logs the answer.
 */
package app.login.util

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import com.heytap.browser.common.log.Log

object NewAccountAppChecker {

    fun isNewAccountApp(context: Context): Boolean {
        val packageManager = context.packageManager
        val authority = "com.platform.usercenter.account.ams.provider"
        // API 33 and up take the ComponentInfoFlags overload, older releases the int-flags one; a
        // null result means no provider matches.
        val isNewAccountApp = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // 33+
            packageManager.resolveContentProvider(
                authority,
                PackageManager.ComponentInfoFlags.of(0)
            ) != null
        } else {
            packageManager.resolveContentProvider(authority, 0) != null
        }
        Log.i("LoginSDK.Login", "isNewAccountApp=$isNewAccountApp")
        return isNewAccountApp
    }

}
