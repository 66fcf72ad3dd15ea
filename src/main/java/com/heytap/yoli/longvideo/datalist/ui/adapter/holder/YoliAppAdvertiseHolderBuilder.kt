package com.heytap.yoli.longvideo.datalist.ui.adapter.holder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.event.AdFeedBackEvent
import app.feed.FeedAdapter
import app.log4.YoliLog
import adapteritem.InflatedView
import com.heytap.common.ad.api.IYoliAdViewListener
import com.heytap.common.ad.bean.YoliImageAdInfo
import com.heytap.common.ad.stat.AdStatUtil
import com.heytap.common.ad.widget.YoliImageAdView
import com.heytap.common.livedatabus.LiveDataBus
import com.heytap.video.unified.biz.entity.UnifiedAdEntity
import com.heytap.yoli.axelladapter.basic.adapter.AbsMultiItemTypeAdapter
import com.heytap.yoli.commoninterface.longvideo.bean.convertToAdDesignThemeRes
import com.heytap.yoli.longvideo.datalist.databinding.FilmHomeListSlideAppAdvertiseItemBinding
import longvideo.util.LongVideoAdsUtils

/**
 * 幻灯片导流外部app的单个广告（item type 54），由 [SlideAppAdvertiseHolderBuilder] 的列表展示
 *
 * Binds the content's ad as an image ad view in the channel app-advertise style, reusing the view
 * already in the container when there is one.
 */
class YoliAppAdvertiseHolderBuilder :
    FeedAdapter<UnifiedAdEntity, YoliAppAdvertiseHolderBuilder.ViewHolder>() {

    override fun inflate(parent: ViewGroup): InflatedView {
        val binding = FilmHomeListSlideAppAdvertiseItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return InflatedView(binding)
    }

    override fun getItemViewHolderClass(): Class<out ViewHolder> {
        return ViewHolder::class.java
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        getInfo(position)?.let { holder.bindAd(it) }
    }

    class ViewHolder(
        root: InflatedView,
        adapter: AbsMultiItemTypeAdapter<UnifiedAdEntity, ViewHolder>
    ) : AbsHomeStaggeredViewHolder(root, adapter) {

        private val viewBinding = getBinding() as FilmHomeListSlideAppAdvertiseItemBinding

        fun bindAd(entity: UnifiedAdEntity) {
            // Items without an ad bean are skipped and keep what they showed before.
            val bean = entity.content?.ad ?: return
            val reportContext = entity.reportContext
            val container = viewBinding.content
            val adView = container.getChildAt(0) as? YoliImageAdView<*>
            val adInfo: YoliImageAdInfo = LongVideoAdsUtils.createImageAdInfo(bean)
            adInfo.designThemeRes = convertToAdDesignThemeRes(entity.designThemeRes)
            // The position is shifted by one, as in the other channel image ads.
            val adStatInfo = AdStatUtil.covertUniversalToAdStatInfo(
                entity.fromId,
                "bigPicture",
                "0",
                AdStatUtil.AD_LOCATION_LONG_APP_ADVERTISE,
                reportContext.position + 1,
                1,
                reportContext.moduleId,
                reportContext.moduleTitle,
                reportContext.modulePosition,
                "100001"
            )
            YoliLog.debug(TAG, "bindAd position=${reportContext.position}")
            LongVideoAdsUtils.bindAdViewWithListener(
                container,
                adView,
                YoliImageAdView::class.java,
                YoliImageAdView.Style.STYLE_LONG_CHANNEL_APP_ADVERTISE,
                entity.immerseColorEntity,
                adInfo,
                adStatInfo,
                object : IYoliAdViewListener {
                    override fun onFeedbackClick(adView: View) {
                        LiveDataBus.get().with("listdata.EVENT_AD_FEED_BACK", AdFeedBackEvent::class.java).value =
                            AdFeedBackEvent(itemContext.owner.hashCode(), adInfo, adStatInfo)
                    }
                }
            )
        }
    }

    companion object {
        private const val TAG = "YoliAppAdvertiseHolderBuilder"
    }
}
