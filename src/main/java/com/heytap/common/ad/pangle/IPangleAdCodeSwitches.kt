/*
 * Declares Boolean switches for Pangle ads: one overall flag and one for each of seven page
 * scenes.
 */
package com.heytap.common.ad.pangle

interface IPangleAdCodeSwitches {
    val isPangleAdEnable: Boolean
    val isShortChannelPageListEnable: Boolean
    val isShortDetailListEnable: Boolean
    val isLongChasingEnable: Boolean
    val isLongEpisodeEnable: Boolean
    val isAuthorPageEnable: Boolean
    val isDetailFeedEnable: Boolean
    val isMineTopEnable: Boolean
}
