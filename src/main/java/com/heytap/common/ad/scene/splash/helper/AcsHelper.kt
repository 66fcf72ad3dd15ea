/*
 * Decides whether a cold start may show a splash ad, from an enable flag and the intent that
 * launched the app.
 */
package com.heytap.common.ad.scene.splash.helper

import android.content.Intent
import android.text.TextUtils

internal class AcsHelper {
    companion object {
        /**
         * 通过这个方法控制冷启是否能够展示广告
         * @return true 允许展示， false 不允许
         */
        @JvmStatic
        fun shouldAllowACSSplash(enable: Boolean, intent: Intent?): Boolean {
            if (!enable) return false
            // A null intent allows the ad. Otherwise only an ACTION_MAIN intent, or data with
            // scheme "yoli" and authority "yoli.com", allows it. For example, a VIEW intent with
            // an https URI returns false.
            return intent?.let {
                val isMainIntent = Intent.ACTION_MAIN == it.action
                val data = it.data
                val isYoliStartAction = data?.let { dataNotNull ->
                    TextUtils.equals("yoli", dataNotNull.scheme)
                            && TextUtils.equals("yoli.com", dataNotNull.authority)
                } ?: false
                isMainIntent || isYoliStartAction
            } ?: true
        }
    }
}
