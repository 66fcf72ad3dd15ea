/*
 * Sets or clears a brand-dependent group of system UI visibility bits on a decor view. The flag
 * provider is chosen once from Build.BRAND on first use and then reused.
 */
package com.heytap.longvideo.framework.utils

import android.os.Build
import android.view.View
import kotlin.jvm.JvmStatic

object AndroidCompatManager {

    /**
     * 按品牌选择Window Flag兼容实现
     */
    private val compat: Lazy<WindowFlagProvider> = lazy<WindowFlagProvider> {
        if ("OPPO" == Build.BRAND) PlayerBufferSizeProvider() else SecureFlagProvider()
    }

    private fun getCompat(): WindowFlagProvider {
        return compat.value
    }

    @JvmStatic
    fun setSystemUiFlag(decor: View, visible: Boolean) {
        val vis: Int = decor.systemUiVisibility
        val systemFlag: Int = getCompat().getFlags()
        val heightHid = vis.and(systemFlag) != 0
        // If any provider bit is set, the view counts as hidden. For example, vis 0 with visible
        // false goes on to set the bits, while a request that already matches the current state
        // returns early.
        if (visible == !heightHid) {
            return
        }
        if (!visible) {
            decor.systemUiVisibility = vis or systemFlag
        } else {
            decor.systemUiVisibility = vis and systemFlag.inv()
        }
    }
}
