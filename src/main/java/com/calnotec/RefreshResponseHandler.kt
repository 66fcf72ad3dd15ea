/*
 * Wraps a caller's callback for a token refresh result. It logs the response, and when data is
 * present stores the returned auth through AcRequestHelper.saveAuth and records the current time
 * in the RefreshTokenApi's refreshTimes under appId before passing the response on.
 */
package com.calnotec

import android.content.Context
import com.platform.usercenter.account.ams.apis.beans.AcApiResponse
import com.platform.usercenter.account.ams.ipc.AuthResponse
import com.platform.usercenter.common.util.AcLogUtil
import com.platform.usercenter.common.util.AcRequestHelper

private const val TAG = "AcRefreshTokenApi"

class RefreshResponseHandler constructor(
  val traceId: String,
  val context: Context,
  val appId: String,
  val tokenHelper: RefreshTokenApi,
  val callback: (AcApiResponse<AuthResponse>) -> Unit
) : (AcApiResponse<AuthResponse>) -> Unit {


  override fun invoke(response: AcApiResponse<AuthResponse>) {
    AcLogUtil.i(
      TAG, "refreshToken response code: ${response.code}, data is null? ${response.data == null}" +
        ", traceId: $traceId"
    )
    if (response.data != null) {
      AcRequestHelper.saveAuth(
        context, response.data!!, appId
      )
      tokenHelper.refreshTimes[appId] = System.currentTimeMillis()
    }
    // Invoked for every response, including those without data.
    callback.invoke(response)
  }
}
