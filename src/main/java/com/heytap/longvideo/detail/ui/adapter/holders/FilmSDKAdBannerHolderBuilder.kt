/*
 * Shows one rolling SDK banner ad at the top of the detail page. onBindViewHolder hands the entity
 * to bindTopBanner. bindTopBanner applies an optional loop interval to the shared config and
 * creates an ad view. It then puts either the previously captured ad container or the new view
 * into the root frame. On the first bind with ads, it parses the raw ad bytes once and binds a
 * transparent ad entity through bindTransparentAd. The banner listener set in init drops the
 * captured container and empties the frame when it reports state 0.
 */
package com.heytap.longvideo.detail.ui.adapter.holders

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleObserver
import app.feed.FeedAdapter
import adapteritem.InflatedView
import com.heytap.common.ad.bean.CaVideoTransAdInfo
import com.heytap.common.ad.bean.YoliAdStatInfo
import com.heytap.common.ad.cavideo.CaAdInteractionListener
import com.heytap.common.ad.cavideo.CaAdParser
import com.heytap.common.ad.cavideo.CaAdViewRender
import com.heytap.common.ad.cavideo.view.CaAdView
import com.heytap.common.ad.manager.YoliAdManager
import com.heytap.video.pb.pojo.ad.RedPacketInfoBean
import com.heytap.video.pb.pojo.ad.SdkAdBean
import com.heytap.video.unified.biz.entity.UnifiedAdTransparentEntity
import com.heytap.video.unified.biz.entity.UnifiedTopBannerAdEntity
import com.heytap.yoli.axelladapter.basic.adapter.AbsMultiItemTypeAdapter
import com.heytap.yoli.commoninterface.longvideo.bean.TransAdInfo
import com.heytap.yoli.longvideo.datalist.ui.adapter.holder.AbsHomeStaggeredViewHolder
import com.ixtavio.ca.video.ui.api.factory.LongVideoDetailBannerViewFactory
import com.ixtavio.feed.api.ad.UniqueAd
import com.support.appcompat.R
import java.lang.ref.WeakReference

/**
 * Builds the banner ad item of the video detail page
 */
class FilmSDKAdBannerHolderBuilder : FeedAdapter<UnifiedTopBannerAdEntity, FilmSDKAdBannerHolderBuilder.ViewHolder>() {

    /**
     * Fields persist across rebinds of the same holder, so the ad parse and transparent bind in
     * bindTopBanner run only while uniqueAd is still null.
     */
    class ViewHolder(itemView: InflatedView, listAdapter: AbsMultiItemTypeAdapter<UnifiedTopBannerAdEntity, ViewHolder>) :
        AbsHomeStaggeredViewHolder(itemView, listAdapter), LifecycleObserver {

        companion object {
            /**
             * Marks an unset topRollAdsInterval; with this value bindTopBanner keeps the config's
             * current loop duration.
             */
            private const val NO_VALUE = -1
        }

        private var bannerEntity: UnifiedTopBannerAdEntity? = null

        /**
         * Replaced with a newly created view on every bind that has ads; bindTransparentAd binds
         * into whichever view is current.
         */
        private var adView: CaAdView<*>? = null
        private lateinit var rootView: FrameLayout

        private var uniqueAd: UniqueAd? = null
        private var transparentEntity: UnifiedAdTransparentEntity? = null
        /**
         * Captured from the bound ad view; while non-null, the next bind re-adds it instead of the
         * fresh adView, and the banner listener resets it on state 0.
         */
        private var adContainer: ViewGroup? = null

        /**
         * Created on first access, which happens only when bindTopBanner parses ad bytes.
         */
        private val detailTopBannerRender: CaAdParser by lazy {
            CaAdParser("longDetailTopKey", false, null)
        }

        /**
         * Shared by every config rebuild, so settings such as the loop duration carry over into
         * each later buildConfig result.
         */
        private val configBuilder = LongVideoDetailBannerViewFactory.BannerAdConfigs.Builder()
        private var bannerListener: LongVideoDetailBannerViewFactory.BannerListener? = null

        private var adViewRender: CaAdViewRender? = null

        /**
         * The listener is set on the builder before buildConfig runs, so the config handed to the
         * render carries it. Its body touches the lateinit rootView, which is assigned only in
         * bindTopBanner.
         */
        init {
            val interactionListener = BannerInteractionListener()
            configBuilder.setStyle(0)
            bannerListener = LongVideoDetailBannerViewFactory.BannerListener { _, stateCode ->
                if (stateCode == 0) {
                    adContainer = null
                    rootView.removeAllViews()
                }
            }
            configBuilder.setListener(WeakReference(bannerListener).get())
            adViewRender = CaAdViewRender(
                interactionListener,
                "longDetailTopKey",
                1000,
                configBuilder.buildConfig(),
                null
            )
        }

        class BannerInteractionListener : CaAdInteractionListener() {}

        /**
         * Does nothing when the entity or its sdkAd is null. Otherwise it copies the ids into a
         * CaVideoTransAdInfo and attaches the shared render so the view uses the current config.
         * It binds the view and keeps its container for reuse. A missing adUid becomes the text
         * "null".
         */
        private fun bindTransparentAd(uniqueEntity: UnifiedAdTransparentEntity?) {
            if (uniqueEntity?.sdkAd != null) {
                val info = CaVideoTransAdInfo(
                    uniqueEntity.sdkAd!!.adPosId, uniqueEntity.sdkAd!!.pos, uniqueEntity.sdkAd!!.ecpm,
                    uniqueEntity.sdkAd!!.adModuleId, uniqueEntity.redPacketInfo, uniqueEntity.uniqueAd
                )
                info.adReqId = uniqueEntity.adReqId
                info.requestID = uniqueEntity.uniqueAd?.requestId
                info.adId = uniqueEntity.uniqueAd?.adUid.toString()
                info.adRender = adViewRender
                (adView as CaAdView<CaVideoTransAdInfo>?)?.let {
                    it.bindView(info, YoliAdStatInfo(), null)
                    adContainer = it.containerView
                }
            }
        }

        override fun shouldApplyMargins() = true

        /**
         * A null adModuleId becomes the text "null", and the red packet is an empty bean.
         */
        private fun buildSdkAdBean(info: TransAdInfo, adModuleId: String?): SdkAdBean =
            SdkAdBean(
                info.id,
                info.adPosId,
                info.pos,
                ecpm = info.ecpm,
                redPacket = RedPacketInfoBean(),
                adModuleId = adModuleId.toString(),
                adMode = info.adMode
            )

        fun bindTopBanner(d: UnifiedTopBannerAdEntity?, holder: ViewHolder) {
            val topRollSdkAds = d?.topRollSdkAds
            // Runs even when the ad list is empty. An interval of 5000 calls
            // setBannerLoopDuring(5000) and pushes a fresh config to the render; null or -1 leaves
            // it unchanged.
            d?.extendBean?.topRollAdsInterval?.let {
                if (it != NO_VALUE) {
                    configBuilder.setBannerLoopDuring(it)
                    adViewRender?.caAdConfigs = configBuilder.buildConfig()
                }
            }
            // With a null or empty ad list, the view is left untouched.
            if (!topRollSdkAds.isNullOrEmpty()) {
                rootView = holder.itemView.findViewById<View>(R.id.rootView) as FrameLayout
                adView = YoliAdManager.get().createAdView(holder.itemView.context, CaAdView::class.java, 13)
                // A captured container replaces all frame children and fills it (-1 is
                // MATCH_PARENT). Otherwise the new view is added beside any existing children.
                if (adContainer != null) {
                    rootView.removeAllViews()
                    rootView.addView(adContainer, -1, -1)
                } else {
                    rootView.addView(adView, -1, -1)
                }
                // Only the first ad in the list is used.
                topRollSdkAds.first()?.let {
                    val adInfo = CaVideoTransAdInfo(it.adPosId.toString(), it.pos, it.ecpm, it.adModuleId, null, null)
                    // If topRollSdkAdsBytes is null, uniqueAd stays null, so the next bind builds
                    // and binds the transparent ad again.
                    if (uniqueAd == null) {
                        uniqueAd = d?.topRollSdkAdsBytes?.let { topRollBytes ->
                            detailTopBannerRender.addFeedAds(adInfo, topRollBytes)
                        }
                        transparentEntity = UnifiedAdTransparentEntity(buildSdkAdBean(it, it.adModuleId), "longVideo")
                            .apply {
                                // The label is needed because inside apply, uniqueAd resolves to
                                // the entity's own property.
                                uniqueAd = this@ViewHolder.uniqueAd
                            }
                        bindTransparentAd(transparentEntity)
                    }
                    bannerEntity = d
                }
            }
        }

        fun onViewRecycled() {
            itemContext.lifecycleOwner.lifecycle.removeObserver(this)
            bannerListener = null
        }

    }

    /**
     * Inflated without a parent, so the root's layout attributes are not turned into layout params
     * here.
     */
    @SuppressLint("SuspiciousIndentation")
    override fun inflate(parent: ViewGroup, viewType: Int): InflatedView {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.film_detail_item_ad_banner, null)
        return InflatedView(itemView)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The holder passes itself as the view source.
        holder.bindTopBanner(getInfo(position), holder)
    }

    override fun getItemViewHolderClass() = ViewHolder::class.java

    override fun onViewRecycled(holder: ViewHolder) {
        holder.onViewRecycled()
    }

}
