/*
 * Collapses concurrent async requests for the same method id into one run. The first request
 * starts run on a worker thread, later ones only queue their callbacks, and every queued callback
 * receives that run's single response. Map work is posted to the scheduler thread and answers go
 * to the callback thread. A pending run is declared timed out only when a new request for its id
 * arrives after timeout has passed.
 */
package com.platform.usercenter.account.ams.clients

import com.platform.usercenter.account.ams.AcAccountConfig
import com.platform.usercenter.account.ams.apis.AcCallback
import com.platform.usercenter.account.ams.apis.AcInnerCallbackWrapper
import com.platform.usercenter.account.ams.apis.beans.AcApiResponse
import com.platform.usercenter.account.ams.ipc.ResponseEnum
import com.platform.usercenter.common.util.AcLogUtil
import com.platform.usercenter.common.util.AcThreadPoolUtils

class AcAccountScheduler(val tag: String, private val baseAppId: String) {

    /**
     * Milliseconds, compared against differences of System.currentTimeMillis in isExecuting.
     */
    var timeout = AcAccountConfig.DEFAULT_REQ_TIMEOUT
    /**
     * Start time of the in-flight run per method id; no entry means the id is idle.
     */
    private val executeTime = HashMap<String, Long>()
    private val callbackMap = HashMap<String, ArrayList<AcInnerCallbackWrapper>>()

    /**
     * Callback handed to the current run; requestFinish compares against it by identity, so
     * replies from a superseded run are dropped.
     */
    private val innerCallbackMap = HashMap<String, AcCallback<Any>>()

    /**
     * The add returns non-null only when a list already exists; otherwise a list is created first.
     * Duplicate trace ids stay as separate entries.
     */
    private fun addCallback(methodId: String, traceId: String, callback: AcCallback<Any>) {
        val wrapper = AcInnerCallbackWrapper(traceId, callback)
        if (callbackMap[methodId]?.add(wrapper) == null) {
            callbackMap[methodId] = ArrayList()
            callbackMap[methodId]?.add(wrapper)
        }
    }

    /**
     * Example with timeout 5000: a run started at 1000 and a call at 3000 returns true. A call at
     * 7000 fails the waiters with a timeout, resets the start to 7000 and returns false. A clock
     * earlier than the stored start is handled like a timeout.
     */
    private fun isExecuting(methodId: String): Boolean {
        val cur = System.currentTimeMillis()
        var last: Long = executeTime[methodId] ?: 0

        if (last <= 0 || cur - last > timeout || last > cur) {
            if (executeTime[methodId] == null) {
                executeTime[methodId] = cur
                last = 0
            } else {
                onAsyncTimeout(methodId)
                executeTime[methodId] = cur
                return false
            }
        }

        return last > 0
    }

    /**
     * Removing the inner callback first means a late reply from this run no longer matches in
     * requestFinish.
     */
    private fun onAsyncTimeout(methodId: String) {
        AcLogUtil.e(tag, "onAsyncTimeout, methodId: $methodId, appId: $baseAppId")
        innerCallbackMap.remove(methodId)
        requestFinishImpl(methodId, AcApiResponse<Any>(ResponseEnum.ERROR_REQUEST_TIMEOUT.code, ResponseEnum.ERROR_REQUEST_TIMEOUT.remark))
    }

    private fun requestFinish(traceId: String, methodId: String, response: Any, innerCallback: AcCallback<Any>) {
        AcLogUtil.i(tag, "requestFinish response traceId:$traceId $methodId on ${Thread.currentThread().id},appId: $baseAppId}")
        // Results are handled on the scheduler thread, the same thread that edits the maps, so the
        // maps are only touched there. A reply of a run that has since timed out is dropped.
        AcThreadPoolUtils.runOnSchedulerThread {
            if (innerCallbackMap[methodId] === innerCallback) {
                requestFinishImpl(methodId, response)
            }
        }
    }

    /**
     * Clearing executeTime last lets the next request for this id start a fresh run.
     */
    private fun requestFinishImpl(methodId: String, response: Any) {
        AcLogUtil.i(tag, "requestFinishImpl response $methodId on ${Thread.currentThread().id}, code: ${(response as AcApiResponse<*>?)
                ?.code}, appId: $baseAppId, size: ${callbackMap[methodId]?.size}")
        callbackMap.remove(methodId)?.let {
            for (wrapper in it) {
                AcLogUtil.i(tag, "requestFinishImpl callback traceId: ${wrapper.traceId}")
                AcThreadPoolUtils.runOnSchedulerCallBackThread {
                    AcLogUtil.i(tag, "runOnSchedulerCallBackThread callback call traceId: ${wrapper.traceId}")
                    wrapper.callback.call(response)
                }
            }
        }

        innerCallbackMap.remove(methodId)
        executeTime.remove(methodId)
    }

    fun <T> executeAsync(methodId: String, traceId: String, callback: AcCallback<AcApiResponse<T>>, run: (callback: AcCallback<Any>) -> Unit) {
        AcLogUtil.i(tag, "executeAsync $methodId , appId: $baseAppId, traceId: $traceId")
        AcThreadPoolUtils.runOnSchedulerThread {
            executeAsyncImpl(methodId, traceId, callback, run)
        }
    }

    fun <T> executeAsyncImpl(methodId: String, traceId: String, callback: AcCallback<AcApiResponse<T>>, run: (callback: AcCallback<Any>) -> Unit) {
        // This is checked before adding the callback, so on timeout the old waiters get the error
        // while this caller joins the new run.
        val isExecuting = isExecuting(methodId)
        AcLogUtil.i(tag, "executeAsyncImpl $methodId , isExecuting: $isExecuting, appId: $baseAppId, traceId: $traceId")
        addCallback(methodId, traceId, callback as AcCallback<Any>)
        if (!isExecuting) {
            // A new object per run gives that run its own identity for the stale-reply check.
            val innerCallback = object : AcCallback<Any> {
                override fun call(response: Any) {
                    requestFinish(traceId, methodId, response, this)
                }
            }
            innerCallbackMap[methodId] = innerCallback
            AcThreadPoolUtils.runOnWorkerThread {
                AcLogUtil.i(tag, "executeAsyncImpl $methodId on ${Thread.currentThread().id}, appId: $baseAppId")
                run(innerCallback)
            }
        }
    }

}
