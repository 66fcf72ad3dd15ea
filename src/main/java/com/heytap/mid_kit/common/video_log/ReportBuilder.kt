/*
 * Collects key/value pairs into one JSON object through chained with calls, and report then sends
 * them with headers taken from a video entity. Booleans, numbers and strings go in as typed JSON
 * values; any other type goes in as its toString text. For the client-show event, the object is
 * wrapped in a one-element list inside ShowLogReport before serializing. Other events send it as
 * is, plus a request id header. The object is never reset, so calling report twice sends the same
 * pairs again.
 */
package com.heytap.mid_kit.common.video_log

import com.google.gson.JsonObject
import com.heytap.common.json.JsonUnified
import com.heytap.mid_kit.common.video_log.common.SmallLogEventType
import com.heytap.mid_kit.common.video_log.net.VideoLogNet
import com.heytap.video.unified.biz.entity.UnifiedVideoArticleEntity
import com.heytap.yoli.commoninterface.shortvideo.constants.RecTypeValue
import app.log4.YoliLog
import app.common3.BuildFlags

class ReportBuilder {

    private val TAG = "ReportBuilder"

    /**
     * Shared by every with call and by report. Adding an existing key replaces its earlier value.
     */
    private val reqBodyJsonObj = JsonObject()

    //上传日志
    fun report(event: String, info: UnifiedVideoArticleEntity) {
        val reqHeaders = HashMap<String, String>()
        // A missing source or media is sent as an empty string rather than dropped.
        reqHeaders["source"] = info.source ?: ""
        reqHeaders["secondSource"] = info.videoArticle.sourceMedia ?: ""
        reqHeaders["docId"] = info.articleId
        reqHeaders["fromId"] = info.fromId
        // recType is always the INNER_MIX value, whatever the entity holds.
        reqHeaders["recType"] = RecTypeValue.INNER_MIX.type
        reqHeaders["event"] = event

        val logParam: String

        if (event == SmallLogEventType.CLIENT_SHOW.getEvent()) {
            //大客户端曝光上报，需要转两层数组结构
            val list = ArrayList<JsonObject>()
            list.add(reqBodyJsonObj)
            logParam = JsonUnified.toJson(ShowLogReport(list))
        } else {
            reqHeaders["outReqId"] = info.reportInfo.requestId ?: ""
            logParam = reqBodyJsonObj.toString()
        }

        if (BuildFlags.isDebug) {
            YoliLog.debug(
                TAG,
                "SmallVideoLogReport, title: %s, params: %s, log: %s",
                info.title,
                reqHeaders.toString(),
                logParam
            )
        }
        val params = HashMap<String, String>()
        params["log"] = logParam
        // The JSON body travels under the single parameter named log.
        VideoLogNet.logSmallVideo(reqHeaders, params)
    }


    /**
     * Fallback for types without their own overload: a Double 1.5, for example, is stored as the
     * string "1.5".
     */
    fun with(key: String, value: Any): ReportBuilder {
        // A failing toString or add is swallowed, and the builder is returned unchanged.
        try {
            reqBodyJsonObj.addProperty(key, value.toString())
        } catch (e: Exception) {

        }
        return this
    }

    fun with(key: String, value: Boolean): ReportBuilder {
        try {
            reqBodyJsonObj.addProperty(key, value)
        } catch (e: Exception) {

        }
        return this
    }

    fun with(key: String, value: Long): ReportBuilder {
        try {
            reqBodyJsonObj.addProperty(key, value)
        } catch (e: Exception) {

        }
        return this
    }

    fun with(key: String, value: Int): ReportBuilder {
        try {
            reqBodyJsonObj.addProperty(key, value)
        } catch (e: Exception) {

        }
        return this
    }

    fun with(key: String, value: String): ReportBuilder {
        try {
            reqBodyJsonObj.addProperty(key, value)
        } catch (e: Exception) {

        }
        return this
    }
}
