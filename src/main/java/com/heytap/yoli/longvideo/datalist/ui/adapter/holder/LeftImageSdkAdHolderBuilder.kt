/*
 * Shows an SDK ad inside a list row for each ad entity. The builder inflates the row and passes
 * bind and recycle events to its ViewHolder. On each bind, the holder parses the entity's trans ad
 * info into an ad and wraps it with the helper's renderer and the ad's id. It then places a newly
 * created ad view as the row layout's only child. The holder's onViewRecycled removes the
 * interaction callback, recycles the renderer and empties the layout; bindAd calls it first so
 * nothing from the previous bind remains. When an ad is closed, the row's entity is deleted from
 * the channel adapter.
 */
package com.heytap.yoli.longvideo.datalist.ui.adapter.holder

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import app.feed.FeedAdapter
import app.common3.BuildFlags
import app.log4.YoliLog
import adapteritem.InflatedView
import com.heytap.common.ad.bean.CaVideoTransAdInfo
import com.heytap.common.ad.bean.YoliAdImmerseColorCfg
import com.heytap.common.ad.bean.YoliAdStatInfo
import com.heytap.common.ad.cavideo.longdetail.LittleCardCommercialAdHelper
import com.heytap.common.ad.cavideo.view.CaAdView
import com.heytap.common.ad.manager.YoliAdManager
import com.heytap.video.unified.biz.entity.UnifiedAdEntity
import com.heytap.video.unified.biz.entity.UnifiedLongVideoCommonEntity
import com.heytap.yoli.axelladapter.basic.adapter.AbsMultiItemTypeAdapter
import com.heytap.yoli.commoninterface.longvideo.bean.DesignThemeRes
import com.heytap.yoli.longvideo.datalist.R
import com.heytap.yoli.longvideo.datalist.databinding.FilmHomeLeftImageAdListItemBinding
import com.heytap.yoli.longvideo.datalist.ui.adapter.FilmChannelAdapter
import com.ixtavio.feed.api.ad.UniqueAd
import com.ixtavio.feed.api.params.AdInteractionListener

class LeftImageSdkAdHolderBuilder : FeedAdapter<UnifiedAdEntity, LeftImageSdkAdHolderBuilder.ViewHolder>() {

    /**
     * The entity comes from getInfo, which can yield null for a position.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val data = getInfo(position)
        // Positions with no entity are cleared of any previous content.
        if (data == null) {
            holder.onViewRecycled()
        } else {
            holder.bindAd(data)
            if (BuildFlags.isDebug) {
                YoliLog.d(TAG, "LeftImageSdkAd has been bound")
            }
        }
    }

    /**
     * The row is inflated with attachToRoot false, because the RecyclerView attaches item views
     * itself.
     */
    override fun inflate(parent: ViewGroup): InflatedView {
        val inflatedView = FilmHomeLeftImageAdListItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        return InflatedView(inflatedView)
    }

    override fun getItemViewHolderClass(): Class<out ViewHolder> {
        return ViewHolder::class.java
    }

    /**
     * The base class handles its own recycling first, then the holder drops its callback, renderer
     * state and ad view.
     */
    override fun onViewRecycled(holder: ViewHolder) {
        super.onViewRecycled(holder)
        holder.onViewRecycled()
    }

    class ViewHolder(
        root: InflatedView,
        adapter: AbsMultiItemTypeAdapter<UnifiedAdEntity, ViewHolder>
    ) : AbsHomeStaggeredViewHolder(root, adapter) {

        /**
         * Assigned in bindAd only after trans ad info is found; onAdClose uses it to find the
         * row's index for deletion.
         */
        lateinit var deleteElement: UnifiedLongVideoCommonEntity

        private var designThemeRes: DesignThemeRes? = null

        private lateinit var sdkAdView: CaAdView<CaVideoTransAdInfo>
        var rootLayout: ConstraintLayout

        /**
         * One helper per holder, reused across binds; it holds the registered callbacks, the
         * immersive color config and the renderer.
         */
        private val commercialAdHelper = LittleCardCommercialAdHelper()

        /**
         * Show and click events are ignored here; only a close changes the list.
         */
        var adInteractionListener: AdInteractionListener = object : AdInteractionListener() {
            override fun onAdShow(
                view: View,
                uniqueAd: UniqueAd,
                map: Map<String, String>?
            ) {
            }

            override fun onAdClick(
                view: View,
                uniqueAd: UniqueAd,
                map: Map<String, String>?
            ) {
            }

            @SuppressLint("NotifyDataSetChanged")
            override fun onAdClose(
                view: View,
                uniqueAd: UniqueAd,
                requestId: Int, reqId: String?,
                map: Map<String, String>?) {
                (itemContext.recyclerView?.adapter as? FilmChannelAdapter)?.apply {
                    // Runs only when the RecyclerView's adapter is a FilmChannelAdapter; with any
                    // other adapter, or none, closing removes nothing.
                    deleteItem(indexOfItem(this@ViewHolder.deleteElement))
                }
            }

            override fun openAdvertorialH5(
                view: View,
                uniqueAd: UniqueAd,
                url: String?,
                map: MutableMap<String, String>?
                ): Int {
                // Returns 0 without opening any page itself.
                return 0
            }

        }

        init {
            // Looked up once at construction, since bindAd and onViewRecycled both clear and
            // refill this layout.
            rootLayout = itemView.findViewById(R.id.rootLayout)
        }


        fun bindAd(data: UnifiedAdEntity) {
            designThemeRes = data.designThemeRes
            // Clearing first keeps each bind to a single callback registration and a single child
            // view.
            onViewRecycled()

            // Entities without trans ad info leave the holder cleared, with no view or callback
            // from a previous bind.
            val info = data.content?.transAdInfo ?: return
            deleteElement = data
            //解析广告
            val ad = commercialAdHelper.parseAd(
                info.adPosId,
                info.pos,
                info.adModuleId,
                info.commercialAdTransMessage
            )
            //设置数据
            val sdkData = CaVideoTransAdInfo(
                info.adPosId,
                info.pos,
                0,
                info.adModuleId,
                null, ad
            )
            //设置沉浸式样式
            designThemeRes?.apply {
                // The theme's color3 becomes the ad background, color1 the title, color2 the
                // subtitle and color6 the image placeholder. This config is only set when the
                // entity carries a theme.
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
            sdkAdView = YoliAdManager.get()
                .createAdView(
                    itemContext.context,
                    CaAdView::class.java,
                    15
                ) as CaAdView<CaVideoTransAdInfo>
            sdkAdView.setIsNeedPrepare(false)

            sdkData.apply {
                // The renderer and id are attached after construction; an ad that failed to parse
                // gives an empty uid.
                adRender = commercialAdHelper.getAdSdkHelperRender()
                adUid = ad?.adUid ?: ""
            }
            // Paired with the removal in onViewRecycled, so the listener is registered once per
            // bind.
            commercialAdHelper.addAdActionCallback(adInteractionListener)
            sdkAdView.bindView(
                sdkData, YoliAdStatInfo(module = 1), null
            )
            rootLayout.removeAllViews()
            // The new ad view becomes the layout's only child.
            rootLayout.addView(sdkAdView)

        }

        /**
         * Called on recycle, for null positions, and at the start of every bind; it must work
         * before any ad was bound.
         */
        fun onViewRecycled() {
            commercialAdHelper.removeAdActionCallback(adInteractionListener)
            commercialAdHelper.getAdSdkHelperRender().onViewRecycled()
            rootLayout.removeAllViews()
        }
    }

    companion object {
        private const val TAG = "LeftImageSdkAdHolderBuilder"
    }
}
