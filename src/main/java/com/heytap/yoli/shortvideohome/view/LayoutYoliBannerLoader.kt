/*
 * Creates and binds banner pages for YoliBannerViewLoader. createView builds each BannerView, sets
 * its background, corners, margins and press scaling, and relays reserve success events to the
 * registered listener. displayView binds a SowingItem using context stored by setNeedInfo, which
 * must be called first because articleId and activity are lateinit. Rounded clipping is added at
 * bind time on special shaped devices.
 */
package com.heytap.yoli.shortvideohome.view

import android.app.Activity
import android.content.Context
import android.view.ViewGroup

import cardbackground.RoundOutlineProvider

import com.heytap.common.utils.px
import com.heytap.config.business.AbTestConfigManager
import com.heytap.yoli.commoninterface.shortvideo.viewmodel.bean.SowingItem
import com.heytap.yoli.component.stat.bean.SourcePageInfo
import com.heytap.yoli.component.utils.StViewScaleUtils
import com.heytap.yoli.component.utils.isSpecialShapedDevice
import com.heytap.yoli.component.view.yolibanner.YoliBannerViewLoader

class LayoutYoliBannerLoader : YoliBannerViewLoader<SowingItem, BannerView> {
    private var channelId: String? = null
    private lateinit var articleId: String
    private var position: Int = -1
    private lateinit var activity: Activity
    private var sourcePageInfo: SourcePageInfo? = null
    private var bannerInfos: MutableList<SowingItem>? = null
    private var listener: YoliBannerReserveListener? = null

    fun setNeedInfo(channelId: String?, articleId: String, position: Int, activity: Activity, sourcePageInfo: SourcePageInfo?, bannerInfos: MutableList<SowingItem>) {
        this.channelId = channelId
        this.articleId = articleId
        this.position = position
        this.activity = activity
        this.sourcePageInfo = sourcePageInfo
        this.bannerInfos = bannerInfos
    }

    /**
     * Every view gets MATCH_PARENT layout params. For the four listed feed styles, corners are
     * square and there are no margins. Any other style, including null, gets 16f.px left and right
     * margins and a corner radius of 16f.
     */
    override fun createView(context: Context, parent: ViewGroup?, viewType: Int): BannerView {
        val view = BannerView(context)
        view.setOnReserveSuccessListener(object : BannerView.ReserveSuccessListener {
            override fun onReserveSuccess() {
                listener?.onReserveSuccess()
            }
        })
        view.setDrawableViewBackground(context.resources.getColor(2131103041))
        val lp = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        // getFeedStyle is read again for each comparison, so all four checks see its value at that
        // moment.
        if (AbTestConfigManager.getFeedStyle() == "noEdgeStyle" ||
            AbTestConfigManager.getFeedStyle() == "noEdgeClassicStyle" ||
            AbTestConfigManager.getFeedStyle() == "noEdgeSimpleStyle" || AbTestConfigManager.getFeedStyle() == "graphicStyle") {
            view.setDrawableViewCornerRadius(0f);
        } else {
            lp.setMargins(16f.px, 0, 16f.px, 0)
            view.setDrawableViewCornerRadius(16f);
        }

        view.layoutParams = lp
        // Attached last, after the layout params are set.
        StViewScaleUtils.attachScaleTouchListener(view)
        return view
    }

    /**
     * A null item leaves the view untouched. The position argument comes from the banner's pos,
     * while the 1-based index is found by matching sowingId in bannerInfos.
     */
    override fun displayView(imageView: BannerView?, path: SowingItem?, pos: Int) {
        path?.let {
            // Without a banner list the index stays 0, so the reported position is 1
            val index = bannerInfos?.indexOfFirst { it.sowingId == path.sowingId } ?: 0
            imageView?.bindBanner(path, channelId, articleId, pos, activity, sourcePageInfo, index + 1)
            // Clips to a 16f.px rounded outline on these devices. Other devices keep whatever
            // corner radius createView set.
            if (isSpecialShapedDevice()) {
                imageView?.outlineProvider = RoundOutlineProvider(16f.px)
                imageView?.clipToOutline = true
            }
        }
    }

    interface YoliBannerReserveListener {
        fun onReserveSuccess()
    }

    fun setOnBannerViewUpdateListener(listener: YoliBannerReserveListener) {
        this.listener = listener
    }
}
