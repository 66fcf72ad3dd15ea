/*
 * Declares how ad views are created, bound and typed for each position id, and how a position's
 * video controller is looked up, which may be absent.
 */
package com.heytap.common.ad.cavideo

import android.view.View
import android.view.ViewGroup
import com.ixtavio.feed.api.VideoController
import com.ixtavio.feed.api.view.TemplateNativeAdView

interface ICaVideoAdRender {
    /**
     * 创建广告视图
     */
    fun createView(parent: ViewGroup, positionId: String): TemplateNativeAdView

    /**
     * 绑定广告数据
     */
    fun bindAdData(view: View, positionId: String)
    fun getItemViewType(positionId: String): Int
    fun getVideoController(posId: String): VideoController?
}
