/*
 * Wraps the short-drama web API behind ITellaToRepository, turning each remote response into a
 * parsed model, a Boolean or null. Every call gets the API through tellaToService and reads a
 * pair-like response whose first element carries the success flag and whose second element, when
 * used, holds the payload. Fetch methods return null on failure, and report methods return false,
 * in both cases after logging. Exceptions are caught and logged, except in reportPushInfo. The
 * unlock and play-error reports build a parameter map, add a nonce, a timestamp and identity
 * fields, sign it with SIGN_KEY, and then attach the signature before sending.
 */
package com.heytap.yoli.tellaTo.repository

import android.content.Context
import android.os.Build
import com.alibaba.android.arouter.facade.annotation.Route
import com.heytap.common.ad.api.AdInterface
import com.heytap.config.utils.TellaToLogger
import com.heytap.login.yoli.YoliEnvironment
import com.heytap.struct.webservice.LazyProvider
import com.heytap.video.pb.pojo.common.TellaToHistoryGuideInfo
import com.heytap.video.pb.pojo.common.TellaToInfo
import com.heytap.video.pb.pojo.drawer.PageListInfo
import com.heytap.yoli.component.utils.AccountOpenIdProvider
import com.heytap.yoli.component.utils.SignUtils2
import com.heytap.yoli.tellaTo.bean.PushInfoRequest
import com.heytap.yoli.utils.parseDuanju
import com.heytap.yoli.utils.parseDuanjuHistoryGuideInfo
import com.heytap.yoli.utils.parseRetentionDialog
import app.log4.YoliLog
import app.common3.BuildFlags
import tellato.api.TellaToApi
import okhttp3.MediaType
import okhttp3.RequestBody
import org.json.JSONObject
import java.util.UUID

/**
 * ARouter registers this class under this path, so callers can look the repository up by the route
 * string rather than constructing it directly.
 */
@Route(path = "/short_drama/service/repo")
class TellaToRepository : ITellaToRepository {
    /**
     * createService is handed to LazyProvider as the factory, and every method below reaches the
     * API through tellaToService.get().
     */
    private val tellaToService = LazyProvider { createService() }

    /**
     * Does no setup work; the only effect is a log line, and only in debug builds.
     */
    override fun init(context: Context?) {
        if (BuildFlags.isDebug) {
            TellaToLogger.debugLazy(TAG) { "init" }
        }
    }

    /**
     * Asks the retention-popup endpoint for the drama and source, and parses response.result with
     * parseRetentionDialog. It returns null when the success flag is false or when anything
     * throws.
     */
    override suspend fun getPageList(
        duanjuId: String,
        source: String
    ): PageListInfo? {
        try {
            val response = tellaToService.get()
                .getInnerFlowRetentionPopup(duanjuId, source)
            if (response.first.isSuccessful()) {
                return parseRetentionDialog(response.result)
            } else {
                YoliLog.info(TAG, "getRetentionDialog fail: result${response.first}")
            }
        } catch (e: Throwable) {
            YoliLog.error(TAG, "getRetentionDialog error:${e.message}}")
        }
        return null
    }

    /**
     * Requests a random card and parses its payload into TellaToInfo. It yields null if the call
     * fails, the payload is null, or an exception occurs, and each case writes its own log line.
     */
    override suspend fun getTellaToInfo(
        duanjuId: String,
        source: String,
        extra: String
    ): TellaToInfo? {
        try {
            val response =
                tellaToService.get().getRandomCard(duanjuId, source, extra)
            val body = response.first
            val data = response.second
            if (body.isSuccessful()) {
                if (data != null) {
                    return parseDuanju(data)
                } else {
                    TellaToLogger.logError(TAG, "getRandomCard data is null")
                }
            } else {
                TellaToLogger.logError(TAG, "getRandomCard response fail,result:$body")
            }
        } catch (e: Throwable) {
            TellaToLogger.logError(TAG, "getRandomCard error:${e.message}")
        }
        return null
    }

    /**
     * This method is not part of the interface. It returns a history guide only when the config
     * call succeeds with data, the guide has a history entry, and autoDismissTime is positive.
     */
    suspend fun getTellaToHistoryGuide(duanjuId: String): TellaToHistoryGuideInfo? {
        try {
            val response =
                tellaToService.get().getDuanjuConfig(duanjuId)
            val body = response.first
            val data = response.second
            if (body.isSuccessful() && data != null) {
                // With autoDismissTime = 0 the guide is treated as something not to show, so the
                // method logs and falls through to return null, even though a history entry
                // exists.
                if (data.historyGuide.hasHistoryVo() && data.historyGuide.autoDismissTime > 0) {
                    return parseDuanjuHistoryGuideInfo(data.historyGuide)
                } else {
                    TellaToLogger.logError("DetailFeedRepo", "getTellaToConfig dont notify")
                }
            } else {
                TellaToLogger.logError(
                    "DetailFeedRepo",
                    "getTellaToConfig response fail,result:$body"
                )
            }
        } catch (e: Throwable) {
            TellaToLogger.logError("DetailFeedRepo", "getTellaToConfig error:${e.message}")
        }
        return null
    }

    /**
     * Loads a drama episode's details. A null source is sent as "homescreen" and a null scene as
     * an empty string, while extra is passed on unchanged, even when it is null.
     */
    override suspend fun getTellaToDetail(
        duanjuId: String,
        episodeId: String,
        source: String?,
        scene: String?,
        extra: String?
    ): TellaToInfo? {
        try {
            val response = tellaToService.get()
                .getTellaToDetail(
                    duanjuId,
                    episodeId,
                    source ?: "homescreen",
                    scene ?: "",
                    extra
                )
            val body = response.first
            val data = response.second
            if (body.isSuccessful()) {
                if (data != null) {
                    return parseDuanju(data)
                } else {
                    TellaToLogger.logError(TAG, "getTellaToDetail data is null")
                }
            } else {
                TellaToLogger.logError(TAG, "getTellaToDetail response fail,result:$body")
            }
        } catch (e: Throwable) {
            TellaToLogger.logError(TAG, "getTellaToDetail error:${e.message}")
        }
        return null
    }

    /**
     * Asks the server whether the given episodes are unlocked and returns its result flag. Any
     * failure, including a thrown exception, gives false.
     */
    override suspend fun checkEpisodeUnlocked(
        duanjuId: String,
        source: String,
        episodeIds: String,
        rewardType: String?
    ): Boolean {
        YoliLog.info(TAG, "uploadUnlockInfo 发起请求")
        try {
            val map = mutableMapOf<String, Any>()
            map["source"] = source
            map["duanjuId"] = duanjuId
            map["episodeIds"] = episodeIds
            // A fresh random nonce and the current millisecond timestamp make each signed request
            // unique.
            val nonce = UUID.randomUUID()
            map["nonce"] = nonce
            map["timeStamp"] = System.currentTimeMillis().toString()
            map["appKey"] = "client"
            map["fakeDuid"] = AccountOpenIdProvider.fakeDuid()
            // rewardType is added only when it is non-empty, so otherwise it is absent from both
            // the request and the signed fields.
            if (!rewardType.isNullOrEmpty()) {
                map["rewardType"] = rewardType
            }
            // The signature is computed over the map as it stands at this point. Any key added
            // before this line is covered, and the result is stored under "sign".
            val sign: String = SignUtils2.sign(map, SIGN_KEY, true)
            map["sign"] = sign
            // abTestSid and androidVersionCode are put in after signing, so they are sent but are
            // not among the signed fields. A missing cookie interface gives an empty sid.
            val sid = AdInterface.mCookieInter?.getAbtValues() ?: ""
            map["abTestSid"] = sid
            map["androidVersionCode"] = Build.VERSION.SDK_INT.toString()
            val response = tellaToService.get()
                .unlockDrama(map)
            val body = response.first
            val data = response.second
            if (body.isSuccessful()) {
                TellaToLogger.infoText(TAG, "uploadUnlockInfo data = ${data}")
                // A successful call with a null payload, or a null result inside it, still returns
                // false.
                return data?.result ?: false
            } else {
                TellaToLogger.logError(TAG, "uploadUnlockInfo response fail,result:$body")
            }
        } catch (e: Throwable) {
            TellaToLogger.errorFormat(TAG, "uploadUnlockInfo error:", e)
        }
        return false
    }

    /**
     * Reports a playback error using the same nonce, timestamp and sign steps as
     * checkEpisodeUnlocked. Null source and errorMsg become empty strings, so every key is present
     * before signing. It returns true on any successful response, whatever the payload holds.
     */
    override suspend fun reportPlayRecord(
        duanjuId: String,
        duanjuType: Int,
        source: String?,
        errorType: Int,
        errorMsg: String?
    ): Boolean {
        try {
            val map = mutableMapOf<String, Any>()
            map["duanjuId"] = duanjuId
            map["duanjuType"] = duanjuType
            map["source"] = source ?: ""
            map["errorType"] = errorType
            map["errorMsg"] = errorMsg ?: ""
            val nonce = UUID.randomUUID()
            map["nonce"] = nonce
            map["timeStamp"] = System.currentTimeMillis().toString()
            map["appKey"] = "client"
            map["fakeDuid"] = AccountOpenIdProvider.fakeDuid()
            val sign: String = SignUtils2.sign(map, SIGN_KEY, true)
            map["sign"] = sign
            val response = tellaToService.get()
                .reportDuanjuError(map)
            if (response.first.isSuccessful()) {
                return true
            } else {
                TellaToLogger.logError(TAG, "uploadUnlockInfo response fail,result:${response.first}")
            }
        } catch (e: Throwable) {
            TellaToLogger.errorFormat(TAG, "uploadUnlockInfo error:", e)
        }
        return false
    }

    /**
     * Fetches a recommended drama, sending "homescreen" when source is null. A successful parse
     * returns the model, and a null payload or a failure returns null.
     */
    override suspend fun getRecommendDuanjuInfo(
        duanjuId: String,
        episodeId: String,
        source: String?,
        scene: String?,
        extra: String
    ): TellaToInfo? {
        try {
            val response = tellaToService.get()
                .getRecommendDuanjuInfo(
                    duanjuId, episodeId,
                    source ?: "homescreen",
                    extra
                )
            val body = response.first
            val data = response.second
            if (body.isSuccessful()) {
                if (data != null) {
                    val result = parseDuanju(data)
                    // Marking the parsed model lets later code tell a recommendation apart from a
                    // normal detail load.
                    result.isRecommend = true
                    return result
                } else {
                    TellaToLogger.logError(TAG, "getRecommendDuanjuInfo data is null")
                }
            } else {
                TellaToLogger.logError(TAG, "getRecommendDuanjuInfo response fail,result:$data")
            }
        } catch (e: Throwable) {
            TellaToLogger.logError(TAG, "getRecommendDuanjuInfo error:${e.message}")
        }
        return null
    }

    /**
     * Posts the watch position as a JSON body with the application/json media type. It returns
     * true on a successful response and false on failure or an exception.
     */
    override suspend fun saveWatchRecord(
        duanjuId: String,
        source: String,
        episodeId: String,
        index: Int,
        playPosition: Long
    ): Boolean {
        try {
            val requestBody = JSONObject()
            requestBody.put("duanjuId", duanjuId)
            requestBody.put("episodeId", episodeId)
            requestBody.put("source", source)
            requestBody.put("index", index)
            requestBody.put("playPosition", playPosition)
            val body = RequestBody.create(
                MediaType.parse("application/json"),
                requestBody.toString()
            )
            val response = tellaToService.get()
                .addDramaHistory(body)
            val retCode = response.first
            val data = response.second
            if (retCode.isSuccessful()) {
                TellaToLogger.infoText(TAG, "uploadPlayHistoryInfo response success data = $data")
                return true
            } else {
                TellaToLogger.logError(TAG, "uploadPlayHistoryInfo response fail,result:$retCode")
            }
        } catch (e: Throwable) {
            TellaToLogger.logError(TAG, "uploadPlayHistoryInfo error:${e.message}")
        }
        return false
    }

    /**
     * Unlike the other methods there is no try/catch here, so an exception from pushDrama
     * propagates to the caller. Only an unsuccessful response is turned into false.
     */
    override suspend fun reportPushInfo(request: PushInfoRequest): Boolean {
        val response = tellaToService.get().pushDrama(request)
        val resultInfo = response.first
        val isSuccess = resultInfo.isSuccessful()
        if (!isSuccess) {
            TellaToLogger.infoText(TAG, "pushInfoError, msg:${resultInfo.msg}")
        }
        return isSuccess
    }

    /**
     * Obtains the TellaToApi implementation from the environment's service provider. It is invoked
     * through the LazyProvider above.
     */
    private fun createService(): TellaToApi = YoliEnvironment.serviceProvider().service(
        TellaToApi::class.java
    )

    companion object {
        private const val TAG = "TellaToRepository"
        // The shared key passed to SignUtils2.sign by both signed report methods.
        private const val SIGN_KEY = "YOUR_SIGN_KEY"
    }
}
