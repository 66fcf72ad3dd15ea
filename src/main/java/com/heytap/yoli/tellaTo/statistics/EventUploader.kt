package com.heytap.yoli.tellaTo.statistics

/**
 * 事件上报
 */
interface EventUploader {
    /**
     * 上报
     */
    fun upload(params: Map<String, Any>, callback: UploadCallback?)
}
