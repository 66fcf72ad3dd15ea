/*
 * Builds a BannerView for each carousel slide and binds the slide to it, along with the slide's
 * 1-based position looked up by sowingId in the list passed to setNeedInfo.
 */
package com.heytap.yoli.plugin.mine.view

import android.content.Context
import com.heytap.yoli.commoninterface.shortvideo.viewmodel.bean.SowingItem
import com.youth.banner.loader.ImageLoaderInterface

internal class LayoutBannerLoader : ImageLoaderInterface<BannerView> {

    private var bannerInfos: List<SowingItem>? = null

    override fun createImageView(context: Context): BannerView {
        return BannerView(context)
    }

    override fun displayImage(context: Context?, data: Any?, bannerItem: BannerView) {
        val item = data as SowingItem
        // indexOfFirst gives -1 when nothing matches, so the position is 0; without a list it is
        // 1. The third item in the list gets 3.
        val index = bannerInfos?.indexOfFirst {
            it.sowingId == item.sowingId
        } ?: 0
        bannerItem.initBannerItem(item, index + 1)
    }

    fun setNeedInfo(bannerInfos: List<SowingItem>) {
        this.bannerInfos = bannerInfos
    }
}
