/*
 * Handles "status_bar" by passing a boolean obtained under "dark_model" to
 * StatusBarHelper.setStatusBarDarkMode along with the fragment's activity.
 */
package app.jsapi

import com.heytap.yoli.component.utils.StatusBarHelper
import com.heytap.webpro.annotation.JsApi
import com.heytap.webpro.tbl.jsapi.c_2
import com.heytap.webpro.tbl.jsapi.d_2
import com.heytap.webpro.tbl.jsapi.e_2
import com.heytap.webpro.tbl.jsapi.i_2

/**
 * 改变状态栏颜色
 */
@JsApi(method = "status_bar")
class StatusBarJsApi : d_2 {

    override fun execute(fragment: e_2, apiArguments: i_2, callback: c_2) {
        // false is given to b as the second argument next to the key.
        val isDarkModel = apiArguments.b(DARK_MODEL_KEY, false)
        val activity = fragment.activity
        StatusBarHelper.setStatusBarDarkMode(activity, isDarkModel)

        // Success is reported unconditionally, since the helper's result is not checked.
        callback.success()
    }


    companion object {
        private const val DARK_MODEL_KEY = "dark_model"
    }
}
