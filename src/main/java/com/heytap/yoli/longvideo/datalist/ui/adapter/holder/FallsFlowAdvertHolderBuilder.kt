/*
 * Adapter item for a staggered feed that shows one ad per entry. inflate supplies the ad container
 * binding, and onBindViewHolder looks up the entity by position and passes it to the holder's
 * bindEntity. bindEntity builds image ad info and stat info from the entity's ad bean, then hands
 * them with the container to LongVideoAdsUtils, passing along any ad view already in the
 * container. A feedback click posts an event on LiveDataBus.
 */
package com.heytap.yoli.longvideo.datalist.ui.adapter.holder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import app.feed.FeedAdapter
import app.event.AdFeedBackEvent
import app.log4.YoliLog
import adapteritem.InflatedView

import com.heytap.common.ad.api.IYoliAdViewListener
import com.heytap.common.ad.bean.SpecCode
import com.heytap.common.ad.bean.YoliImageAdInfo
import com.heytap.common.ad.stat.AdStatUtil
import com.heytap.common.ad.widget.YoliBigCardImageAdView
import com.heytap.common.ad.widget.YoliImageAdView
import com.heytap.common.livedatabus.LiveDataBus
import com.heytap.video.unified.biz.entity.UnifiedFallsFlowEntity
import com.heytap.yoli.axelladapter.basic.adapter.AbsMultiItemTypeAdapter
import com.heytap.yoli.commoninterface.longvideo.bean.DesignThemeRes
import com.heytap.yoli.commoninterface.longvideo.bean.convertToAdDesignThemeRes
import com.heytap.yoli.longvideo.datalist.databinding.FilmHomeListItemFallsFlowAdvertContainerBinding

import longvideo.util.LongVideoAdsUtils

class FallsFlowAdvertHolderBuilder :
    FeedAdapter<UnifiedFallsFlowEntity,
            FallsFlowAdvertHolderBuilder.ViewHolder>() {
    override fun inflate(parent: ViewGroup): InflatedView {
        val binding = FilmHomeListItemFallsFlowAdvertContainerBinding.inflate(LayoutInflater.from(parent.context))
        return InflatedView(binding)
    }

    override fun getItemViewHolderClass(): Class<out ViewHolder> {
        return ViewHolder::class.java
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // When getInfo returns null for this position, bindEntity is not called.
        getInfo(position)?.let {data->
            holder.bindEntity(data)
        }
    }

    class ViewHolder(root: InflatedView, adapter: AbsMultiItemTypeAdapter<UnifiedFallsFlowEntity, ViewHolder>) :
        AbsHomeStaggeredViewHolder(root,adapter) {

        /**
         * The cast relies on the holder being built from the view that inflate returns; any other
         * binding type throws ClassCastException here.
         */
        override val binding = getBinding() as FilmHomeListItemFallsFlowAdvertContainerBinding
        private var designThemeRes:DesignThemeRes? = null

        override fun isSingleSpan(): Boolean {
            return true
        }

        fun getAdBinding():FilmHomeListItemFallsFlowAdvertContainerBinding{
            return binding;
        }

        fun bindEntity(data: UnifiedFallsFlowEntity){
            // The theme is stored before the null checks, so it is updated even when the entity
            // has no content or ad.
            designThemeRes=data.designThemeRes
            if (data.content==null){
                return
            }
            val bean = data.content?.ad ?:return
            YoliLog.debug("FallsFlowAdvert", "ViewHolder init styleCode : ${bean.styleCode}")
            val adInfo: YoliImageAdInfo = LongVideoAdsUtils.createImageAdInfo(bean)
            adInfo.designThemeRes=convertToAdDesignThemeRes(designThemeRes)
            var adView: YoliBigCardImageAdView<*>? = null
            // Only the first child is inspected; an existing big-card ad view there is passed on
            // to the binder, otherwise null is passed.
            if(binding.adContainer.childCount>0&&binding.adContainer.getChildAt(0) is YoliBigCardImageAdView<*>){
                adView = binding.adContainer.getChildAt(0) as YoliBigCardImageAdView<*>
            }
            // page ids starting with "100004" belong to the long video detail page
            val fromPage = data.reportContext.sourcePageInfoEntity.pageId.indexOf("100004")
            val adStatInfo = AdStatUtil.covertUniversalToAdStatInfo(
                data.fromId,
                "bigPicture",
                "0",
                if (fromPage == 0) "longvideo_detailPageTwoFlow" else "doubleFlow",
                data.reportContext.position,
                1,
                data.reportContext.moduleId,
                data.reportContext.moduleTitle,
                data.reportContext.modulePosition,
                "100001"
            )
            // Any other styleCode, including null, gives 22.
            val componentType = if(bean.styleCode == SpecCode.LARGE_VERTICAL_IMAGE.code.toString()) 21 else 22
            LongVideoAdsUtils.bindAdViewWithListener(
                binding.adContainer,
                adView,
                YoliImageAdView::class.java,
                componentType,
                data.immerseColorEntity,
                adInfo,
                adStatInfo,
                object : IYoliAdViewListener {
                    override fun onFeedbackClick(adView: View) {
                        // The listener captures this bind's adInfo and adStatInfo, so the event
                        // reports the ad that was bound, tagged with the hash of
                        // itemContext.owner.
                        LiveDataBus.get().with("listdata.EVENT_AD_FEED_BACK", AdFeedBackEvent::class.java).value = AdFeedBackEvent(itemContext.owner.hashCode(),adInfo,adStatInfo)
                    }
                }
            )
        }
    }
}
