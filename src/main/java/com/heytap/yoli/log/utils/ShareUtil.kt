/*
 * Shares a piece of text through the system share sheet, wrapping a plain-text ACTION_SEND intent
 * in a chooser titled with the share string resource.
 */
package com.heytap.yoli.log.utils

import android.content.Context
import android.content.Intent
import com.heytap.yoli.component.utils.ResourceUtils

object ShareUtil {

    fun shareText(context: Context?, title: String?) {
        // A null context or a null or empty text silently does nothing.
        if (context != null && !title.isNullOrEmpty()) {
            val intent = Intent("android.intent.action.SEND")
            intent.type = "text/plain"
            intent.putExtra("android.intent.extra.TEXT", title)
            val chooserIntent = Intent.createChooser(intent, ResourceUtils.getString(
                com.heytap.yoli.R.string.share))
            // NEW_TASK is needed when the context is not an Activity, such as an application
            // context.
            chooserIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(chooserIntent)
        }
    }

}
