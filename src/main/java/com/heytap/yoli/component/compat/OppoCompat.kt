/*
 * Supplies the standard light-status-bar flag from API level 27 onward, and the literal 0x10 below
 * that level.
 */
package com.heytap.yoli.component.compat

import android.os.Build
import android.view.View

private const val VERSION_CODES_O_MR1 = 27

class OppoCompat : StatusBarCompat {

    override fun getLightStatusBarFlag(): Int {
        return if (Build.VERSION.SDK_INT >= VERSION_CODES_O_MR1) View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR else 0x10
    }
    
}
