/*
 * Tells the CA SDK whether night mode is on, asking COUIDarkModeUtil with the construction context
 * on each call.
 */
package com.heytap.common.ad.data.impl.cavideo

import android.content.Context

import com.garberex.appcompat.darkmode.COUIDarkModeUtil
import com.ixtavio.feed.api.params.AppNightMode

class CaNightModeProvider(private val context: Context) : AppNightMode() {

    override fun isNightMode(): Boolean {
        return COUIDarkModeUtil.isNightMode(context)
    }

}
