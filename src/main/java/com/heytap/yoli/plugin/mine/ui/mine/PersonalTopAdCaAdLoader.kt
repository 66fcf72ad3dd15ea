/*
 * Sets up a common ad loader for the personal page's top ad slot and shows a loaded ad inside a
 * given parent view. The overrides give the base loader a fixed scene, position index, location
 * string, view factory and configs. The same factory and configs feed the lazily built
 * RecyclerAdHelper, which showTopAdView uses. getBottomBarAdData hands loading to the base
 * loadData, so ads arrive through the listener before one can be shown.
 */
package com.heytap.yoli.plugin.mine.ui.mine

import android.content.Context
import android.view.ViewGroup
import com.heytap.common.ad.cavideo.ICaVideoAdLoadListener
import com.heytap.common.ad.cavideo.scene.AbsCommonAdLoader
import com.heytap.common.ad.pangle.PangleAdScene
import com.ixtavio.ca.video.ui.api.factory.PersonalTopAdViewFactory
import com.ixtavio.feed.api.AdViewFactory
import com.ixtavio.feed.api.RecyclerAdHelper
import com.ixtavio.feed.api.ad.UniqueAd
import com.ixtavio.feed.api.params.AdConfigs
import com.ixtavio.feed.api.params.AdInteractionListener

class PersonalTopAdCaAdLoader(
    context: Context,
    factoryId: Long,
    adInteractionListener: AdInteractionListener
) : AbsCommonAdLoader(context) {

    override fun getPosIndexes(): IntArray = intArrayOf(1)

    override fun getScene(): PangleAdScene = PangleAdScene.MINE

    override fun getAdLocation(): String = "bottomBar"

    private val adViewFactory: AdViewFactory = PersonalTopAdViewFactory(factoryId)
    override fun getAdViewFactory(): AdViewFactory = adViewFactory

    private val adConfigs: AdConfigs = AdConfigs.Builder().setShowBlockingDialog(2)
        .setAutoPlayType(1).setGoneWhenClose(false).build()
    override fun getAdConfigs(): AdConfigs = adConfigs

    /**
     * Built on first access from the same adViewFactory and adConfigs instances the getters
     * return, so the helper and the base loader share one set of settings.
     */
    override val recyclerAdHelper: RecyclerAdHelper by lazy {
        RecyclerAdHelper(feedAdNative, adViewFactory, adInteractionListener, adConfigs)
    }

    fun showTopAdView(parentView: ViewGroup, uniqueAd: UniqueAd) {
        // The order matters: the view type taken from the ad's uid decides which holder view is
        // created, and the view is added to the parent before it is bound with that same uid.
        val viewType = recyclerAdHelper.getItemViewType(uniqueAd.adUid)
        val templateNativeAdView = recyclerAdHelper.createHolderView(parentView, viewType)
        parentView.addView(templateNativeAdView)
        recyclerAdHelper.bindHolderView(templateNativeAdView, uniqueAd.adUid)
    }

    fun getBottomBarAdData(pageKey: String?, count: Int?, caVideoAdLoadListener: ICaVideoAdLoadListener) {
        loadData(pageKey, count, caVideoAdLoadListener)
    }
}
