/*
 * Wraps a Retrofit service in a dynamic proxy so that responses with login result codes lead to
 * re-login and repeated requests. invoke first calls the real method on target, then picks a path
 * by the declared return type. A plain BaseResult is re-invoked in a loop. A Call<BaseResult> is
 * wrapped in CallWrapper. A Single, Observable, Maybe or Flowable of BaseResult gets
 * checkBaseResult, handleCookie and a shouldReLogin retry chained on. On every path the code 1403
 * means an expired session, and re-login work is handed to the shared LoginManager instance.
 */
package com.heytap.login.webservice

import android.annotation.SuppressLint
import com.heytap.browser.common.log.Log
import com.heytap.login.LoginManager
import com.heytap.login.TypeArguments
import com.heytap.struct.webservice.opb.BaseResult
import com.heytap.struct.webservice.opb.ResultInfo
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import java.io.IOException
import java.lang.reflect.InvocationHandler
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.lang.reflect.ParameterizedType
import okhttp3.Request
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * listener may be null, in which case handleResultInfo writes nothing back.
 */
class RetrofitLoginHandler<T : Any>(private val target: T, private val listener: CookieWriteBack?) :
    InvocationHandler {
    private val tag = "LoginSDK.RetrofitAspect"

    /**
     * The limit is shared by all paths, but each counts differently: the BaseResult loop allows
     * three invocations in total, while CallWrapper.execute and RetryCallback allow four responses
     * before giving up.
     */
    private val maxRetries = 3
    @SuppressLint("CheckResult")
    @Throws(RetryExhaustedException::class, IllegalAccessException::class, InvocationTargetException::class)
    override fun invoke(proxy: Any, method: Method, args: Array<Any>?): Any? {
        Log.i(tag, "invoke " + method.javaClass.simpleName + "." + method.name)
        // The real call is made before any type check, so every path starts with one invocation
        // already done.
        var result = method.invoke(target, *(args ?: arrayOf()))
        val genericReturnType = method.genericReturnType
        val returnRawType = method.returnType

        if (returnRawType == (BaseResult::class.java)) {
            var tryCount = 0
            while (true) {
                // A result that is not a BaseResult, or has no first, gives a null retCode and
                // leaves the loop at once.
                val baseResult = if (result is BaseResult<*>) result else null
                @Suppress("UNCHECKED_CAST") val resultInfo = baseResult?.first as ResultInfo?
                val retCode = resultInfo?.ret
                Log.i(tag, "invoke, retCode = " + retCode)
                if (retCode != 1403) {
                    break
                }
                // Trace with every response at 1403: invocation one sets tryCount to 1 and
                // re-invokes, invocation two sets it to 2 and re-invokes, invocation three reaches
                // 3 and throws, so the method runs at most three times.
                tryCount++
                if (tryCount >= maxRetries) {
                    throw RetryExhaustedException("Login retry too many Times", result)
                }
                // The limit check comes first, so the final 1403 throws without reporting another
                // expired session.
                LoginManager.instance.serverSessionExpired()
                result = method.invoke(target, *(args ?: arrayOf()))
            }
            val baseResult = if (result is BaseResult<*>) result else null
            @Suppress("UNCHECKED_CAST") val resultInfo = baseResult?.first as ResultInfo?
            handleResultInfo(resultInfo)
            return result
        }
        if (returnRawType == (Call::class.java)) {
            if (genericReturnType !is ParameterizedType) {
                throw IllegalStateException(" return type must be parameterized" + " as Call<Foo>")
            }

            // A Call whose element type is not BaseResult skips the wrapper and, because Call is
            // not one of the Rx types, is returned unchanged at the end.
            val returnElementType = TypeArguments.typeArgumentAt(0, genericReturnType)
            if (TypeArguments.rawClassOf(returnElementType) == BaseResult::class.java) {
                @Suppress("UNCHECKED_CAST") val call = result as Call<BaseResult<Any>>
                return CallWrapper(call)
            }
        }
        val isSingle = returnRawType == Single::class.java
        val isObservable = returnRawType == Observable::class.java
        val isMaybe = returnRawType == Maybe::class.java
        val isFlowable = returnRawType == Flowable::class.java
        Log.i(
            tag,
            "invoke, isSingle = $isSingle, isObservable = $isObservable, isMaybe = $isMaybe, isFlowable = $isFlowable"
        )
        // Unparameterized Rx return types are rejected, while parameterized ones whose element
        // type is not BaseResult are returned as they are.
        if (isSingle || isObservable || isMaybe || isFlowable) {
            if (genericReturnType !is ParameterizedType) {
                val name = returnRawType.simpleName

                throw IllegalStateException(
                    name + " return type must be parameterized"
                            + " as " + name + "<Foo> or " + name + "<? extends Foo>"
                )
            }

            val returnElementType = TypeArguments.typeArgumentAt(0, genericReturnType)
            if (TypeArguments.rawClassOf(returnElementType) == BaseResult::class.java) {
                if (isSingle) {
                    Log.i(tag, "invoke result as Single")
                    @Suppress("UNCHECKED_CAST") val single =
                        result as Single<BaseResult<*>>
                    // checkBaseResult turns login codes into errors, so handleCookie sees only
                    // results that passed it; retry resubscribes to the source while shouldReLogin
                    // returns true, and the error reaches the subscriber once it returns false.
                    return single
                        .map(::checkBaseResult)
                        .map(::handleCookie)
                        .retry { tryCount: Int, throwable: Throwable ->
                            shouldReLogin(tryCount, throwable, method)
                        }
                } else if (isFlowable) {
                    Log.i(tag, "invoke result as Flowable")
                    @Suppress("UNCHECKED_CAST") val flowable =
                        result as Flowable<BaseResult<*>>
                    return flowable
                        .map(::checkBaseResult)
                        .map(::handleCookie)
                        .retry { tryCount: Int, throwable: Throwable ->
                            shouldReLogin(tryCount, throwable, method)
                        }
                } else if (isMaybe) {
                    Log.i(tag, "invoke result as Maybe")
                    @Suppress("UNCHECKED_CAST") val maybe =
                        result as Maybe<BaseResult<*>>
                    return maybe
                        .map(::checkBaseResult)
                        .map(::handleCookie)
                        .retry { tryCount: Int, throwable: Throwable ->
                            shouldReLogin(tryCount, throwable, method)
                        }
                } else {
                    Log.i(tag, "invoke result as Observable")
                    @Suppress("UNCHECKED_CAST") val observable =
                        result as Observable<BaseResult<*>>
                    return observable
                        .map(::checkBaseResult)
                        .map(::handleCookie)
                        .retry { tryCount: Int, throwable: Throwable ->
                            shouldReLogin(tryCount, throwable, method)
                        }
                }
            }
        }

        return result
    }

    // Wraps a Call so that a session-expired response (1403) triggers a re-login and a retry.
    inner class CallWrapper(private var origin: Call<BaseResult<Any>>) : Call<BaseResult<Any>> {
        @Throws(IOException::class)
        override fun execute(): Response<BaseResult<Any>> {
            var tryCount = 0
            var response: Response<BaseResult<Any>>
            do {
                // Before each repeat, origin is replaced by a clone because a Retrofit Call can
                // run only once; the caller keeps holding this wrapper.
                response = origin.execute()

                val retCode: Int?
                retCode = if (!LoginManager.instance.config.isStandardResultFormat() && LoginManager.instance.retrofitCallHook != null) {
                    LoginManager.instance.retrofitCallHook?.resolveResultCode(response.body())
                } else {
                    val baseResult = response.body() as BaseResult<*>?
                    @Suppress("UNCHECKED_CAST") val resultInfo = baseResult?.first as ResultInfo?
                    resultInfo?.ret
                }
                val reqUrl = origin.request().url().toString()
                Log.d(tag, "RetrofitAspect, reqUrl = %s", reqUrl)
                Log.i(tag, "CallWrapper execute, retCode = %s", retCode)

                if (retCode != 1403) {
                    val baseResult = response.body() as BaseResult<*>?
                    @Suppress("UNCHECKED_CAST") val resultInfo = baseResult?.first as ResultInfo?
                    handleResultInfo(resultInfo)
                    return response
                }

                // Trace with every response at 1403: tryCount becomes 1, 2, 3 and 4 after
                // executions one to four, and the loop ends at 4, so execute runs four times and
                // then throws with the last response.
                tryCount++
                LoginManager.instance.serverSessionExpired()
                origin = origin.clone()
            } while (tryCount <= maxRetries)

            throw RetryExhaustedException("Login retry too many Times", response)
        }

        override fun enqueue(callback: Callback<BaseResult<Any>>) {
            Log.i(tag, "CallWrapper enqueue")
            // RetryCallback handles 1403 asynchronously and hands this wrapper, not the inner
            // call, back to the caller's callback.
            origin.enqueue(RetryCallback(this, callback))
        }

        override fun isExecuted(): Boolean {
            val executed = origin.isExecuted()
            Log.i(tag, "CallWrapper, isExecuted = $executed")
            return executed
        }

        override fun cancel() {
            origin.cancel()
        }

        override fun isCanceled(): Boolean {
            val canceled = origin.isCanceled()
            Log.i(tag, "CallWrapper, isCanceled = $canceled")
            return canceled
        }

        /**
         * Returns a clone of the inner call, not a new CallWrapper, so calls made from the clone
         * skip the 1403 handling.
         */
        override fun clone(): Call<BaseResult<Any>> {
            val clone = origin.clone()
            return clone
        }

        override fun request(): Request {
            Log.i(tag, "CallWrapper request")
            val request = origin.request()
            return request
        }

        /**
         * The same RetryCallback, with its counter, is passed back in, so the retry limit spans
         * all repeats of one enqueue.
         */
        fun reEnqueue(callback: RetryCallback) {
            Log.i(tag, "CallWrapper rEnqueue")
            origin = origin.clone()
            origin.enqueue(callback)
        }
    }

    inner class RetryCallback(
        private val call: CallWrapper, private val origin: Callback<BaseResult<Any>>
    ) : Callback<BaseResult<Any>> {
        /**
         * Counts responses across re-enqueues, because one instance serves every repeat.
         */
        private var tryCount: Int = 0
        override fun onResponse(ignore: Call<BaseResult<Any>>, response: Response<BaseResult<Any>>) {
            tryCount++
            val resultInfo = response.body()?.first as ResultInfo?
            val retCode = if (!LoginManager.instance.config.isStandardResultFormat() && LoginManager.instance.retrofitCallHook != null) {
                LoginManager.instance.retrofitCallHook?.resolveResultCode(response.body())
            } else {
                resultInfo?.ret
            }
            Log.i(tag, "onResponse, tryCount = $tryCount, retCode = $retCode")
            if (retCode != 1403) {
                Log.i(tag, "onResponse handleResultInfo")
                // The caller's onResponse runs before the listener gets the result info.
                origin.onResponse(this.call, response)
                val resultInfo1 = response.body()?.first as ResultInfo?
                handleResultInfo(resultInfo1)
            } else {
                // Responses one to three at 1403 re-enqueue; a fourth reaches the caller only as a
                // RetryExhaustedException through onFailure.
                if (tryCount <= maxRetries) {
                    Log.i(tag, "onResponse rEnqueue")
                    LoginManager.instance.serverSessionExpired()
                    this.call.reEnqueue(this)
                } else {
                    Log.e(tag, "onResponseon Failure")
                    origin.onFailure(
                        this.call, RetryExhaustedException("Login retry too many Times", response)
                    )
                }
            }
        }

        override fun onFailure(ignore: Call<BaseResult<Any>>, t: Throwable) {
            Log.e(tag, "onFailure, throwable = $t")
            // Transport failures are passed straight through with no retry.
            origin.onFailure(this.call, t)
        }
    }

    fun handleResultInfo(resultInfo: ResultInfo?) {
        Log.i(tag, "handleResultInfo")
        listener?.writeBack(resultInfo)
    }

    /**
     * Only ret 0 triggers the write-back, and it passes info rather than first, unlike the
     * BaseResult and Call paths.
     */
    fun handleCookie(baseResult: BaseResult<*>): BaseResult<*> {
        Log.i(tag, "handleCookie, ret = " + baseResult.first?.ret)
        if (baseResult.first?.ret == 0) {
            handleResultInfo(baseResult.info)
        }
        return baseResult
    }

    // Maps login-related result codes to exceptions that shouldReLogin reacts to.
    @Throws(SessionExpired::class, ServerErrorException::class, TokenExpiredException::class)
    fun checkBaseResult(baseResult: BaseResult<*>): BaseResult<*> {
        Log.i(tag, "checkBaseResult, ret = " + baseResult.first?.ret)

        // The hook replaces first.ret, possibly with null, only when the format is not standard
        // and a hook is set.
        var retCode = baseResult.first?.ret
        if (!LoginManager.instance!!.config!!.isStandardResultFormat() && LoginManager.instance!!
                .retrofitCallHook != null
        ) {
            retCode = LoginManager.instance!!.retrofitCallHook?.resolveResultCode(baseResult)
        }

        // Any other code, including null, lets the result through unchanged.
        if (retCode == 1403) {
            throw SessionExpired("session expired", baseResult)
        } else if (retCode == 1401) {
            throw TokenExpiredException(false)
        } else if (retCode == 1404) {
            throw TokenExpiredException(true)
        } else if (retCode == 1502) {
            throw ServerErrorException()
        }
        return baseResult
    }

    private fun shouldReLogin(tryCount: Int, throwable: Throwable?, method: Method): Boolean {
        Log.i(tag, "shouldReLogin, tryCount = $tryCount, throwable = $throwable")

        // Once tryCount passes maxRetries, no error is retried.
        if (tryCount > maxRetries) {
            return false
        }

        if (throwable is SessionExpired) {
            Log.i(
                tag,
                "try relogin " + method.javaClass.simpleName + "." + method.name + " because session expired threadid = " + Thread.currentThread().id
            )
            // Both re-login branches set the block flag before marking the state in LoginManager.
            LoginManager.instance!!.setNeedBlock(true)
            LoginManager.instance!!.userCenterAndServerDirty()
        } else if (throwable is TokenExpiredException) {
            Log.i(
                tag,
                "try relogin " + method.javaClass.simpleName + "." + method.name + " because token expired"
            )
            LoginManager.instance!!.setNeedBlock(true)
            LoginManager.instance!!.userCenterExpired(throwable.getUserCenter())
        } else if (throwable !is ServerErrorException) {
            return false
        } else {
            Log.e(tag, "server error !  not need relogin!!!!!!")
        }
        return true
    }
}
