/*
 * Supplies the platform's standard light-status-bar flag for non-OPPO brands.
 */
package com.heytap.yoli.component.compat

import android.view.View

class DefaultCompat : StatusBarCompat {

    override fun getLightStatusBarFlag(): Int {
        return View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
    }
}
