/*
 * Receives reward video events: load delivers a possibly null ad handle, and onRewardAdClosed
 * reports whether the reward condition was met.
 */
package com.heytap.common.ad.mobad.interf

interface IYoliMobRewardVideoListener {
    fun onRewardAdLoad(ad: IRewardVideoAd?)

    /**
     * 激励视频广告播放成功
     * 具备领取奖励资格的回调
     */
    fun onRewardAdSuccess()

    /**
     * 激励视频广告请求或播放失败
     */
    fun onRewardAdFailed(code: Int, msg: String?)

    /**
     * 激励视频广告关闭
     * @param isValid 是否达到奖励条件（视频播放没有中断）
     */
    fun onRewardAdClosed(isValid: Boolean)
}
