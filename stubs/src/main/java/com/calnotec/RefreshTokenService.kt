/*
 * Stand-in for the account server's token-refresh endpoint: sign-in is not rebuilt. No file of
 * the tree gives the endpoint's path or how the SDK's version code ("10100") is sent, so the path
 * and header name below are the stand-in's own. Nobody is signed in, so RefreshTokenApi never
 * calls it with a cached auth's host.
 */
package com.calnotec

import com.platform.usercenter.account.ams.apis.beans.AcApiResponse
import com.platform.usercenter.account.ams.apis.beans.AcRefreshTokenResponse
import com.platform.usercenter.account.ams.apis.beans.RefreshTokenRequest
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

interface RefreshTokenService {

  @POST("refreshToken")
  fun refreshToken(
    @Header("versionCode") versionCode: String,
    @Body request: RefreshTokenRequest
  ): Call<AcApiResponse<AcRefreshTokenResponse>>
}
