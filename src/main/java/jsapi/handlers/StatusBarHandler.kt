package jsapi.handlers

import com.heytap.yoli.component.utils.StatusBarHelper
import com.heytap.webpro.annotation.JsApi
import com.heytap.webpro.jsapi.c_2
import com.heytap.webpro.jsapi.d_2
import com.heytap.webpro.jsapi.e_2
import com.heytap.webpro.jsapi.i_2

@JsApi(
    method = "status_bar"
)
class StatusBarHandler : d_2 {
    override fun execute(fragment: e_2, apiArguments: i_2, callback: c_2) {
        // The fragment's activity is passed to StatusBarHelper, so this must run while the fragment
        // is attached.
        val activity = fragment.activity
        // A missing "dark_model" argument is read as false, so an empty call switches dark mode
        // off rather than leaving it unchanged.
        val isDark: Boolean =
            apiArguments.b(
                DARK_MODEL_KEY,
                false
            )
        StatusBarHelper.setStatusBarDarkMode(activity, isDark)
        // default-argument call with the first argument left at its default
        c_2.b_2.d(callback, null, 1, null)
    }


    companion object {
        private const val DARK_MODEL_KEY = "dark_model"
    }
}
