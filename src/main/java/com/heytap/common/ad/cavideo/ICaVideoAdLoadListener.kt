package com.heytap.common.ad.cavideo

import com.ixtavio.feed.api.ad.UniqueAd

/**
 * 广告加载监听
 *
 */
interface ICaVideoAdLoadListener {

    /**
     * 广告加载成功
     *
     * @param uniqueAdList 广告列表
     */
    fun onAdLoadSuccess(uniqueAdList: List<UniqueAd>)

    /**
     * 广告加载失败
     *
     * @param errorCode 错误码
     * @param msg 错误信息
     */
    fun onAdLoadFailure(errorCode: Int, msg: String?)
}
