/*
 * Resolves a slot code id and an on/off flag from ConstantPangleAd for each ad scene, and applies
 * them to a feed request. getConfig is the only way to build an instance, since the constructor is
 * private. checkSetServerBidding then makes sure the TT SDK is initialised and attaches a
 * server-bidding block carrying the code id. It does nothing when the scene is disabled.
 */
package com.heytap.common.ad.pangle

import app.log4.YoliLog
import com.heytap.common.ad.constants.ConstantPangleAd
import com.heytap.common.ad.ttad.TTAdHelper
import com.ixtavio.ca.ttad.api.TTServerBidding
import com.ixtavio.feed.api.params.BaseRequest

class PangleAdSceneConfig private constructor(
    private val scene: PangleAdScene,
    private val codeId: String,
    private val enable: Boolean = true
) {
    fun checkSetServerBidding(builder: BaseRequest.Builder) {
        // When disabled, the builder is left untouched, so the request carries no server-bidding
        // block at all.
        if (enable) {
            TTAdHelper.initTTAdSdkIfNeeded()
            builder.setServerBidding(
                TTServerBidding.Builder()
                    .setCodeId(codeId)
                    .build()
            )
            YoliLog.info(TAG, "checkSetServerBidding: codeId = $codeId")
        }
    }

    companion object {
        private const val TAG = "PangleAdSceneConfig"
        /**
         * Only the seven scenes listed map to a code id; every other scene, for example
         * SHORT_LANDSCAPE or LONG_LIST_CARD, falls to the else branch and gets an empty string.
         */
        private fun getCodeId(scene: PangleAdScene): String {
            return when (scene) {
                PangleAdScene.SHORT_CHANNEL_PAGE_LIST ->
                    ConstantPangleAd.pangleAdCodeIdShortChannelPageList

                PangleAdScene.SHORT_DETAIL_LIST -> ConstantPangleAd.pangleAdCodeIdShortDetailList
                PangleAdScene.LONG_CHASING -> ConstantPangleAd.pangleAdCodeIdLongChasing
                PangleAdScene.LONG_EPISODE -> ConstantPangleAd.pangleAdCodeIdLongEpisode
                PangleAdScene.AUTHOR_PAGE -> ConstantPangleAd.pangleAdCodeIdAuthorPage
                PangleAdScene.DETAIL_FEED -> ConstantPangleAd.pangleAdCodeIdDetailFeed
                PangleAdScene.MINE -> ConstantPangleAd.pangleAdCodeIdMine
                else -> ""
            }
        }

        private fun getConfigEnable(scene: PangleAdScene): Boolean {
            // With no switch config loaded, every scene is disabled. Otherwise each of the seven
            // mapped scenes reads its own flag and the rest are always off. isPangleAdEnable is
            // not consulted here.
            val configs = ConstantPangleAd.adCodeSwitchConfig ?: return false
            return when (scene) {
                PangleAdScene.SHORT_CHANNEL_PAGE_LIST -> configs.isShortChannelPageListEnable
                PangleAdScene.SHORT_DETAIL_LIST -> configs.isShortDetailListEnable
                PangleAdScene.LONG_CHASING -> configs.isLongChasingEnable
                PangleAdScene.LONG_EPISODE -> configs.isLongEpisodeEnable
                PangleAdScene.AUTHOR_PAGE -> configs.isAuthorPageEnable
                PangleAdScene.DETAIL_FEED -> configs.isDetailFeedEnable
                PangleAdScene.MINE -> configs.isMineTopEnable

                else -> false
            }

        }

        /**
         * Code id and enable flag are resolved independently, so a disabled scene still carries
         * its code id, and an enabled scene outside the seven cannot occur.
         */
        fun getConfig(scene: PangleAdScene): PangleAdSceneConfig {
            val codeId = getCodeId(scene)
            val enableConfig = getConfigEnable(scene)
            YoliLog.info(TAG, "getConfig: codeId = $codeId, enable = $enableConfig")
            return PangleAdSceneConfig(scene, codeId, enableConfig)
        }
    }

}
