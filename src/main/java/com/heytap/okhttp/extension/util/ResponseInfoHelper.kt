/*
 * Extracts connection and timing details for a finished exchange from a Response's attachInfo, a
 * RealCall, or a StreamAllocation's route. applyTimeStat moves timing recorded per call in
 * CallStatStore onto the response, so the response-based getters can read it.
 */
package com.heytap.okhttp.extension.util

import com.heytap.common.bean.TimeStat
import java.net.InetSocketAddress
import okhttp3.Call
import okhttp3.RealCall
import okhttp3.Response
import okhttp3.internal.connection.StreamAllocation

/**
 * Response 信息辅助工具
 * 从 Call / Response / StreamAllocation 提取服务端信息、IP、Socket 等
 */
object ResponseInfoHelper {

    /**
     * These two use attachInfo without a null check, unlike the getters below.
     */
    fun getSocketTime(response: Response): Long = response.attachInfo.timeStat.socketTime()

    fun getTlsTime(response: Response): Long = response.attachInfo.timeStat.tlsTime()

    fun getResolvedRemoteIps(response: Response): List<String>? = response.attachInfo?.resolvedRemoteIps

    fun getSocketAddress(response: Response): InetSocketAddress? = response.attachInfo?.socketAddress()

    fun getConnectIpAddress(response: Response): String? = response.attachInfo?.connectIpAddress

    /**
     * replace by CallFunc
     */
    @Deprecated(message = "replace by CallFunc")
    fun getConnectIpAddressLegacy(call: Call): String? = if (call is RealCall) call.connectIpAddress else ""

    /**
     * legacy
     */
    @Deprecated(message = "replace by CallFunc")
    fun getTimeStatLegacy(call: Call?): TimeStat? = (call as? RealCall)?.timeStat

    /**
     * 复制 TimeStat 从 Call 到 Response 的 attachInfo
     */
    @JvmStatic
    fun applyTimeStat(from: Call?, response: Response?) {
        // A null response or missing attachInfo skips the copy. Whatever CallStatStore returns for
        // the call, including for a null call, is passed to copyTimeStat unchanged.
        response?.attachInfo?.copyTimeStat(CallStatStore.getTimeStat(from))
    }

    /**
     * 获取远端 Socket 地址（从 StreamAllocation）
     */
    fun getRemoteSocketAddress(stream: StreamAllocation?): InetSocketAddress? = stream?.connection()?.route()?.socketAddress()
}
