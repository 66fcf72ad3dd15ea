/*
 * Opens a postcard's http uri in the H5 detail page and returns true. A missing uri, a non-http
 * uri, or a context that is not an Activity returns false instead.
 */
package com.heytap.yoli.component.jump.jumper

import android.app.Activity
import android.content.Context
import app.navigation.H5Navigator
import com.alibaba.android.arouter.facade.Postcard
import net.norvilor.isHttpUrl

/**
 * 对 HTTP 进行跳转处理
 */
class H5UrlHandler {

    fun handle(context: Context?, postcard: Postcard?): Boolean {
        val host = postcard?.uri?.toString() ?: return false

        if (!isHttpUrl(host)) {
            return false
        }

        val activity = context as? Activity ?: return false
        H5Navigator.openDetail(activity, host, null, null, true, false)
        return true
    }

}
