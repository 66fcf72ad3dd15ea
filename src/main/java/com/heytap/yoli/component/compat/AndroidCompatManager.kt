/*
 * Sets or clears the light-status-bar bit in a decor view's systemUiVisibility, choosing the flag
 * source once by whether Build.BRAND is exactly OPPO.
 */
package com.heytap.yoli.component.compat

import android.os.Build
import android.view.View

object AndroidCompatManager {

    private val compat by lazy { if ("OPPO" == Build.BRAND) OppoCompat() else DefaultCompat() }

    @JvmStatic
    fun setLightStatusBar(decor: View, isLight: Boolean) {
        var flags: Int = decor.systemUiVisibility
        val lightStatusBarFlag = compat.getLightStatusBarFlag()
        val isDefLight = flags and lightStatusBarFlag != 0
        // Returns when the bit already matches: true expects it cleared, false expects it set; for
        // example, flags 0 with false falls through and sets it.
        if (isLight == !isDefLight) return
        flags = if (!isLight) {
            flags or lightStatusBarFlag
        } else {
            flags and lightStatusBarFlag.inv()
        }
        decor.systemUiVisibility = flags
    }
}
