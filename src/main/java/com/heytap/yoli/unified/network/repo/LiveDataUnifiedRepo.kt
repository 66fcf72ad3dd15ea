/*
 * Extension functions on UnifiedRepo that start a load from the memory cache, the local DAO, the
 * network, or a refresh, and put the result into a MutableLiveData. Each one checks the repo's
 * isLoading flag first. If a load is already running it returns false and sends no request.
 * Otherwise it sets the flag, subscribes, and returns true at once. The flag is cleared only by
 * setDataResult, setNullableDataResult or handleRepoError, so it stays set until the stream ends
 * with a value or an error.
 */
package com.heytap.yoli.unified.network.repo

import android.annotation.SuppressLint
import androidx.lifecycle.MutableLiveData
import com.heytap.browser.yoli.log.Log
import com.heytap.common.utils.NetworkObserver
import com.heytap.struct.webservice.executor.AppExecutors
import com.heytap.video.unified.result.UnifiedResult
import com.heytap.yoli.component.error.ResponseBizFailException
import io.reactivex.Single
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function3
import logger.LogUtil

/**
 * The returned Disposable is dropped, which is why CheckResult is suppressed, so the caller has no
 * way to cancel the request.
 */
@SuppressLint("CheckResult")
fun <B, T, O : UnifiedResult<out Any?>> UnifiedRepo<B, T, O>.getDataToLiveData(
    to: MutableLiveData<O>,
    onError: Consumer<Throwable> = defaultErrorConsumer,
    queryParam: QueryParam?
): Boolean {
    // 防止并发调用，在此处判断
    if (isLoading) {
        return false
    }
    // The flag is set before subscribing, so a second call made before the result arrives is
    // rejected rather than starting a parallel request.
    isLoading = true
    getData(queryParam)
        .subscribe(
            {
                setDataResult(to, it, queryParam)
            },
            {
                handleRepoError(onError, it)
            }
        )
    return true
}

@SuppressLint("CheckResult")
@JvmOverloads
fun <B, T, O : UnifiedResult<out Any?>> UnifiedRepo<B, T, O>.getDataMemoryToLiveData(
    to: MutableLiveData<O>,
    onError: Consumer<Throwable> = defaultErrorConsumer,
    queryParam: QueryParam?
): Boolean {
    // 防止并发调用，在此处判断
    if (isLoading) {
        return false
    }
    isLoading = true
    getDataCoreFromMemory(queryParam)
        .subscribe(
            {
                setDataResult(to, it, queryParam)
            },
            {
                handleRepoError(onError, it)
            }
        )
    return true
}

/**
 * Reads the local DAO first and falls back to the network only when the local value is dropped by
 * the filter below.
 */
@SuppressLint("CheckResult")
fun <B, T, O : UnifiedResult<out Any?>> UnifiedRepo<B, T, O>.getDataBackToLiveData(
    to: MutableLiveData<O>,
    onError: Consumer<Throwable> = defaultErrorConsumer,
    queryParam: QueryParam?
): Boolean {
    // 防止并发调用，在此处判断
    if (isLoading) {
        return false
    }
    isLoading = true
    getDataCoreFromDao(queryParam)
        .filter {
            // A non-empty local result is posted right away as a placeholder. The filter then
            // keeps it unless it is a cache hit while online. Example: cache hit and connected
            // gives false, the Maybe is empty, switchIfEmpty runs the network request, and the
            // LiveData is set a second time with fresh data. A cache hit while offline, or any
            // non-cache result, is kept and goes straight to setDataResult, even when empty.
            if (isDataNotEmpty(it.result)) {
                to.postValue(it)
            }

            // keep the local result unless it is a cache hit while the network is available
            return@filter !it.isFromCache || !NetworkObserver.NetworkCacheUtils.isNetworkConnected()
        }
        .switchIfEmpty(
            getDataCoreFromNet(queryParam)
        )
        .observeOn(AppExecutors.MAIN_THREAD())
        .subscribe(
            {
                setDataResult(to, it, queryParam)
            },
            {
                handleRepoError(onError, it)
            }
        )
    return true
}

/**
 * 请求参数通过回调异步提供
 */
@SuppressLint("CheckResult")
fun <B, T, O : UnifiedResult<out Any?>> UnifiedRepo<B, T, O>.getDataToLiveDataAsyncParams(
    to: MutableLiveData<O>,
    refreshAction: String = "",
    onError: Function3<Throwable?, QueryParam?, String, Unit>,
    onParams: () -> QueryParam
): Boolean {
    // 防止并发调用，在此处判断
    if (isLoading) {
        return false
    }
    isLoading = true
    // onParams runs on NETWORK_IO. The inner request's errors reach onError together with the
    // resolved param and refreshAction. The emitter is never signalled, so the outer subscribe
    // only reports exceptions thrown while building the request.
    Single.create<QueryParam> { _ ->
        val param = onParams()
        val consumer = Consumer<Throwable> {
            onError.apply(it, param, refreshAction)
        }
        getData(param).subscribe(
            {
                setDataResult(to, it, param)
            },
            {
                handleRepoError(consumer, it)
            }
        )
    }.subscribeOn(AppExecutors.NETWORK_IO()).subscribe({

    }, {
        LogUtil.error("UnifiedRequest", "getDataToLiveDataAsyncParams: fail, this should not happened, msg = ${it.message}")
    })
    return true
}

/**
 * 请求参数通过回调异步提供
 */
@SuppressLint("CheckResult")
@JvmOverloads
fun <B, T, O : UnifiedResult<out Any?>> UnifiedRepo<B, T, O>.refreshToLiveDataAsyncParams(
    to: MutableLiveData<O>,
    requestExtra: B? = null,
    refreshAction: String = "",
    onError: Function3<Throwable?, QueryParam?, String, Unit>,
    onParams: () -> QueryParam
): Boolean {
    // 防止并发调用，在此处判断
    if (isLoading) {
        return false
    }
    isLoading = true
    // Same pattern as getDataToLiveDataAsyncParams, but calls refresh with requestExtra instead of
    // getData.
    Single.create<QueryParam> { _ ->
        val param = onParams()
        val consumer = Consumer<Throwable> {
            onError.apply(it, param, refreshAction)
        }
        refresh(param, requestExtra)
            .subscribe(
                {
                    setDataResult(to, it, param)
                },
                {
                    handleRepoError(consumer, it)
                }
            )
    }.subscribeOn(AppExecutors.NETWORK_IO()).subscribe({

    }, {
        LogUtil.error("UnifiedRequest", "refreshToLiveDataAsyncParams: fail, this should not happened, msg = ${it.message}")
    })
    return true
}

@SuppressLint("CheckResult")
@JvmOverloads
fun <B, T, O : UnifiedResult<out Any?>> UnifiedRepo<B, T, O>.refreshToLiveData(
    to: MutableLiveData<O>,
    onError: Consumer<Throwable> = defaultErrorConsumer,
    queryParam: QueryParam?,
    requestExtra: B? = null
): Boolean {
    // 防止并发调用，在此处判断
    if (isLoading) {
        return false
    }
    isLoading = true
    // requestExtra is passed through to refresh unchanged; null is the default.
    refresh(queryParam, requestExtra)
        .subscribe(
            {
                setDataResult(to, it, queryParam)
            },
            {
                handleRepoError(onError, it)
            }
        )
    return true
}


/**
 * Same as refreshToLiveData but delivers through setNullableDataResult, whose shown body matches
 * setDataResult.
 */
fun <B, T, O : UnifiedResult<out Any?>> UnifiedRepo<B, T, O>.refreshToNullableLiveData(
    to: MutableLiveData<O>,
    onError: Consumer<Throwable> = defaultErrorConsumer,
    queryParam: QueryParam?,
    requestExtra: B? = null
): Boolean {
    // 防止并发调用，在此处判断
    if (isLoading) {
        return false
    }
    isLoading = true
    refresh(queryParam, requestExtra)
        .subscribe(
            {
                setNullableDataResult(to, it, queryParam)
            },
            {
                this.handleRepoError(onError, it)
            }
        )
    return true
}

/**
 * The error handler runs before isLoading is cleared. A new load started from inside the handler
 * therefore still sees the repo as busy and returns false.
 */
private fun <B, T, O : UnifiedResult<out Any?>> UnifiedRepo<B, T, O>.handleRepoError(
    errorHandler: Consumer<Throwable>?,
    t: Throwable
) {
    // Business failures are logged with their result info only when that info is non-null.
    if (t is ResponseBizFailException) {
        t.info?.let { resultInfo ->
            LogUtil.info("UnifiedRepo", "println request fail log, msg = ${resultInfo.toString()}")
        }
    }
    val viewHandler = errorHandler ?: defaultErrorConsumer
    viewHandler.accept(t)
    isLoading = false
}

private fun <B, T, O : UnifiedResult<out Any?>> UnifiedRepo<B, T, O>.setDataResult(
    liveData: MutableLiveData<O>,
    it: O,
    reuqestParam: QueryParam?
) {
    // The query is stored in the result's info so observers can tell which request produced the
    // value. The finally block clears isLoading even when the assignment throws.
    it.info.reuqestParam = reuqestParam
    try {
        liveData.value = it
    } catch (e: Exception) {
        Log.d("UnifiedRepo", e, "setData exception, %s", e.message)
    } finally {
        isLoading = false
    }
}

private fun <B, T, O : UnifiedResult<out Any?>> UnifiedRepo<B, T, O>.setNullableDataResult(
    liveData: MutableLiveData<O>,
    it: O,
    reuqestParam: QueryParam?
) {
    // Stamps the request param and clears the flag in finally, just like setDataResult.
    it.info.reuqestParam = reuqestParam
    try {
        liveData.value = it
    } catch (e: Exception) {
        Log.d("UnifiedRepo", e, "setData exception, %s", e.message)
    } finally {
        isLoading = false
    }
}
