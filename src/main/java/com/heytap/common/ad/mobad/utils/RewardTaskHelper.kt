package com.heytap.common.ad.mobad.utils

import com.heytap.common.ad.mobad.YoliMobAdManger
import com.heytap.common.ad.mobad.interf.IRewardVideoAd
import com.heytap.common.ad.mobad.interf.YoliMobRewardVideoListener

/**
 * Loads and shows one reward video of the given ad scene through [YoliMobAdManger] and reports
 * its outcome: onSuccess when the reward is earned, onClose when the ad is closed, onFailed when
 * it cannot be loaded or played, onLoad when it is shown and onClick when it is clicked.
 */
class RewardTaskHelper(
    private val taskType: Int,
    private val scene: String,
    private val onSuccess: () -> Unit,
    private val onClose: () -> Unit,
    private val portalName: String,
    private val onFailed: () -> Unit,
    private val onLoad: () -> Unit,
    private val onClick: () -> Unit
) {

    fun doStart() {
        YoliMobAdManger.getInstance().loadMobRewardVideoAd(scene, object : YoliMobRewardVideoListener {
            override fun onRewardAdLoad(ad: IRewardVideoAd?) {
                if (ad == null) {
                    onFailed()
                    return
                }
                ad.showAd()
                onLoad()
            }

            override fun onRewardAdSuccess() {
                onSuccess()
            }

            override fun onRewardAdFailed(code: Int, msg: String?) {
                YoliMobAdManger.getInstance().releaseRewardAd(scene)
                onFailed()
            }

            override fun onRewardAdClosed(isValid: Boolean) {
                YoliMobAdManger.getInstance().releaseRewardAd(scene)
                onClose()
            }

            override fun onAdClick(time: Long) {
                onClick()
            }
        })
    }
}
