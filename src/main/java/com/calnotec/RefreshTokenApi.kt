/*
 * Refreshes an app's tokens against the account server and reports the result through a callback.
 * refreshToken makes sure the cached auth has an id, builds a signed RefreshTokenRequest, traces
 * it using only short token digests, and sends it through Retrofit to the auth's host.
 * onRefreshResponse clears local auth on account expiry, turns a successful reply into an
 * AuthResponse, and otherwise passes on the server's code and message and files an error trace.
 * refreshTimes is written by RefreshResponseHandler.
 */
package com.calnotec

import android.content.Context
import com.platform.usercenter.account.ams.apis.beans.AcApiResponse
import com.platform.usercenter.account.ams.apis.beans.AcRefreshTokenResponse
import com.platform.usercenter.account.ams.apis.beans.RefreshTokenRequest
import com.platform.usercenter.account.ams.ipc.AuthResponse
import com.platform.usercenter.account.ams.ipc.BasicInfoBean
import com.platform.usercenter.account.ams.ipc.ResponseEnum
import com.platform.usercenter.account.ams.trace.AcChainManager
import com.platform.usercenter.account.ams.trace.AcTraceHelper
import com.platform.usercenter.common.util.AcEnvUtil
import com.platform.usercenter.common.util.AcLogUtil
import com.platform.usercenter.common.util.AcRequestHelper
import com.platform.usercenter.tools.json.JsonUtil
import java.security.MessageDigest
import java.util.concurrent.ConcurrentHashMap
import retrofit2.Call

class RefreshTokenApi {

  private val tokenHelper by lazy { TokenRefreshHelper() }
  /**
   * Maps appId to the epoch-millisecond time of its last refresh that returned data.
   */
  val refreshTimes = ConcurrentHashMap<String, Long>()

  fun refreshToken(
    context: Context,
    authCache: AuthResponse,
    appId: String,
    appKey: String,
    traceId: String,//链路id
    callback: (AcApiResponse<AuthResponse>) -> Unit
  ) {
    var traceCost: Long = System.currentTimeMillis()
    val signInfo =
      AcEnvUtil.getEnvInfo(
        context,
        appId,
        appKey,
        authCache.pkgSign,
        authCache.deviceId
      )
    var id = authCache.id

    // Only an auth that lacks an id yet passes AcRequestHelper.isValid is saved here; an auth that
    // already has an id skips this step.
    if (id.isNullOrEmpty() && AcRequestHelper.isValid(authCache)) {
      AcRequestHelper.saveAuth(
        context,
        authCache,
        appId
      )
    }
    // the id may have been filled in by saveAuth above
    id = authCache.id

    if (id.isNullOrEmpty()) {
      //解析id失败
      AcLogUtil.e(TAG, "refreshToken error: parse id error!traceId: $traceId")
      // Fails before any network call; the callback gets PARSE_ID_ERROR's code and remark and no
      // data.
      val errorResponse = AcApiResponse<AuthResponse>(
        ResponseEnum.PARSE_ID_ERROR.code,
        ResponseEnum.PARSE_ID_ERROR.remark
      )
      callback.invoke(errorResponse)
      return
    }
    // The device id comes from DeviceIdProvider, while authCache.deviceId only feeds the sign info
    // above.
    val request = RefreshTokenRequest(
      appKey,
      id,
      signInfo,
      authCache.accessToken,
      authCache.refreshToken,
      DeviceIdProvider.getInstance(context).getDeviceId()
    )
    // The node spans from traceCost, taken at entry, to now; tokens appear only as tokenDigest
    // values, so raw access and refresh tokens stay out of the trace.
    AcChainManager.addChainNode(
      traceId,
      context,
      AcTraceHelper.mapOfNetRequest(
        appId,
        appKey,
        authCache.host
      ),
      traceCost,
      System.currentTimeMillis(),
      "AcRefreshTokenApi_request",
      null,
      mapOf(
        "i" to id,
        "at" to tokenDigest(request.accessToken),
        "rt" to tokenDigest(request.refreshToken)
      ).toString(),
      null
    )

    val service = AcApiClient.getInstance(context)
      .getRetrofitApi(
        authCache.host,
        RefreshTokenService::class.java
      )
    val call: Call<AcApiResponse<AcRefreshTokenResponse>> = service.refreshToken(
      "10100",
      request
    )
    AcLogUtil.s(
      TAG,
      "refresh token by $request, sign: ${request.sign}, traceId: $traceId"
    )

    // Each result handed to this lambda goes to onRefreshResponse together with the built request,
    // whose timestamp is reported on failure.
    AcApiClient.getInstance(context)
      .handleRetrofitCall(
        call,
        traceId
      ) { response ->
        onRefreshResponse(
          context,
          traceId,
          appId,
          appKey,
          authCache,
          callback,
          request,
          response
        )
      }
  }

  companion object {

    private const val TAG = "AcRefreshTokenApi"

    /**
     * Returns the first 8 bytes of the SHA-256 of the UTF-8 token as 16 hex characters, each byte
     * formatted by %02x (a byte of 10 becomes 0a); null or empty gives an empty string.
     */
    private fun tokenDigest(token: String?): String {
      if (token.isNullOrEmpty()) return ""
      val digest = MessageDigest.getInstance("SHA-256").digest(token.toByteArray(Charsets.UTF_8))
      return digest.take(8).joinToString("") { "%02x".format(it) }
    }

    /**
     * Runs expiry cleanup, logging and the response trace for every reply, then ends in one of
     * three outcomes: a new AuthResponse, the unchanged authCache, or the server's error passed
     * through.
     */
    private fun onRefreshResponse(
      context: Context,
      traceId: String,
      appId: String,
      appKey: String,
      authCache: AuthResponse,
      callback: (AcApiResponse<AuthResponse>) -> Unit,
      request: RefreshTokenRequest,
      tokenResponse: AcApiResponse<AcRefreshTokenResponse>
    ) {

      //账号非正常状态处理
      if (tokenResponse.code == ResponseEnum.NET_ACCOUNT_EXPIRED.code) {
        // Account expiry clears the AuthLocal cache and resets the client but does not return; the
        // success check below still decides what the callback gets.
        AcRequestHelper.clearCache(
          context,
          "AuthLocal",
          null
        )
        AcApiClient.getInstance(context)
          .reset()
        AcLogUtil.d(
          TAG,
          "accountStateHandle NET_ACCOUNT_EXPIRED"
        )
      }

      AcLogUtil.s(
        TAG,
        "refresh token response ${JsonUtil.toJson(tokenResponse)}"
      )
      AcLogUtil.i(
        TAG,
        "refresh token response, code ${tokenResponse.code}, data is null? ${tokenResponse.data == null}"
      )
      // Both time arguments are the current time, so this node marks the moment of the reply
      // rather than a span.
      AcChainManager.addChainNode(
        traceId,
        context,
        AcTraceHelper.mapOfBizResponse(
          appId,
          appKey,
          tokenResponse.code,
          tokenResponse.msg
        ),
        System.currentTimeMillis(),
        System.currentTimeMillis(),
        "AcRefreshTokenApi_response",
        null,
        null,
        AcTraceHelper.mapOfRefreshResponse(tokenResponse.data)
          .toString()
      )

      var authResponse: AuthResponse? = null
      // Success needs both isSuccess and non-null data; anything else takes the error branch.
      if (tokenResponse.isSuccess() && tokenResponse.data != null) {
        AcLogUtil.i(TAG, "refresh token success")
        if (tokenResponse.data?.v3TokenResp != null) {
          AcLogUtil.i(TAG, "Refresh token finish")
          // A present v3TokenResp carries the new tokens with their expiry and advance values,
          // while pkgSign, deviceId and host are carried over from authCache.
          authResponse = AuthResponse(
            tokenResponse.data?.v3TokenResp?.idToken
              ?: authCache.idToken,//带回老的idToken
            tokenResponse.data?.v3TokenResp?.accessToken,
            tokenResponse.data?.v3TokenResp?.refreshToken,
            authCache.pkgSign,
            authCache.deviceId,
            authCache.host,
            tokenResponse.data?.v3TokenResp?.accessTokenExp,
            tokenResponse.data?.v3TokenResp?.refreshTokenExp,
            tokenResponse.data?.v3TokenResp?.accessTokenRfAdv,
            tokenResponse.data?.v3TokenResp?.refreshTokenRfAdv
          )

          authResponse.id = authCache.id
          authResponse.brand = authCache.brand
          authResponse.country = authCache.country
          authResponse.idc = authCache.idc
        } else {
          AcLogUtil.i(
            TAG, "Refresh token finish: Tokens are not expired! traceId: $traceId"
          )
          // A missing v3TokenResp is read as the tokens still being valid, so the existing
          // authCache is returned unchanged.
          authResponse = authCache
        }
        // The callback sees SUCCESS's code here, not the server's own code; this method does not
        // save the new tokens itself.
        val successResponse = AcApiResponse<AuthResponse>(
          ResponseEnum.SUCCESS.code,
          data = authResponse
        )
        callback.invoke(successResponse)
      } else {
        AcLogUtil.e(TAG, "refresh token error")
        // The caller is told first, with the server's code and message and no data, before the
        // trace is built.
        callback.invoke(
          AcApiResponse(
            tokenResponse.code,
            tokenResponse.msg
          )
        )

        //出现refreshApi相关错误，上报追踪
        val oldToken = AuthSnapshot(
          tokenDigest(authCache.accessToken),
          tokenDigest(authCache.refreshToken),
          authCache.pkgSign,
          authCache.deviceId
        )
        val oldTokenJson: String = JsonUtil.toJson(oldToken)
        val basicInfo: BasicInfoBean = AcEnvUtil.getBasicInfo(context)

        // A null message is reported as "none"; request.timestamp ties the trace to the request
        // that failed.
        AcTraceHelper.networkErrorTrace(
          appId,
          appKey,
          "refreshApi",
          oldTokenJson,
          authCache.host,
          basicInfo
            .pkgName,
          basicInfo
            .pkgVersion,
          request.timestamp,
          tokenResponse.code,
          tokenResponse.msg
            ?: "none",
          traceId
        )
      }
    }
  }
}
