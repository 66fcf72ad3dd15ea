/*
 * Sends video log reports through the Retrofit VideoLogService. logVideo builds query parameters
 * and a form body from a LogArg and runs the request on the network executor. It converts the
 * protobuf reply into a BaseResult<Boolean>, posts it to a LiveData from the main thread, and
 * hands failures to the caller's Consumer. logSmallVideo sends ready-made maps to a second
 * endpoint and only logs the outcome in debug builds. The AB-test token and version come from the
 * cookie service, with an empty string when that lookup throws.
 */
package com.heytap.mid_kit.common.video_log.net

import android.annotation.SuppressLint
import androidx.lifecycle.MutableLiveData
import app.common3.BuildFlags
import app.log4.YoliLog
import app.service.ServiceRouter
import com.heytap.login.yoli.YoliEnvironment
import com.heytap.mid_kit.common.network.pb.PbVideoLogResult
import com.heytap.struct.webservice.executor.AppExecutors
import com.heytap.struct.webservice.opb.BaseResult
import com.heytap.yoli.commoninterface.cookie.provide.connector.ICookieService
import com.heytap.yoli.commoninterface.shortvideo.viewmodel.bean.LogArg
import com.heytap.yoli.component.error.ResponseBizFailException
import io.reactivex.Single
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import kotlin.jvm.JvmStatic
import retrofit2.http.FieldMap
import retrofit2.http.QueryMap

/**
 * 视频上报请求
 */
object VideoLogNet {

    /**
     * Created once, when the object is first used, from the shared video protobuf service factory.
     */
    private val logService: VideoLogService =
        YoliEnvironment.getIVideoPbService().service(VideoLogService::class.java)

    /**
     * Default target of the one-argument logVideo, so every such call posts into this same
     * LiveData.
     */
    val logRes = MutableLiveData<BaseResult<Boolean>?>()

    /**
     * 请求视频上报
     *
     */
    @JvmStatic
    fun logVideo(arg: LogArg, error: Consumer<Throwable>) {
        logVideo(arg, logRes, error)
    }

    /**
     * 请求视频上报
     *
     */
    @SuppressLint("CheckResult")
    fun logVideo(
        arg: LogArg,
        to: MutableLiveData<BaseResult<Boolean>?>,
        error: Consumer<Throwable>
    ) {
        val reqMap = generateRequestMap(arg)
        val body = generateBodyMap(arg)
        if (BuildFlags.isDebug) {
            YoliLog.debug(
                TAG, "ShortVideoLogReport, reqMap: %s, body: %s",
                reqMap.toString(), body.toString()
            )
        }
        // The map step runs on the network thread, so a ResponseBizFailException thrown by
        // transfromLogPb reaches the error consumer instead of the LiveData.
        logService.logVideo(reqMap, body)
            .map {
                transfromLogPb(it)
            }
            .subscribeOn(Schedulers.from(AppExecutors.networkIO()))
            .observeOn(Schedulers.from(AppExecutors.mainThread()))
            .subscribe({
                to.postValue(it)
            }, error)
    }

    /**
     * 上报视频观看辅助逻辑
     */
    fun logSmallVideo(@QueryMap reqMap: Map<String, String?>, @FieldMap body: Map<String, String?>) {
        // With no observeOn, both callbacks run on the network executor, and their result is only
        // logged, and only in debug builds.
        logService.logSmallVideo(reqMap, body)
            .subscribeOn(Schedulers.from(AppExecutors.networkIO()))
            .subscribe({
                if (BuildFlags.isDebug) {
                    YoliLog.debug(TAG, "logSmallVideo success, reqMap:$reqMap;body:$body;result:${it.result?.result}")
                }
            }, {
                if (BuildFlags.isDebug) {
                    YoliLog.debug(TAG, "logSmallVideo error, reqMap:$reqMap;body:$body;result:$it")
                }
            })
    }

    /**
     * The filter drops keys whose value is null; issuedReason, recType and outReqId fall back to
     * empty strings, so only subType, source and fromId can be left out.
     */
    private fun generateRequestMap(arg: LogArg): Map<String, String?> {
        val reqMap: MutableMap<String, String?> = HashMap()
        reqMap["subType"] = arg.subType
        reqMap["source"] = arg.source
        reqMap["fromId"] = arg.fromId
        reqMap["issuedReason"] = arg.issuedReason ?: ""
        reqMap["recType"] = arg.recType ?: ""
        reqMap["accuseType"] = arg.accuseType.toString()
        reqMap["outReqId"] = arg.outReqId ?: ""
        return reqMap.filterValues { value -> value != null }
    }

    private fun generateBodyMap(arg: LogArg): Map<String, String?> {
        val body: MutableMap<String, String?> = HashMap()
        body["log"] = arg.log
        // The AB-test token travels in the form body next to the log payload.
        body["abt"] = getAbtInfo()
        return body.filterValues { value -> value != null }
    }

    private fun getAbtInfo(): String {
        var abt = ""
        try {
            abt = ServiceRouter.getService(ICookieService::class.java).getAbtToken()
        } catch (e: Exception) {
            YoliLog.error(TAG, "getAbtInfo have exception: %s", e.toString())
        }
        return abt
    }

    /**
     * Same fallback as getAbtInfo, but reads the AB-test version from the cookie service.
     */
    fun getAbtValues(): String {
        var abt = ""
        try {
            abt = ServiceRouter.getService(ICookieService::class.java).getAbtVersion()
        } catch (e: Exception) {
            YoliLog.error(TAG, "getAbtInfo have exception: %s", e.toString())
        }
        return abt
    }

    @Throws(Exception::class)
    private fun transfromLogPb(log: BaseResult<PbVideoLogResult.VideoLog>): BaseResult<Boolean> {
        val base = log.first
        log.second?.let {
            return BaseResult(base, it.result)
        } ?: run {
            if (base.ret != 0) {
                YoliLog.error(
                    TAG, "request biz fail:[%d] %s",
                    base.ret,
                    base.msg
                )
                throw ResponseBizFailException(base)
            }
        }
        return BaseResult(base, null)
    }

    private const val TAG = "VideoLogNet"
}
