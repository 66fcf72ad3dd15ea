/*
 * Feeds banner pages to the banner library's ImageLoaderInterface. setNeedInfo stores the page
 * context, createImageView builds each BannerView, and displayImage binds a SowingItem into it
 * with that context. setNeedInfo must run before displayImage: articleId and activity are lateinit
 * and throw UninitializedPropertyAccessException if read unset. Reserve success events from every
 * view are relayed to the listener registered with setOnBannerViewUpdateListener.
 */
package com.heytap.yoli.shortvideohome.view

import android.app.Activity
import android.content.Context

import com.heytap.yoli.commoninterface.shortvideo.viewmodel.bean.SowingItem
import com.heytap.yoli.component.stat.bean.SourcePageInfo
import com.youth.banner.loader.ImageLoaderInterface

class LayoutBannerLoader : ImageLoaderInterface<BannerView> {
    private var channelId: String? = null
    private lateinit var articleId: String
    /**
     * Stays -1 until setNeedInfo supplies the position.
     */
    private var position: Int = -1
    private lateinit var activity: Activity
    private var sourcePageInfo: SourcePageInfo? = null
    private var bannerInfos: MutableList<SowingItem>? = null
    private var listener: BannerReserveListener? = null

    fun setNeedInfo(channelId: String?, articleId: String, position: Int, activity: Activity, sourcePageInfo: SourcePageInfo?, bannerInfos: MutableList<SowingItem>) {
        this.channelId = channelId
        this.articleId = articleId
        this.position = position
        this.activity = activity
        this.sourcePageInfo = sourcePageInfo
        this.bannerInfos = bannerInfos
    }

    override fun createImageView(context: Context): BannerView {
        val view = BannerView(context)
        // The relay reads listener when the event fires, so a listener set after the views were
        // created still receives it.
        view.setOnReserveSuccessListener(object : BannerView.ReserveSuccessListener {
            override fun onReserveSuccess() {
                listener?.onReserveSuccess()
            }
        })
        return view
    }

    override fun displayImage(context: Context?, path: Any?, bannerItem: BannerView) {
        // The banner data must be SowingItem objects; any other type throws ClassCastException.
        val item = path as SowingItem
        // Without a banner list the index stays 0, so the reported position is 1
        val index = bannerInfos?.indexOfFirst { it.sowingId == item.sowingId } ?: 0
        bannerItem.bindBanner(item, channelId, articleId, position, activity, sourcePageInfo, index + 1)
    }

    interface BannerReserveListener {
        fun onReserveSuccess()
    }

    fun setOnBannerViewUpdateListener(listener: BannerReserveListener) {
        this.listener = listener
    }
}
