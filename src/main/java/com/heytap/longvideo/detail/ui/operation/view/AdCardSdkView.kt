/*
 * Shows an SDK advertisement card in the detail page. setEntity passes the entity to
 * refreshSdkAdView, which takes the first entry of cardSdkAds. It parses that entry through
 * LongDetailCardCommercialAdHelper, wraps the result in a CaVideoTransAdInfo and can apply theme
 * colours. It then binds a CaAdView from YoliAdManager, puts it in the container and reports
 * readiness to the listener. The banner height recorded after binding is re-applied on a switch to
 * portrait. createView must run before setEntity or onConfigurationChanged, because both read the
 * lateinit binding.
 */
package com.heytap.longvideo.detail.ui.operation.view

import android.content.res.Configuration
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.COUIRecyclerView
import app.feed.entity.castTo
import com.heytap.common.ad.bean.CaVideoTransAdInfo
import com.heytap.common.ad.bean.YoliAdImmerseColorCfg
import com.heytap.common.ad.bean.YoliAdStatInfo
import com.heytap.common.ad.cavideo.longdetail.common.LongDetailCardCommercialAdHelper
import com.heytap.common.ad.cavideo.view.CaAdView
import com.heytap.common.ad.manager.YoliAdManager
import com.heytap.common.utils.dp
import com.heytap.longvideo.detail.R
import com.heytap.longvideo.detail.ui.operation.core.DetailOperationFragmentKtProxy
import com.heytap.video.unified.biz.entity.UnifiedAdCardEntity
import com.heytap.video.unified.biz.entity.UnifiedDetailCommonEntity
import com.heytap.yoli.longvideo.datalist.databinding.FilmHomeListHomeAdSdkCardContainerBinding

class AdCardSdkView(val container: ViewGroup) : BaseOperationView(container) {

    companion object {
        const val TAG = "AdCardSdkView"
    }

    /**
     * Starts at 54dp. It is replaced after each bind by the measured banner height and is what
     * applyCardHeight writes back.
     */
    private var cardHeight = 54.dp
    private lateinit var binding: FilmHomeListHomeAdSdkCardContainerBinding

    private fun refreshSdkAdView(entity: UnifiedDetailCommonEntity) {
        // Returns quietly when the entity is not an ad card or has no SDK ads, so the listener is
        // not notified in those cases.
        val adSdkCardEntity = entity.castTo<UnifiedAdCardEntity>() ?: return
        val cardSdkAds = adSdkCardEntity.cardSdkAds ?: return
        if (cardSdkAds.isEmpty()) {
            return
        }
        // The helper's callback reports the view as not ready and sets maxRefreshTime to 0. The
        // next timer tick in DetailOperationFragmentKtProxy then cancels further reloads.
        val cardAdHelper = LongDetailCardCommercialAdHelper {
            listener?.onViewReady(false, "")
            DetailOperationFragmentKtProxy.maxRefreshTime = 0
        }

        // Only the first SDK ad entry is rendered; any others are ignored.
        val caVideoTransAdInfo = cardSdkAds[0]
        val uniqueAd = cardAdHelper.parseAdGroup(
            caVideoTransAdInfo.adPosId,
            caVideoTransAdInfo.pos,
            caVideoTransAdInfo.adModuleId,
            ArrayList(adSdkCardEntity.transMessageList ?: emptyList())
        )
        val adTransInfo = CaVideoTransAdInfo(
            caVideoTransAdInfo.adPosId,
            caVideoTransAdInfo.pos,
            0,
            caVideoTransAdInfo.adModuleId,
            null,
            uniqueAd
        )

        val themeColor = entity.designThemeRes
        // Without a theme, no immersive config is set on the helper.
        if (themeColor != null) {
            val adImmerseColorCfg = YoliAdImmerseColorCfg()
            adImmerseColorCfg.bkColor = 0
            adImmerseColorCfg.titleColor = themeColor.color1
            adImmerseColorCfg.subTitleColor = themeColor.color2
            adImmerseColorCfg.imagePlaceHolderColor = themeColor.color6
            adImmerseColorCfg.isImmerseView = true
            cardAdHelper.setImmersiveConfig(adImmerseColorCfg)
        }

        val caAdView = YoliAdManager.get()
            .createAdView(
                container.context, CaAdView::class.java,
                19
            ) as CaAdView<CaVideoTransAdInfo>

        // The render and uid are filled in before bindView so the bound view can read them. A null
        // parse result gives an empty uid.
        adTransInfo.adRender = cardAdHelper.getAdSdkHelperRender()
        adTransInfo.adUid = uniqueAd?.adUid?:""
        caAdView.bindView(adTransInfo, YoliAdStatInfo(), null)

        // Clearing first keeps at most one ad view in the container across repeated setEntity
        // calls.
        binding.adContainer.removeAllViews()
        binding.adContainer.addView(caAdView)

        // Remember the rendered banner height so it can be re-applied after rotation
        val recyclerView = binding.adContainer.findViewById<COUIRecyclerView>(R.id.card_banner)
        if (recyclerView != null) {
            // A height of 0, as when the banner has not been laid out yet, falls back to 54dp. If
            // no card_banner is found, the previous cardHeight is kept.
            cardHeight = if (recyclerView.height > 0) {
                recyclerView.height
            } else {
                54.dp
            }
        }
        listener?.onViewReady(true, "")
    }

    /**
     * Writes cardHeight into the layout params of each direct child of the view that is itself a
     * ViewGroup. Other children, and a view that is not a ViewGroup, are left untouched.
     */
    private fun applyCardHeight(view: View?) {
        val parent: ViewGroup = view as? ViewGroup ?: return
        for (i in 0 until parent.childCount) {
            parent.getChildAt(i).let {
                if (it is ViewGroup) {
                    it.layoutParams.height = cardHeight
                }
            }
        }
    }

    override fun createView(mContainer: ViewGroup): View {
        val inflater = LayoutInflater.from(mContainer.context)
        binding = FilmHomeListHomeAdSdkCardContainerBinding.inflate(inflater)
        return binding.root
    }

    override fun onConfigurationChanged(config: Configuration?, immersiveMode: Boolean?) {
        super.onConfigurationChanged(config, immersiveMode)
        // Only a switch to portrait restores the height; landscape changes and a null config do
        // nothing here.
        if (config?.orientation == Configuration.ORIENTATION_PORTRAIT) {
            val adContainer = binding.adContainer
            val adView = adContainer.findViewById<View>(R.id.card_banner)
            applyCardHeight(adView)
        }
    }


    override fun setEntity(entity: UnifiedDetailCommonEntity) {
        super.setEntity(entity)
        refreshSdkAdView(entity)
    }

}
