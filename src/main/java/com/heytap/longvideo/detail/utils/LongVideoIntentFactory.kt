/*
 * Builds an explicit intent that opens the splash activity by class name. It carries a long-video
 * detail deep link whose query holds the given link, title and cover, plus fixed flags that mark a
 * widget launch.
 */
package com.heytap.longvideo.detail.utils

import android.content.Context
import android.content.Intent
import android.net.Uri

object LongVideoIntentFactory {

    @JvmStatic
    fun createSplashIntent(context: Context, linkValue: String?, title: String?, videoCover: String?) : Intent{
        val paramMap = HashMap<String, String?>()
        paramMap["linkValue"] = linkValue
        paramMap["title"] = title
        paramMap["videoCover"] = videoCover
        paramMap["adstyle"] = "1"
        paramMap["datawarning"] = "1"
        paramMap["openFrom"] = "widget"
        paramMap["showSplashAd"] = "0"
        val uri = Uri.parse("yoli://yoli.com/detail/longvideo/videodetail").buildUpon().apply {
            // A null value is appended as a key with an empty value.
            paramMap.forEach { (key, value) ->
                appendQueryParameter(key, value ?: "")
            }
        }.build().toString()
        // The class name is set as a string against the given context's package, so the intent
        // resolves only if that activity exists there.
        return Intent().apply {
            setClassName(context, "com.heytap.yoli.splash.SplashMcsActivity")
            data = Uri.parse(uri)
        }
    }
}
