package com.heytap.yoli.tellaTo.constant

/**
 * Denine the scene of xifan installation promotion usage.
 */
enum class XifanInstallPromotionScene {
    /**
     * Scenes are listed in declaration order, so ordinal-based logic depends on this order.
     */
    SCENE_DETAIL, // 在短剧详情页
    SCENE_EPISODE, // 在短剧剧集弹窗
    SCENE_UNLOCK // 解锁时
}
