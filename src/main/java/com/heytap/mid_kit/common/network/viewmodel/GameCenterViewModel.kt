/*
 * Wraps GameCenterRepo calls for game subscription (query, subscribe, cancel) and app info lookup
 * as RxJava Singles. Callers pass a JSON string that parseGameInfo turns into GameInfo. The three
 * subscription calls map each repo BaseResult, or any error, into a JSON string of ResponseInfo
 * that echoes the parsed GameInfo, so those streams emit a value instead of failing. queryAppInfo
 * falls back to an empty list in the same way.
 */
package com.heytap.mid_kit.common.network.viewmodel

import android.app.Application
import android.os.Build

import androidx.lifecycle.AndroidViewModel

import app.service.ServiceRouter

import app.common3.BuildFlags
import app.log4.YoliLog

import com.heytap.common.json.JsonUnified
import com.heytap.mid_kit.common.network.pb.PbGameSubscribe
import com.heytap.mid_kit.common.network.repo.GameCenterRepo
import com.heytap.struct.webservice.opb.BaseResult
import com.heytap.yoli.component.uniformlogin.provide.connector.IUniformLoginService

import io.reactivex.Single

import java.io.Serializable

import okhttp3.MediaType
import okhttp3.RequestBody

import org.json.JSONObject

class GameCenterViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * Serialized to JSON as the string the subscription calls emit. ret copies the server code on
     * success and is set to 1 on error.
     */
    class ResponseInfo(var ret: Int, var errmsg: String?,var gameInfo: GameInfo?) : Serializable {
        /**
         * One entry per app in the booking result, copied from the protobuf list in
         * getResponseInfo.
         */
        class GameBookResult(var appId: Long?, var status: Int?)
        var gameBookResultList: MutableList<GameBookResult>? = null
    }

    /**
     * Parsed from the caller's JSON string; querySubscribeState reads appIds, while subscribe and
     * cancelSubscribe read appId and pkg.
     */
    class GameInfo(
        var appId: Long? = null,
        var pkg: String? = null,
        var appIds: Array<Long?>? = null,
        var pkgs: Array<String?>? = null
    ) : Serializable

    private val TAG = "GameCenterViewModel"

    fun querySubscribeState(info: String?): Single<String> {
        val gameInfo: GameInfo? = parseGameInfo(info)
        // A missing login cookie or session is sent as an empty string rather than being left out.
        val params = mapOf("appIds" to JsonUnified.toJson(gameInfo?.appIds),
            "feedssession" to (ServiceRouter.getService(
                IUniformLoginService::class.java
            ).getCookie() ?: ""),
            "session" to (ServiceRouter.getService(
                IUniformLoginService::class.java
            ).getSession() ?: ""),
            "androidVersionCode" to Build.VERSION.SDK_INT.toString())
        // The logged params include the cookie and session, so this log is limited to debug
        // builds.
        if (BuildFlags.DEBUG) {
            YoliLog.debug(TAG, "querySubscribeState:params = ${JsonUnified.toJson(params)}")
        }
        val responseInfoSingle: Single<BaseResult<PbGameSubscribe.GameBookResultList>> =
            GameCenterRepo.querySubscribeState(params = params)
        val liveData: Single<String> =
            responseInfoSingle.map { getResponseInfo(gameInfo, it) }.onErrorReturn {
                getErrorInfo(
                    gameInfo, it
                )
            }
        return liveData


    }

    private fun parseGameInfo(info: String?): GameInfo? {
        // Null or empty input gives a null GameInfo, and the later steps carry on with null ids.
        return if (info == null || info.isEmpty()) null else JsonUnified.fromJson(
            info,
            GameInfo::class.java
        )
    }

    fun cancelSubscribe(info: String?): Single<String> {
        val gameInfo: GameInfo? = parseGameInfo(info)
        // subscribe and cancelSubscribe send identical bodies and differ only in the repo
        // endpoint.
        val requestBody: RequestBody = getRequestBody(gameInfo)
        val responseInfoSingle: Single<BaseResult<PbGameSubscribe.GameBookResultList>> =
            GameCenterRepo.cancelSubscribe(requestBody = requestBody)
        val liveData: Single<String> =
            responseInfoSingle.map { getResponseInfo(gameInfo, it) }.onErrorReturn {
                getErrorInfo(
                    gameInfo, it
                )
            }
        return liveData
    }

    fun subscribe(info: String?): Single<String> {
        val gameInfo: GameInfo? = parseGameInfo(info)
        val requestBody: RequestBody = getRequestBody(gameInfo)
        val responseInfoSingle: Single<BaseResult<PbGameSubscribe.GameBookResultList>> =
            GameCenterRepo.subscribe(requestBody = requestBody)
        val liveData: Single<String> =
            responseInfoSingle.map { getResponseInfo(gameInfo, it) }.onErrorReturn {
                getErrorInfo(
                    gameInfo, it
                )
            }
        return liveData
    }

    fun queryAppInfo(ids: String): Single<List<PbGameSubscribe.AppInfo>> {
        YoliLog.debug(TAG, "queryAppInfo: ids = $ids")
        return GameCenterRepo.queryAppInfo(ids)
            .map {
                // A non-zero ret and a missing result both give an empty list, just like a thrown
                // error, so callers see the same thing for a failure as for no apps.
                if (it.info.ret == 0) {
                    it.result?.listList ?: emptyList()
                } else {
                    YoliLog.error(TAG, "queryAppInfo error ids = $ids , ${it.info}")
                    emptyList()
                }
            }
            .onErrorReturn {
                YoliLog.error(TAG, "queryAppInfo error ids = $ids", it)
                emptyList()
            }
    }

    private fun getErrorInfo(gameInfo: GameInfo?, throwable: Throwable?): String {
        // ret 1 marks failure here; errmsg is null when the throwable has no message.
        val errorInfo: String = JsonUnified.toJson(
            ResponseInfo(
                ret = 1,
                errmsg = throwable?.message,
                gameInfo = gameInfo
            )
        )

        YoliLog.debug(TAG, "getErrorInfo:errorInfo = $errorInfo")
        return errorInfo
    }

    private fun getRequestBody(gameInfo: GameInfo?): RequestBody {
        val param: JSONObject = JSONObject()
        // With a null gameInfo, org.json's put with a null value stores no key, so the body then
        // carries only androidVersionCode.
        param.put("gameAppId", gameInfo?.appId)
        param.put("gamePkg", gameInfo?.pkg)
        param.put("androidVersionCode", Build.VERSION.SDK_INT)
        YoliLog.debug(TAG, "getRequestBody:param = $param")
        return RequestBody.create(MediaType.parse("application/json"), param.toString())
    }

    private fun getResponseInfo(
        gameInfo: GameInfo?,
        result: BaseResult<PbGameSubscribe.GameBookResultList>
    ): String {
        // first holds the status code and message, and second holds the optional payload.
        var responseInfo =
            ResponseInfo(ret = result.first.ret, errmsg = result.first.msg, gameInfo = gameInfo)
        // With no payload, gameBookResultList stays null. Two protobuf entries become two
        // GameBookResult items, keeping their appId and status.
        result.second?.gameBookResultsList?.let { list -> responseInfo.gameBookResultList =
            list.map { ResponseInfo.GameBookResult(appId = it.appId, status = it.status) }.toMutableList() }
        val responseJsonInfo: String = JsonUnified.toJson(responseInfo)
        YoliLog.debug(TAG, "getResponseInfo:responseInfo = $responseJsonInfo")
        return responseJsonInfo
    }
}
