/*
 * Per-package download callback; every method except getPkgName has an empty default, so
 * implementers override only what they need.
 */
package com.heytap.common.ad.market.interf

import com.heytap.common.ad.market.bean.ApkDownInfo

interface IDownloadObserver {
    fun getPkgName(): String?

    /**
     * 刷新状态
     * 包括状态切换和进度变化
     */
    fun refreshState(info: ApkDownInfo?) {

    }

    fun onDownloadStart() {}

    /**
     * 更新状态和进度
     */
    fun onUpdate(info:ApkDownInfo){

    }


}
