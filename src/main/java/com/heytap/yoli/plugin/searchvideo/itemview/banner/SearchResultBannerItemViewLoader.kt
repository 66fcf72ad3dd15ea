/*
 * Adapts SearchResultBannerItemView to the YoliBannerViewLoader contract. createView builds each
 * page view once, with side margins, rounded-corner clipping and a touch scale effect. displayView
 * later fills that view with the item for a given position.
 */
package com.heytap.yoli.plugin.searchvideo.itemview.banner

import android.content.Context
import android.view.ViewGroup
import cardbackground.RoundOutlineProvider
import com.heytap.common.utils.getPx
import com.heytap.yoli.commoninterface.shortvideo.viewmodel.bean.SowingItem
import com.heytap.yoli.component.utils.StViewScaleUtils
import com.heytap.yoli.component.view.yolibanner.YoliBannerViewLoader

/**
 * 搜索结果头图控件加载器
 */
class SearchResultBannerItemViewLoader : YoliBannerViewLoader<SowingItem, SearchResultBannerItemView> {

    companion object {
        /**
         * Horizontal margin and corner radius; both pass through getPx before use.
         */
        private const val VIEW_MARGIN_HORI = 16f
        private const val VIEW_CORNER = 12f
    }

    override fun createView(context: Context, parentView: ViewGroup?, viewType: Int): SearchResultBannerItemView {
        val shortSowingItemView = SearchResultBannerItemView(context)
        val params = ViewGroup.MarginLayoutParams(
            android.view.ViewGroup.LayoutParams.MATCH_PARENT,
            android.view.ViewGroup.LayoutParams.MATCH_PARENT
        )
        // Only the left and right margins are set; the top and bottom stay 0 around the
        // match-parent size.
        params.setMargins(VIEW_MARGIN_HORI.getPx(), 0, VIEW_MARGIN_HORI.getPx(), 0)
        shortSowingItemView.layoutParams = params
        // The outline radius comes from VIEW_CORNER.getPx() as a Float. Setting clipToOutline on
        // the next line makes the picture follow the rounded corners.
        shortSowingItemView.outlineProvider = RoundOutlineProvider(VIEW_CORNER.getPx().toFloat())
        shortSowingItemView.clipToOutline = true
        StViewScaleUtils.attachScaleTouchListeners(shortSowingItemView)
        return shortSowingItemView
    }

    override fun displayView(bannerView: SearchResultBannerItemView?, data: SowingItem?, position: Int) {
        // If the item or the view is null, the page is left untouched and keeps whatever picture
        // it showed last.
        if (data != null) {
            bannerView?.initBannerItem(data, position)
        }
    }

}
