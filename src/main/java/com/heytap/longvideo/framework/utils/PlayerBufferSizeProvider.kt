/*
 * Returns 8192 through WindowFlagProvider on devices ComponentUtils reports as high performance,
 * otherwise 16.
 */
package com.heytap.longvideo.framework.utils

import com.heytap.yoli.component.utils.ComponentUtils

class PlayerBufferSizeProvider : WindowFlagProvider {

    override fun getFlags(): Int {
        return if (ComponentUtils.isHighPerformance()) 8192 else 16
    }

}
