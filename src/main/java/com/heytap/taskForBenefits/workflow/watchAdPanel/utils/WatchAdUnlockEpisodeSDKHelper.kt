package com.heytap.taskForBenefits.workflow.watchAdPanel.utils

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import com.heytap.common.ad.cavideo.CaAdNativeRepo
import com.heytap.common.ad.cavideo.CaAdParser
import com.ixtavio.feed.api.RecyclerAdHelper
import com.ixtavio.feed.api.ad.UniqueAd
import com.ixtavio.feed.api.params.AdConfigs
import com.ixtavio.feed.api.params.AdInteractionListener

/**
 * The ad SDK side of the watch-ad-to-unlock-episode panel: the parser that registers the ads the
 * server returns, and the view of the one ad the panel shows, whose events go to the panel's
 * listener.
 */
class WatchAdUnlockEpisodeSDKHelper(private val adInteractionListener: AdInteractionListener) {

    companion object {
        const val AD_NATIVE_KEY = "freeUnlockEpisodeTaskContentAd"
    }

    val adParser = CaAdParser(AD_NATIVE_KEY, true)

    private val recyclerAdHelper by lazy {
        RecyclerAdHelper(
            CaAdNativeRepo.getAdNativeByTag(AD_NATIVE_KEY),
            adParser.adViewFactory,
            adInteractionListener,
            AdConfigs.Builder().setAutoPlayType(1).build()
        )
    }

    private var currentAd: UniqueAd? = null
    private var adView: View? = null

    fun bindAdData(ad: UniqueAd?) {
        currentAd = ad
    }

    /**
     * The view of the bound ad; an empty container when no ad is bound.
     */
    fun createAdView(context: Context): View {
        val container = FrameLayout(context)
        val uid = currentAd?.adUid ?: return container
        val view = recyclerAdHelper.createHolderView(container, recyclerAdHelper.getItemViewType(uid))
        recyclerAdHelper.bindHolderView(view, uid)
        adView = view
        return view
    }

    fun getAdClickView(): View? = adView

    fun getCurrentAd(): UniqueAd? = currentAd

    fun destroy() {
        adParser.freeFeedAdExclude(emptyList())
        adView = null
        currentAd = null
    }
}
