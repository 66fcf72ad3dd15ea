/*
 * Turns ad click and show callbacks into statistics calls chosen by the placement string passed to
 * the constructor, which is meant to be one of the three companion constants. The click and show
 * handlers read the item position from the view's tag and log it in debug builds. They then hand
 * off to statAdClick or statAdShow, which pick the CaAdHelper call and its arguments for that
 * placement. The close and advertorial callbacks only log.
 */
package com.heytap.common.ad.cavideo

import android.view.View
import app.common3.BuildFlags
import app.log4.YoliLog
import com.heytap.common.ad.utils.CaAdHelper
import com.ixtavio.feed.api.ad.UniqueAd
import com.ixtavio.feed.api.params.AdInteractionListener

class DefaultAdInteraction(private val adLocation: String) :
    AdInteractionListener() {


    companion object {
        const val TAG = "DefaultAdInteraction"

        /**
         * 个人页面banner
         */
        const val AD_LOCATION_PERSONAL_BANNER = "personalBanner"


        /**
         * 推荐页面banner
         */
        const val AD_LOCATION_RECOMMEND_BANNER = "recommendBanner"

        /**
         * 底部悬浮
         */
        const val AD_LOCATION_BOTTOM_BAR = "bottomBar"
    }

    override fun onAdClick(
        view: View,
        ad: UniqueAd,
        extra: Map<String, String>?
    ) {
        // The tag is read as an Int, and a missing or non-Int tag gives position 0, so a view
        // tagged 5 reports 5 and an untagged view reports 0.
        if (BuildFlags.isDebug)
            YoliLog.debug(
                TAG,
                "onAdClick, ad=$ad, extra=$extra, position=${view.tag as? Int ?: 0}"
            )
        statAdClick(adLocation, ad, view.tag as? Int ?: 0)
    }

    override fun onAdShow(
        view: View,
        ad: UniqueAd,
        extra: Map<String, String>?
    ) {
        if (BuildFlags.isDebug)
            YoliLog.debug(
                TAG,
                "onAdShow, ad=$ad, extra=$extra, position=${view.tag as? Int ?: 0}"
            )

        statAdShow(adLocation, ad, view.tag as? Int ?: 0)
    }

    override fun onAdClose(
        view: View,
        ad: UniqueAd,
        reasonCode: Int,
        reasonMsg: String?,
        extra: Map<String, String>?
    ) {
        // Unlike click and show, this logs without checking the debug flag and records no
        // statistic.
        YoliLog.debug(
            TAG,
            "onAdClose, ad=$ad, reasonCode=$reasonCode, reasonMsg=$reasonMsg, extra=$extra"
        )
    }

    override fun openAdvertorialH5(
        view: View,
        ad: UniqueAd,
        url: String?,
        params: Map<String, String>?
    ): Int {
        YoliLog.debug(TAG, "openAdvertorialH5")
        // Returns the fixed value 3 to the interaction framework and does not use the url or
        // params.
        return 3
    }

    private fun statAdClick(location: String, uniqueAd: UniqueAd, position: Int) {
        // A location that matches none of the three constants falls through this when, which has
        // no else branch, so nothing is recorded.
        when (location) {
            AD_LOCATION_PERSONAL_BANNER -> CaAdHelper.statBannerCaAdAction(
                CaAdHelper.StatAction.CLICK,
                "4001",
                position,
                uniqueAd,
                "banner", "mineBanner"
            )
            AD_LOCATION_RECOMMEND_BANNER -> CaAdHelper.statBannerCaAdAction(
                CaAdHelper.StatAction.CLICK,
                "video",
                position,
                uniqueAd,
                "banner", "recomBanner"
            )
            // The bottom bar ignores the position argument and always reports 3.
            AD_LOCATION_BOTTOM_BAR -> CaAdHelper.statBottomBarCaAdAction(
                CaAdHelper.StatAction.CLICK,
                "video",
                3,
                uniqueAd
            )
        }
    }

    private fun statAdShow(location: String, uniqueAd: UniqueAd, position: Int) {
        // Mirrors statAdClick branch for branch and differs only in using the EXPOSE action, so
        // each placement's arguments are kept in two places.
        when (location) {
            AD_LOCATION_PERSONAL_BANNER -> CaAdHelper.statBannerCaAdAction(
                CaAdHelper.StatAction.EXPOSE,
                "4001",
                position,
                uniqueAd,
                "banner", "mineBanner"
            )
            AD_LOCATION_RECOMMEND_BANNER -> CaAdHelper.statBannerCaAdAction(
                CaAdHelper.StatAction.EXPOSE,
                "video",
                position,
                uniqueAd,
                "banner", "recomBanner"
            )
            AD_LOCATION_BOTTOM_BAR -> CaAdHelper.statBottomBarCaAdAction(
                CaAdHelper.StatAction.EXPOSE,
                "video",
                3,
                uniqueAd
            )
        }
    }

}
