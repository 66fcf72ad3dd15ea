/*
 * Holds the string constants used as the analytics topic, the event id and the field names.
 * PlayTraceMonitor sends every event under techMonitorTopic with playerTraceTopic as its event id.
 * It uses the player trace keys as names in the params map and in the JSON fields.
 */
package com.heytap.player.feature.dramatracer

object TraceKeys {
    //topic
    const val techMonitorTopic = "techMonitor"

    //sub topic
    const val playerTraceTopic = "playerTrace"
    const val netTraceTopic = "netTrace"

    /**
     * The values are the field names as they are reported, so changing a value changes the
     * reported data, while renaming a constant changes only the code.
     */
    object TraceFieldKeys {
        // common
        const val path = "path"
        const val url = "url"
        const val dnsCost = "DNSCost"
        const val connectCost = "connectCost"
        const val responseCost = "responseCost"
        const val totalCost = "totalCost"
        const val requestSize = "requestSize"
        const val responseSize = "responseSize"
        const val responseCode = "responseCode"
        const val success = "success"
        const val errorCode = "errorCode"
        const val errorMsg = "errorMsg"
        const val netType = "netType"
        const val deviceLevel = "deviceLevel"      // 设备性能等级
        const val isBadLinkSpeed = "isBadLinkSpeed" // 网速是否正常

        //player trace
        const val playSession = "playSession"
        /**
         * steps names the params field that holds a step's JSON object; step and costTime name the
         * fields inside that object.
         */
        const val steps = "steps"
        const val step = "step"
        const val costTime = "costTime"
        /**
         * onPlayError names the params field that holds a JSON object with what, msg and extra
         * fields.
         */
        const val onPlayError = "onPlayError"
        const val what = "what"
        const val msg = "msg"
        const val extra = "extra"
        const val source = "source"
        const val duanjuId = "duanjuId"
        const val episodeId = "episodeId"
        const val index = "index"
        const val openFrom = "openFrom"
        const val deepUrl = "deepUrl"
        const val playUrl = "playUrl"
        const val scene = "scene"
        const val isPageFirstVideo = "isPageFirstVideo"
        const val videoResolution = "videoResolution"
        const val videoSize = "videoSize"

        // net trace
        const val scheme = "scheme"
        const val domain = "domain"
        const val method = "method"
    }

    object ReservedKeys
}
