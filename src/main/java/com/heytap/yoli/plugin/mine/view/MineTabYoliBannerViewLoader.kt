/*
 * Creates carousel pages as BannerViews with rounded 12dp corners and touch scaling. Page type 1
 * fills the parent with 16dp side margins. Other types take a width of three responsive columns of
 * the app screen width, with 8dp margins. displayView passes the item and adapter position to
 * initBannerItem.
 */
package com.heytap.yoli.plugin.mine.view

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.view.ViewGroup
import cardbackground.RoundOutlineProvider
import com.garberex.responsiveui.config.ResponsiveUIConfig
import com.heytap.common.utils.getPx
import com.heytap.yoli.commoninterface.shortvideo.viewmodel.bean.SowingItem
import com.heytap.yoli.component.utils.ScreenUtils3
import com.heytap.yoli.component.utils.StViewScaleUtils
import com.heytap.yoli.component.view.yolibanner.YoliBannerViewLoader

class MineTabYoliBannerViewLoader :
    YoliBannerViewLoader<SowingItem, BannerView> {

    /**
     * Follows the baseContext chain of wrappers until it reaches an Activity, or returns null at
     * the first context that is not a wrapper.
     */
    private fun findActivity(context: Context): Activity? {
        return when (context) {
            // currentContext 如果是activity中的concreteContext 拿到就是对应的Activity
            is Activity -> context
            // currentContext 如果是service或者applicationContext，则没有activity需要从ContextWrapper的父Context中获取
            is ContextWrapper -> findActivity(context.baseContext)
            else -> null
        }
    }

    override fun createView(context: Context, parent: ViewGroup?, viewType: Int): BannerView {
        val bannerView = BannerView(context)
        if (viewType == 1) {
            val width = ViewGroup.LayoutParams.MATCH_PARENT
            val height = ViewGroup.LayoutParams.MATCH_PARENT
            bannerView.layoutParams = ViewGroup.MarginLayoutParams(width, height).apply {
                setMargins(16f.getPx(), 0, 16f.getPx(), 0)
            }
        } else {
            var width = ViewGroup.LayoutParams.MATCH_PARENT
            val height = ViewGroup.LayoutParams.MATCH_PARENT
            // The column count can be null, and then the width stays MATCH_PARENT.
            val columnsCount = ResponsiveUIConfig.newInstance(context).uiColumnsCount.value
            val screenWidth =
                if (findActivity(context) != null) {
                    ScreenUtils3.getAppScreenWidth(context as? Activity)
                } else {
                    0
                }
            columnsCount?.let {
                // Integer arithmetic; a 1080px screen with 12 columns gives 1080 / 12 * 3 = 270px.
                width = screenWidth / it * 3
            }
            bannerView.layoutParams = ViewGroup.MarginLayoutParams(width, height).apply {
                setMargins(8f.getPx(), 0, 8f.getPx(), 0)
            }
        }
        // The outline together with clipToOutline clips both the image and the ad content to 12dp
        // rounded corners.
        bannerView.outlineProvider = RoundOutlineProvider(12f.getPx())
        bannerView.clipToOutline = true
        StViewScaleUtils.attachScaleTouchListeners(bannerView)
        return bannerView
    }

    override fun displayView(view: BannerView?, item: SowingItem?, position: Int) {
        // A null view or item is skipped, which leaves the page with whatever it showed before.
        if (item != null && view != null) {
            view.initBannerItem(item, position)
        }
    }
}
