/*
 * Turns a raw response B, or a stored record T, into a result O. getData reads the store first
 * when isNeedPersist is set, and falls back to the network when that yields no data. refresh goes
 * to the network first and falls back to the store after a timeout. The network path checks the
 * response, starts a background persist and then maps the response with transformPb. Only
 * transformPb and getDataFromNet are required; the store and memory hooks throw unless a subclass
 * overrides them, so enabling isNeedPersist means overriding getDataFromDao, transformDb and
 * persist.
 */
package com.heytap.yoli.unified.network.repo

import android.annotation.SuppressLint
import android.util.Pair
import com.heytap.struct.webservice.executor.AppExecutors
import com.heytap.struct.webservice.opb.BaseResult
import com.heytap.struct.webservice.opb.ResultInfo
import com.heytap.video.unified.result.UnifiedResult
import com.heytap.yoli.component.error.ResponseBizFailException
import app.log4.YoliLog
import app.pref.PrefsHelper
import io.reactivex.Single
import io.reactivex.functions.Consumer
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

abstract class UnifiedRepo<B, T, O : UnifiedResult<*>> {

    /**
     * Backs isLoading atomically so any thread can read and write the flag.
     */
    private val _isLoading = AtomicBoolean(false)
    open var defaultErrorConsumer: Consumer<Throwable> = Consumer {
        YoliLog.errorThrown(TAG, it, "")
    }

    /**
     * 是否需要持久化缓存
     */
    open var isNeedPersist = false

    /**
     * 是否是第一次网络请求
     */
    var isFirstNetRepo = true

    /**
     * Pb to entity.
     */
    @Throws(Exception::class)
    abstract fun transformPb(result: B, param: QueryParam?): O

    /**
     * Db to entity
     */
    open fun transformDb(result: T, param: QueryParam?): O {
        throw UnsupportedOperationException()
    }

    /**
     * Memory to entity
     */
    open fun transformMemory(result: B, param: QueryParam?): O {
        throw UnsupportedOperationException()
    }

    open fun getDataFromDao(param: QueryParam?): Single<T> {
        throw UnsupportedOperationException()
    }
    open fun getDataFromMemory(param: QueryParam?): Single<B> {
        throw UnsupportedOperationException()
    }

    open fun persist(response: B, param: QueryParam?) {
        throw UnsupportedOperationException()
    }

    var isLoading: Boolean
        get() = _isLoading.get()
        set(loading) {
            _isLoading.set(loading)
        }

    abstract fun getDataFromNet(param: QueryParam?): Single<B>

    /**
     * With persistence on, a stored result whose result field is empty, for example an empty list,
     * is dropped by the filter and replaced by the network Single.
     */
    fun getData(param: QueryParam?): Single<O> {
        val single = if (isNeedPersist) {

            getDataCoreFromDao(param)
                .filter { isDataNotEmpty(it.result) }
                .switchIfEmpty(getDataCoreFromNet(param))
        } else {
            getDataCoreFromNet(param)
        }

        // Callers always receive the value or the error on the main thread, whichever source
        // produced it.
        return single.observeOn(AppExecutors.MAIN_THREAD())
    }

    fun getDataCoreFromDao(param: QueryParam?): Single<O> {
        return getDataFromDao(param)
            .map {
                transformDb(it, param)
            }
            .subscribeOn(AppExecutors.DISK_IO())
    }

    /**
     * Runs the memory lookup and its mapping on DISK_IO and delivers the result on the main
     * thread.
     */
    fun getDataCoreFromMemory(param: QueryParam?): Single<O> {
        return getDataFromMemory(param)
            .map {
                transformMemory(it, param)
            }
            .subscribeOn(AppExecutors.DISK_IO())
            .observeOn(AppExecutors.MAIN_THREAD())
    }

    @SuppressLint("CheckResult")
    @JvmOverloads
    fun getDataCoreFromNet(param: QueryParam?, response: B? = null): Single<O> {
        // A supplied response is wrapped directly, so no fetch happens and the same checks,
        // persist and transform still apply.
        return (response?.let {
            Single.just(it)
        } ?: getDataFromNet(param))
            .map { res ->
                response ?: let { isFirstNetRepo = false }
                // Throws before persisting, so a failed response is neither stored nor transformed
                // and the Single errors instead.
                checkBaseResultData(res)

                /**
                 * 数据持久化
                 */
                Single.create<Boolean> {
                    if (isNeedPersist) {
                        persist(res, param)
                        it.onSuccess(true)
                    }
                }.subscribeOn(AppExecutors.DISK_IO())
                    .subscribe({
                        YoliLog.info(
                            TAG,
                            "isNeedPersist = $isNeedPersist, is success = $it, Finish persist data " + this::class.java.simpleName
                        )
                    }, {
                        YoliLog.warn(TAG, "persisting data is failed, msg = ${it.message}")
                    })
                transformPb(res, param)
            }
            .subscribeOn(AppExecutors.NETWORK_IO())
    }

    /**
     * With persistence on, the network gets getMaxIntervalTime seconds (5 by default) to respond;
     * if it takes 6, the stored result is emitted instead.
     */
    fun refresh(param: QueryParam?, response: B? = null) =
        (if (isNeedPersist) {
            getDataCoreFromNet(param, response)
                .timeout(
                    getMaxIntervalTime(),
                    TimeUnit.SECONDS,
                    AppExecutors.NETWORK_IO(),
                    getDataCoreFromDao(param)
                )
        } else {
            getDataCoreFromNet(param, response)
        })
            .observeOn(AppExecutors.MAIN_THREAD())

    /**
     * Subclasses may override this, for example to return MAX_INTERVAL_TIME_LONG (10 seconds).
     */
    open fun getMaxIntervalTime(): Long {
        return MAX_INTERVAL_TIME
    }

    /**
     * Determine whether the data exist.
     */
    open fun isDataNotEmpty(data: Any?): Boolean {
        // An empty list gives false and a non-empty one gives true; any other object is judged
        // only on being non-null.
        return if (data is Collection<*>) {
            data.isNotEmpty()
        } else (data != null)
    }

    /**
     * 检查第一次拉去数据是否需要重新登录
     */
    fun checkNeedLoginNonblockingParam(): Boolean {
        // True only until the first real network fetch, and only if the app launched with no
        // cache.
        return isFirstNetRepo && PrefsHelper.isLaunchWithNoCache()
    }

    @Throws(ResponseBizFailException::class)
    private fun checkBaseResultData(res: B) {
        // Reads the response as a Pair of ResultInfo and payload. A nonzero ret or a null payload
        // raises ResponseBizFailException carrying that ResultInfo.
        if (res is BaseResult<*>) {
            val result = res as Pair<ResultInfo, *>
            if (result.first.ret != 0 || result.second == null) {
                throw ResponseBizFailException(result.first)
            }
        }
    }

    companion object {
        private const val MAX_INTERVAL_TIME = 5L
        const val MAX_INTERVAL_TIME_LONG = 10L
        const val TAG = "UnifiedRepo"
    }
}
