/*
 * Callbacks from an ad view for loading, start, progress, skip, finish and end; onBackClick does
 * nothing by default.
 */
package app.ad4

import com.heytap.common.ad.scene.patch.bean.AldaNorBean

/**
 * 片中广告 View 的回调。
 */
interface AldaNorViewListener {
    fun onPatchAdsLoaded(ads: List<AldaNorBean>?)

    fun onAdFinished()

    fun onAdProgress(currentPosition: Int)

    fun onAdSkipped()

    fun onAdEnd()

    fun onAdStartShow(autoPlay: Boolean, adId: String)

    fun onBackClick() {
    }
}
