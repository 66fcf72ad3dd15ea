/*
 * Supplies the long-video detail page's top ad card to a feed adapter. inflate asks YoliAdManager
 * for a YoliAdBanner and falls back to the default view when none is returned. bindAd turns a
 * UnifiedTopBannerAdEntity into one image ad per list entry, wraps them in a YoliContainerAdInfo
 * with stat info, and starts the banner. The holder registers itself as a lifecycle observer when
 * bound, so owner pause and resume stop and restart banner auto-play. It unregisters when the
 * adapter recycles it.
 */
package com.heytap.longvideo.detail.ui.adapter.holders

import android.view.ViewGroup
import adapteritem.InflatedView
import longvideo.util.LongVideoAdsUtils
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.common3.BuildFlags
import app.feed.FeedAdapter
import app.log4.YoliLog
import app.pref.PrefsHelper
import com.heytap.common.ad.bean.YoliContainerAdInfo
import com.heytap.common.ad.manager.YoliAdManager
import com.heytap.common.ad.stat.AdStatUtil
import com.heytap.common.ad.widget.YoliAdBanner
import com.heytap.common.utils.ConvertUtils
import com.heytap.common.utils.setMarginBottom
import com.heytap.common.utils.setMarginTop
import com.heytap.longvideo.detail.ui.adapter.IViewHolderListener
import com.heytap.video.unified.biz.entity.UnifiedTopBannerAdEntity
import com.heytap.video.unified.utils.UnifiedCommonHelper
import com.heytap.yoli.axelladapter.basic.adapter.AbsMultiItemTypeAdapter
import com.heytap.yoli.commoninterface.longvideo.bean.convertToAdDesignThemeRes
import com.heytap.yoli.longvideo.datalist.ui.adapter.holder.AbsHomeStaggeredViewHolder

/**
 * @desc 剧头封面大图（长视频详情）
 */
class FilmAdTopImageBannerHolderBuilder :
    FeedAdapter<UnifiedTopBannerAdEntity, FilmAdTopImageBannerHolderBuilder.ViewHolder>() {

    override fun inflate(parent: ViewGroup, viewType: Int): InflatedView {
        // When the manager returns null, the default view is used; adBanner is then null and the
        // pause, resume and feedback hooks do nothing.
        YoliAdManager.get().createAdView(parent.context, YoliAdBanner::class.java, 2)?.let {
            return InflatedView(it)
        }
        return super.inflate(parent, viewType)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // getInfo may yield null; bindAd handles that by returning early.
        holder.bindAd(getInfo(position), position)
    }

    override fun getItemViewHolderClass(): Class<out ViewHolder> {
        return ViewHolder::class.java
    }

    override fun onViewRecycled(holder: ViewHolder) {
        // Forwards recycling so the holder removes itself as a lifecycle observer.
        holder.onViewRecycled()
    }

    /************************* ViewHolder ********************************/

    class ViewHolder(
        itemView: InflatedView,
        listAdapter: AbsMultiItemTypeAdapter<UnifiedTopBannerAdEntity, ViewHolder>
    ) : AbsHomeStaggeredViewHolder(itemView, listAdapter), DefaultLifecycleObserver {

        private var adEntity: UnifiedTopBannerAdEntity? = null
        /**
         * The as? cast leaves this null instead of throwing when the inflated view is not a
         * banner.
         */
        private var adBanner: YoliAdBanner? = itemView.getView() as? YoliAdBanner?

        init {
            // The observer is added when an ad is bound, so pause and resume reach this holder
            // from then on.
            adBanner?.setmFeedBackClickListener { adInfo, position ->
                if (itemContext.fragment is IViewHolderListener) {
                    // Reported only when the fragment implements IViewHolderListener; fromId falls
                    // back to "" if no entity has been bound yet.
                    val statInfo = AdStatUtil.covertToAdStatInfo(
                        adEntity?.fromId ?: "",
                        adInfo.adType,
                        "6",
                        "longvideo_detailPageTopCard",
                        position,
                        true,
                        true,
                        1,
                        null
                    ).apply {
                        pageId = "100004"
                    }
                    (itemContext.fragment as IViewHolderListener).reportAdStat(adInfo, statInfo)
                }
                itemContext.lifecycleOwner.lifecycle.addObserver(this)
            }
        }


        fun bindAd(adEntity: UnifiedTopBannerAdEntity?, position: Int) {
            // With no entity or no ads, nothing is bound and no observer is added.
            if (adEntity == null || adEntity.mixAdListBeans.isEmpty()) {
                YoliLog.info(TAG, "onBindViewHolder entity is null or empty, position = $position")
                return
            }
            this.adEntity = adEntity
            // Adding an observer already registered is ignored by the AndroidX lifecycle registry,
            // so rebinding does not double callbacks; a new observer is brought up to the owner's
            // current state, so onResume can fire at once.
            itemContext.lifecycleOwner.lifecycle.addObserver(this)
            // Only the first entry decides the style, and every ad gets the same type: "1-leftImg"
            // gives smallPicture; any other code, including a missing one, gives bigPicture.
            val styleCode = adEntity.mixAdListBeans.getOrNull(0)?.styleCode ?: ""
            val imageAdType = if (isLeftImageStyle(styleCode)) "smallPicture" else "bigPicture"
            // One image ad info per entry in mixAdListBeans, all using the same converted theme.
            val adInfo = adEntity.mixAdListBeans.map {
                LongVideoAdsUtils.createImageAdInfoWithTheme(it, convertToAdDesignThemeRes(adEntity.designThemeRes)).apply {
                    this.adType = imageAdType
                }
            }
            val containerAdInfo = YoliContainerAdInfo(adInfo).apply {
                designThemeRes = convertToAdDesignThemeRes(adEntity.designThemeRes)
            }
            val statInfo = AdStatUtil.covertToAdStatInfo(
                UnifiedCommonHelper.getChannelCodeOrDefault(adEntity.reportContext),
                imageAdType,
                "6",
                "longvideo_detailPageTopCard",
                position,
                true,
                true,
                1,
                null
            ).apply {
                pageId = "100004"
            }

            (itemView as? YoliAdBanner)?.apply {
                // Layout params and 16dp top and bottom margins are applied before bindView and
                // start, and only when the item view is a YoliAdBanner.
                applyLayoutParams(this)
                setMarginTop(ConvertUtils.dp2px(16f))
                setMarginBottom(ConvertUtils.dp2px(16f))
                bindView(containerAdInfo, statInfo, null)
                start()
            }
        }

        private fun isLeftImageStyle(styleCode: String): Boolean {
            // In a debug build with the top-ad test preference on, the result is inverted, so
            // "1-leftImg" then maps to bigPicture and every other code to smallPicture.
            var isLeftImageStyle = LEFT_IMAGE_STYLE_CODE == styleCode
            // 改变广告样式测试环境下 反转 左右图样式对bigPicture smallPicture使用
            if (BuildFlags.isDebug && PrefsHelper.isTopAdStyleChangeTestEnv()) {
                isLeftImageStyle = !isLeftImageStyle
            }
            return isLeftImageStyle
        }

        fun onPause() {
            YoliLog.debug(TAG, "onPause")
            // Pausing always stops auto-play, whatever the fragment's visibility.
            adBanner?.stopAutoPlay()
        }

        fun onResume() {
            YoliLog.debug(TAG, "onResume")
            // Resume restarts auto-play only while the fragment is visible.
            if (!isFragmentVisible()) return
            adBanner?.startAutoPlay()
        }

        /**
         * Lifecycle callbacks delegate to the plain onPause and onResume methods, which can also
         * be called directly.
         */
        override fun onPause(owner: LifecycleOwner) {
            super<DefaultLifecycleObserver>.onPause(owner)
            onPause()
        }

        override fun onResume(owner: LifecycleOwner) {
            super<DefaultLifecycleObserver>.onResume(owner)
            onResume()
        }

        override fun shouldApplyMargins(): Boolean = true

        fun onViewRecycled() {
            // Must be paired with the addObserver in bindAd; without it, a recycled holder would
            // keep receiving pause and resume callbacks.
            itemContext.lifecycleOwner.lifecycle.removeObserver(this)
        }
    }

    companion object {
        private const val TAG = "FilmAdTopImageBannerHolderBuilder"
        private const val LEFT_IMAGE_STYLE_CODE = "1-leftImg"
    }

}
