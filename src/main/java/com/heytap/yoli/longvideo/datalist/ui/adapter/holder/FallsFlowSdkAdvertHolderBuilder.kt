package com.heytap.yoli.longvideo.datalist.ui.adapter.holder

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.feed.FeedAdapter
import app.common3.BuildFlags
import app.log4.YoliLog
import adapteritem.InflatedView
import com.heytap.common.ad.bean.CaVideoTransAdInfo
import com.heytap.common.ad.bean.YoliAdImmerseColorCfg
import com.heytap.common.ad.bean.YoliAdStatInfo
import com.heytap.common.ad.cavideo.longdetail.FallsFlowCommercialAdHelper
import com.heytap.common.ad.cavideo.view.CaAdView
import com.heytap.common.ad.manager.YoliAdManager
import com.heytap.video.unified.biz.entity.UnifiedFallsFlowEntity
import com.heytap.yoli.axelladapter.basic.adapter.AbsMultiItemTypeAdapter
import com.heytap.yoli.commoninterface.longvideo.bean.DesignThemeRes
import com.heytap.yoli.longvideo.datalist.databinding.FilmHomeListItemFallsFlowAdvertContainerBinding
import com.heytap.yoli.longvideo.datalist.ui.adapter.FilmChannelAdapter
import com.ixtavio.feed.api.ad.UniqueAd
import com.ixtavio.feed.api.params.AdInteractionListener

/**
 * 瀑布流中的SDK广告（item type 56：带transAdInfo的广告内容）
 *
 * The waterfall counterpart of [LeftImageSdkAdHolderBuilder]: the ad is parsed from the content's
 * trans ad info by the waterfall commercial helper and shown in a CaAdView of the waterfall style,
 * taking one column like [FallsFlowAdvertHolderBuilder].
 */
class FallsFlowSdkAdvertHolderBuilder :
    FeedAdapter<UnifiedFallsFlowEntity, FallsFlowSdkAdvertHolderBuilder.ViewHolder>() {

    override fun inflate(parent: ViewGroup): InflatedView {
        val binding = FilmHomeListItemFallsFlowAdvertContainerBinding.inflate(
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
        // Positions with no entity are skipped and keep their previous content.
        getInfo(position)?.let { data ->
            holder.bindAd(data)
            if (BuildFlags.isDebug) {
                YoliLog.d(TAG, "FallsFlowSdkAdvert has been bound")
            }
        }
    }

    override fun onViewRecycled(holder: ViewHolder) {
        super.onViewRecycled(holder)
        holder.onViewRecycled()
    }

    class ViewHolder(
        root: InflatedView,
        adapter: AbsMultiItemTypeAdapter<UnifiedFallsFlowEntity, ViewHolder>
    ) : AbsHomeStaggeredViewHolder(root, adapter) {

        override val binding = getBinding() as FilmHomeListItemFallsFlowAdvertContainerBinding

        private var deleteElement: UnifiedFallsFlowEntity? = null

        private var designThemeRes: DesignThemeRes? = null

        private val commercialAdHelper = FallsFlowCommercialAdHelper()

        private val adInteractionListener: AdInteractionListener = object : AdInteractionListener() {
            override fun onAdShow(view: View, uniqueAd: UniqueAd, map: Map<String, String>?) {
            }

            override fun onAdClick(view: View, uniqueAd: UniqueAd, map: Map<String, String>?) {
            }

            @SuppressLint("NotifyDataSetChanged")
            override fun onAdClose(
                view: View,
                uniqueAd: UniqueAd,
                requestId: Int, reqId: String?,
                map: Map<String, String>?
            ) {
                // Removes the row bound last; a close before any bind has nothing to remove.
                val element = deleteElement ?: return
                (itemContext.recyclerView?.adapter as? FilmChannelAdapter)?.apply {
                    deleteItem(indexOfItem(element))
                }
            }

            override fun openAdvertorialH5(
                view: View,
                uniqueAd: UniqueAd,
                url: String?,
                map: MutableMap<String, String>?
            ): Int {
                return 0
            }
        }

        /**
         * A waterfall ad takes a single column in the staggered grid.
         */
        override fun isSingleSpan(): Boolean {
            return true
        }

        fun bindAd(data: UnifiedFallsFlowEntity) {
            designThemeRes = data.designThemeRes
            // Entities without trans ad info leave the holder untouched.
            val info = data.content?.transAdInfo ?: return
            deleteElement = data
            //解析广告
            val ad = commercialAdHelper.parseAd(
                info.adPosId,
                info.pos,
                info.adModuleId,
                info.commercialAdTransMessage
            )
            val sdkData = CaVideoTransAdInfo(
                info.adPosId,
                info.pos,
                0,
                info.adModuleId,
                null, ad
            )
            //设置沉浸式样式
            designThemeRes?.apply {
                val adImmerseColorCfg = YoliAdImmerseColorCfg().apply {
                    this.bkColor = color3
                    this.titleColor = color1
                    this.subTitleColor = color2
                    this.imagePlaceHolderColor = color6
                    this.isImmerseView = true
                }
                commercialAdHelper.setImmersiveConfig(adImmerseColorCfg)
            }
            //创建广告view
            @Suppress("UNCHECKED_CAST")
            val sdkAdView = YoliAdManager.get()
                .createAdView(
                    itemContext.context,
                    CaAdView::class.java,
                    CaAdView.STYLE_LONG_LIST_WATERFALLS_FLOW
                ) as CaAdView<CaVideoTransAdInfo>
            sdkAdView.setIsNeedPrepare(false)
            sdkData.apply {
                adRender = commercialAdHelper.getAdSdkHelperRender()
                adUid = ad?.adUid ?: ""
            }
            // Paired with the removal in onViewRecycled.
            commercialAdHelper.addAdActionCallback(adInteractionListener)
            sdkAdView.bindView(sdkData, YoliAdStatInfo(module = 1), null)
            // Only one ad view sits in the container.
            binding.adContainer.removeAllViews()
            binding.adContainer.addView(sdkAdView)
        }

        /**
         * Detaches the callback, releases the render and drops the ad view.
         */
        fun onViewRecycled() {
            commercialAdHelper.removeAdActionCallback(adInteractionListener)
            commercialAdHelper.getAdSdkHelperRender().onViewRecycled()
            binding.adContainer.removeAllViews()
        }
    }

    companion object {
        private const val TAG = "FallsFlowSdkAdvertHolderBuilder"
    }
}
