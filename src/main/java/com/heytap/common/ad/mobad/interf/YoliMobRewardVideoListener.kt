package com.heytap.common.ad.mobad.interf

interface YoliMobRewardVideoListener : IYoliMobRewardVideoListener {

    /**
     * 广告点击回调
     * @param time 点击时的时间戳
     */
    fun onAdClick(time:Long){

    }
}
