package com.heytap.taskForBenefits.workflow.watchAdPanel

import android.view.View
import com.ixtavio.feed.api.ad.UniqueAd
import com.ixtavio.feed.api.params.AdInteractionListener
import java.lang.ref.WeakReference

/**
 * The watch-ad panel's ad events. A tap on the ad itself counts as watching it, as the bottom
 * button does; a click that the bottom button performed has already been counted there.
 */
class AdInteractionListenerImpl(panel: WatchAdToUnlockEpisodePanel) : AdInteractionListener() {

    /** Held weakly so the ad SDK does not keep the panel alive. */
    private val panelRef = WeakReference(panel)

    override fun onAdShow(view: View, adData: UniqueAd, extraData: Map<String, String>?) {
    }

    override fun onAdClick(view: View, adData: UniqueAd, extraData: Map<String, String>?) {
        val panel = panelRef.get() ?: return
        if (panel.isClickAdView) {
            panel.onClickBottomView()
        }
        panel.isClickAdView = true
    }

    override fun onAdClose(view: View, adData: UniqueAd, reason: Int, feedback: String?, extraData: Map<String, String>?) {
    }

    override fun openAdvertorialH5(util: View, adData: UniqueAd, url: String?, extraData: Map<String, String>?): Int =
        OPEN_UNTREATED
}
