/*
 * Forwards toasts to the delegate set by setToast, first swapping in text, resource id or duration
 * from an optional override config. If no delegate has been set, nothing is shown.
 */
package app.toast

import android.content.Context
import android.view.View
import com.heytap.unified.comment.base.common.PelmeNoOverrideConfig
import com.heytap.unified.comment.base.common.utils.IToast

object ToastManager : IToast {
    private var toastDelegate: IToast? = null
    private var overrideConfig: PelmeNoOverrideConfig? = null

    fun showResourceToast(context: Context, resId: Int, duration: Int, view: View? = null) {
        // A text override beats an id override, which beats the passed duration. For example, an
        // id override of 3000 and a text override of 5000 give 5000. The text key is the original
        // resource's string, not the replacement's.
        val toastDuration = overrideConfig?.toastTimeOverrideById?.get(resId) ?: duration
        val resultDuration = overrideConfig?.toastTimeOverrideByText?.get(context.getString(resId))
                ?: toastDuration
        val replaceId = overrideConfig?.toastOverrideById?.get(resId) ?: resId

        // an override id of -1 suppresses the toast
        if (replaceId != -1) {
            toastDelegate?.showToast(context,
                    context.getString(replaceId),
                    resultDuration,
                    view)
        }
    }

    /**
     * Both overrides are looked up by the original text, so a duration override keyed on the
     * replacement text is not applied.
     */
    override fun showToast(context: Context, text: String, duration: Int, view: View?) {
        val toastDurationInLongToast = overrideConfig?.toastTimeOverrideByText?.get(text)
                ?: duration
        val toastInLongText = overrideConfig?.toastOverrideByText?.get(text) ?: text
        toastDelegate?.showToast(context, toastInLongText, toastDurationInLongToast)
    }

    fun setToast(toast: IToast) {
        toastDelegate = toast
    }

    fun setOverrideConfig(config: PelmeNoOverrideConfig?) {
        overrideConfig = config
    }
}
