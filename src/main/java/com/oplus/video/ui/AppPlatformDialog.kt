/*
 * Asks the user, in a non-cancelable alert, to enable the package named by APP_PLATFORM_PACKAGE,
 * and puts that package's label into the title and message. show builds the dialog once through
 * createDialog and caches it, so later calls only show it again. The positive button enables the
 * package, calls the callback's onStop and dismisses the dialog. The negative button returns the
 * app to its main page. With a null activity nothing is built or shown.
 */
package com.oplus.video.ui

import com.oplus.video.R
import android.app.Activity
import android.content.DialogInterface
import android.content.pm.PackageManager
import androidx.appcompat.app.AppCompatDialog
import app.AppContextHolder
import app.IApp
import com.heytap.yoli.component.utils.DialogHelper
import com.oplus.video.utils.SimpleCallback

class AppPlatformDialog(val activity: Activity?) {

    private var dialog: AppCompatDialog? = null

    private fun createDialog(
            title: String?, message: String?,
            positiveText: String?, negativeText: String?,
            positiveListener: DialogInterface.OnClickListener?): AppCompatDialog? {
        return activity?.let {
            DialogHelper.Params().apply {
                setCancelable(false)
                setTitle(title ?: "")
                setMessage(message ?: "")
                setPositiveButton(positiveText, positiveListener)
                setNegativeButton(negativeText, DialogInterface.OnClickListener { dialogInterface, i -> goToMainPage(dialogInterface, i) })
            }.build().createAlertDialog(it)
        }
    }

    fun show(callback: SimpleCallback?) {
        activity?.run {
            if (dialog == null) {
                val pm = packageManager
                // MATCH_DISABLED_COMPONENTS lets the lookup find the package while it is still
                // disabled.
                val appInfo = pm.getApplicationInfo(APP_PLATFORM_PACKAGE, PackageManager.MATCH_DISABLED_COMPONENTS)
                val appName = pm.getApplicationLabel(appInfo)
                dialog = createDialog(
                        title = getString(2131886459, appName),
                        message = getString(2131886461, appName),
                        // R.string.sim_enabled
                        positiveText = getString(2131887839),
                        negativeText = getString(android.R.string.cancel),
                        positiveListener = DialogInterface.OnClickListener { dialogInterface, i -> enableAppPlatform(pm, callback, dialogInterface, i) })
            }
            // Skips showing when the cached dialog is already visible or was never built, since a
            // null dialog yields null here rather than false.
            if (dialog?.isShowing == false) dialog?.show()
        }
    }

    companion object {
        private const val APP_PLATFORM_PACKAGE = "com.oplus.appplatform"

        private fun enableAppPlatform(pm: PackageManager, callback: SimpleCallback?, dialogInterface: DialogInterface, i: Int) {
            // DONT_KILL_APP asks the system not to kill the target package's process when its
            // enabled state changes.
            pm.setApplicationEnabledSetting(APP_PLATFORM_PACKAGE, PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP)
            callback?.onStop()
            dialogInterface.dismiss()
        }

        /**
         * Both dialog arguments are ignored, and the application context must implement IApp or
         * the cast throws.
         */
        private fun goToMainPage(dialogInterface: DialogInterface, i: Int) {
            (AppContextHolder.getInstance().getContext() as IApp).backToMainPage()
        }
    }
}
