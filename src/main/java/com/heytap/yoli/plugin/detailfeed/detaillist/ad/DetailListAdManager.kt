/*
 * Builds the views that the detail list shows beside its videos: a bound game card that also
 * reports its exposure, an ad view set up through ShortVideoAdsUtils with a white immersive
 * background, and a CaAdViewRender. Callers use only the companion's build functions. These check
 * or convert their inputs and then delegate to one lazily created DetailListAdManager, which holds
 * no state of its own.
 */
package com.heytap.yoli.plugin.detailfeed.detaillist.ad

import android.app.Activity
import android.view.ViewGroup
import com.heytap.common.ad.api.IYoliAdViewListener
import com.heytap.common.ad.bean.YoliAdImmerseColorCfg
import com.heytap.common.ad.bean.YoliHeytapAdInfo
import com.heytap.common.ad.cavideo.CaAdInteractionListener
import com.heytap.common.ad.cavideo.CaAdViewRender
import com.heytap.common.ad.widget.YoliPrivaRiaImageAdView
import com.heytap.mid_kit.common.ad.ShortVideoAdsUtils
import com.heytap.mid_kit.common.stat_impl.GameStatUtils
import com.heytap.video.unified.biz.entity.DrareVanContentEntity
import com.heytap.video.unified.biz.entity.UnifiedVideoArticleEntity
import com.heytap.yoli.component.stat.bean.SourcePageInfo
import com.heytap.yoli.component.utils.ResourceUtils
import com.heytap.yoli.datalist.videolist.view.GameCardView
import com.heytap.yoli.plugin.detailfeed.R
import com.heytap.video.unified.biz.utils.asVideoArticle

class DetailListAdManager {

    /**
     * Returns null when the activity or entity is null, and also when the entity lacks
     * relationInfo0 or its appInfo. The return inside apply leaves the whole function, so a card
     * that is already located and bound is discarded and no exposure is reported.
     */
    private fun createGameView(
        activity: Activity?,
        entity: UnifiedVideoArticleEntity?,
        info: SourcePageInfo?
    ): GameCardView? {
        if (activity == null || entity == null) return null
        return GameCardView(activity).apply {
            setGameCardLocation(1)
            bind(activity, entity, info, -1, 1)
            //上报游戏卡片Exp事件
            val relationInfo0 = entity.relationInfo0 ?: return null
            val appInfo =
                relationInfo0.appInfo ?: return null
            val issuedReason = relationInfo0.issuedReason
            GameStatUtils.reportExpose(
                entity.fromId,
                entity.articleId,
                null,
                -1,
                appInfo,
                "game_detail_card",
                null,
                GameStatUtils.getButtonShowType(appInfo),
                issuedReason
            )

        }
    }

    private fun createAdView(
        mAdContainer: ViewGroup,
        entity: DrareVanContentEntity,
        info: YoliHeytapAdInfo,
        listener: IYoliAdViewListener
    ): YoliPrivaRiaImageAdView {
        val immerseColorCfg = YoliAdImmerseColorCfg()
        immerseColorCfg.bkColor = ResourceUtils.getColor(R.color.white)
        // The as-cast throws if initAdView returns anything other than a YoliPrivaRiaImageAdView,
        // null included, because the declared return type is non-null.
        return ShortVideoAdsUtils.initAdView(
            mAdContainer,
            null,
            YoliPrivaRiaImageAdView::class.java,
            301,
            info,
            entity,
            entity.fromId,
            "card",
            "7",
            "detailPageCard",
            0,
            true,
            "2008",
            immerseColorCfg,
            listener
        ) as YoliPrivaRiaImageAdView
    }

    private fun createAdRender(listener: CaAdInteractionListener): CaAdViewRender {
        // Each call makes a new CaAdViewRender with the given listener, a fixed key and a fixed
        // number.
        return CaAdViewRender(listener, "DetailListAdNativeKey", 1000)
    }

    companion object {

        const val PAR_MODULE_AD_PATCH = "preview_window_waterfall_shortvideo"

        /**
         * Created on first use without synchronization and shared by all three build functions.
         */
        private val instance by lazy(LazyThreadSafetyMode.NONE) {
            DetailListAdManager()
        }


        fun buildGameView(
            activity: Activity?,
            mVideoInfo: DrareVanContentEntity,
            info: SourcePageInfo?
        ): GameCardView? {
            // The content entity is converted with asVideoArticle before building, and a null
            // activity or converted entity yields null.
            return instance.createGameView(activity,mVideoInfo.asVideoArticle(),info)
        }

        fun buildAdView(
            mAdContainer: ViewGroup,
            entity: DrareVanContentEntity?,
            info: YoliHeytapAdInfo?,
            listener: IYoliAdViewListener
        ): YoliPrivaRiaImageAdView? {
            // Both entity and info must be non-null; otherwise no view is built and null is
            // returned.
            if (entity != null && info != null) {
                return instance.createAdView(mAdContainer, entity, info, listener)
            }
            return null
        }

        fun buildAdRender(listener: CaAdInteractionListener): CaAdViewRender {
            return instance.createAdRender(listener)
        }
    }
}
