/*
 * Handed to onRewardAdLoad so the caller decides when to call showAd.
 */
package com.heytap.common.ad.mobad.interf

interface IRewardVideoAd {
    /**
     * 展示广告
     */
    fun showAd()
}
