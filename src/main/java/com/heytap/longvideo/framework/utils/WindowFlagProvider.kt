package com.heytap.longvideo.framework.utils

/**
 * @see com.heytap.longvideo.framework.utils.SecureFlagProvider
 */
interface WindowFlagProvider {
    /**
     * 返回额外的 Window Flags
     */
    fun getFlags(): Int
}
