package com.platform.usercenter.common.net

import com.platform.account.net.netrequest.uc.CoreResponse
import retrofit2.Call

/**
 * The account SDK's network base: a client (the app's account API client) gives the Retrofit
 * service of a host (its default host when null) and whether dynamic hosts are on;
 * [retrofitCallSync] runs a call and reads the account server's answer.
 */
abstract class AcNetworkBase {

    abstract fun <T> getRetrofitApi(baseUrl: String?, clazz: Class<T>): T

    /** Whether the dynamic host config is on. */
    abstract fun isOpen(): Boolean

    /** The answer of one call: code 0 when the server said success. */
    class Result<T>(val code: Int, val msg: String?, val data: T?) {
        fun isSuccess(): Boolean = code == SUCCESS
    }

    /** Runs [call] on this thread ([traceId] names it in the log); a failure is a non-zero code. */
    fun <T> retrofitCallSync(call: Call<T>, traceId: String?): Result<T> = try {
        val response = call.execute()
        val body = response.body()
        when {
            !response.isSuccessful -> Result(response.code(), response.message(), null)
            body is CoreResponse<*> && !body.isSuccess() -> Result(if (body.code != 0) body.code else ERROR, body.message, body)
            else -> Result(SUCCESS, null, body)
        }
    } catch (e: Exception) {
        Result(ERROR, "${traceId ?: ""} ${e.message}".trim(), null)
    }

    companion object {
        const val SUCCESS = 0
        const val ERROR = -1
    }
}
