/*
 * Supplies FLAG_SECURE as an extra window flag when secure mode is on, and 0 otherwise.
 */
package com.heytap.longvideo.framework.utils

import android.view.WindowManager
import com.heytap.yoli.component.utils.ComponentUtils

class SecureFlagProvider: WindowFlagProvider {
    override fun getFlags(): Int {
        return if (ComponentUtils.isSecureModeEnabled()) WindowManager.LayoutParams.FLAG_SECURE else 0
    }
}
