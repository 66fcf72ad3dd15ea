package com.heytap.yoli.component.stat

/**
 * 页面数据请求埋点：一次列表数据到达时的设备名、业务请求 id、广告请求 id 与请求序号
 * ([reportDefaultRequest])，以及页面可见 ([reportPageVisible])。
 * One instance follows one page; the request info stays until the next [setRequestInfo].
 */
class RequestStat : StatReporter2() {

    /** The device, the business and ad request ids ("-1" for none) and the request sequence number. */
    fun setRequestInfo(
        deviceName: String?,
        bizRequestId: String?,
        adRequestId: String?,
        refreshTimes: String?
    ): RequestStat {
        putParam(PARAM_DEVICE_NAME, deviceName)
        putParam(PARAM_BIZ_REQUEST_ID, bizRequestId)
        putParam(PARAM_AD_REQUEST_ID, adRequestId)
        putParam(PARAM_REFRESH_TIMES, refreshTimes)
        return this
    }

    /** A page of data arrived. */
    fun reportDefaultRequest() = report(CATEGORY, EVENT_REQUEST)

    /** The page became visible. */
    fun reportPageVisible() = report(CATEGORY, EVENT_PAGE_VISIBLE)

    companion object {
        const val CATEGORY = "10001"
        const val EVENT_REQUEST = "request_default"
        const val EVENT_PAGE_VISIBLE = "page_visible"

        const val PARAM_DEVICE_NAME = "deviceName"
        const val PARAM_BIZ_REQUEST_ID = "bizReqId"
        const val PARAM_AD_REQUEST_ID = "adReqId"
        const val PARAM_REFRESH_TIMES = "refreshTimes"
    }
}
