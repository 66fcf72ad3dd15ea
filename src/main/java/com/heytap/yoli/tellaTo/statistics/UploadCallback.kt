package com.heytap.yoli.tellaTo.statistics

/**
 * 上传回调
 */
interface UploadCallback {
    /**
     * 成功
     */
    fun onSuccess()

    /**
     * 失败
     */
    fun onFailed(throwable: Throwable)
}
