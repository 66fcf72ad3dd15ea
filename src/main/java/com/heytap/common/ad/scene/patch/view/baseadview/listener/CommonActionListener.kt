/*
 * Hooks that let an ad handle its own close, view-details, image and full-screen clicks.
 */
package com.heytap.common.ad.scene.patch.view.baseadview.listener

interface CommonActionListener {
    fun clickCloseAdInternal()

    /**
     * 点击查看详情
     */
    fun clickViewBtnInternal()

    /**
     * 自己内部处理广告的点击逻辑
     */
    fun clickAdImgInternal()

    /**
     * 广告内部处理全屏点击逻辑
     */
    fun clickFullScreenInternal()
}
