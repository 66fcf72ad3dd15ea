package com.heytap.config

/**
 * 配置有效时间变更回调。
 */
interface ConfigTimeListener {
    /**
     * 配置有效时间的变更回调。
     *
     * @param result    结果
     * @param validTime 有效时间
     */
    fun onConfigTimeChanged(result: Boolean, validTime: Long)
}
