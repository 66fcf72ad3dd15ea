package com.calnotec

import android.content.Context
import com.platform.usercenter.account.ams.apis.beans.AcApiResponse
import com.platform.usercenter.account.ams.ipc.ResponseEnum
import com.platform.usercenter.common.util.AcLogUtil
import java.net.SocketTimeoutException
import java.util.concurrent.ConcurrentHashMap
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The account client's network: a Retrofit service for each account server host, and a call run
 * with its answer handed back as an AcApiResponse (the server's own answer when it gave one, else
 * the HTTP status, or a timeout).
 */
class AcApiClient private constructor() {

  private val services = ConcurrentHashMap<String, Any>()

  @Suppress("UNCHECKED_CAST")
  fun <T> getRetrofitApi(host: String?, service: Class<T>): T {
    val baseUrl = if (host.isNullOrEmpty() || host.endsWith("/")) host.orEmpty() else "$host/"
    return services.getOrPut(baseUrl + service.name) {
      Retrofit.Builder()
        .baseUrl(baseUrl)
        .addConverterFactory(GsonConverterFactory.create())
        .build()
        .create(service) as Any
    } as T
  }

  fun <T> handleRetrofitCall(
    call: Call<AcApiResponse<T>>,
    traceId: String,
    callback: (AcApiResponse<T>) -> Unit
  ) {
    call.enqueue(object : Callback<AcApiResponse<T>> {
      override fun onResponse(call: Call<AcApiResponse<T>>, response: Response<AcApiResponse<T>>) {
        val body = response.body()
        callback.invoke(body ?: AcApiResponse(response.code(), response.message()))
      }

      override fun onFailure(call: Call<AcApiResponse<T>>, t: Throwable) {
        AcLogUtil.e(TAG, "call failed: ${t.message}, traceId: $traceId")
        val code = if (t is SocketTimeoutException) ResponseEnum.ERROR_REQUEST_TIMEOUT.code else -1
        callback.invoke(AcApiResponse(code, t.message))
      }
    })
  }

  /** Drops the services made so far; the next call builds them again. */
  fun reset() {
    services.clear()
  }

  companion object {
    private const val TAG = "AcApiClient"

    /** Set once the account manager has been set up. */
    @JvmField
    var initialized = false

    private val instance by lazy { AcApiClient() }

    @JvmStatic
    fun getInstance(context: Context): AcApiClient = instance
  }
}
