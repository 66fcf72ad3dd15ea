/*
 * Routes action calls, each made of an action, headers and params, to a target service. call hands
 * work to an executor and either dispatches it right away or, when batching is on, buffers it in
 * pendingRequests on the handler thread until a count or timeout trigger flushes it. Every
 * dispatch first passes the delay and network blockers, and keepAlive decides whether the
 * connection drops after each call or after an idle delay. Subclasses supply the transport and
 * disconnect hook, while wrapRequest, buildBatch and handleServiceCallback serialize payloads and
 * move large ones through a cache file.
 */
package com.oplus.base.process

import android.content.Intent
import android.os.Handler
import com.oplus.base.global.AppContext2
import com.oplus.base.global.GlobalThreadPool
import com.oplus.base.global.Logger2
import com.oplus.base.utils.CompositeTrigger
import com.oplus.base.utils.CountingTrigger
import com.oplus.base.utils.HandlerTrigger
import com.oplus.base.utils.ResettableTrigger
import com.oplus.base.utils.fromJson2
import com.oplus.base.utils.toJson2
import java.util.Random
import java.util.UUID
import java.util.concurrent.atomic.AtomicInteger

internal abstract class Policy(
    protected val context: AppContext2,
    protected val handlerClass: Class<out ProcessHandler>,
    protected val targetService: Intent,
    protected val config: ProcessConfig,
    protected val handler: Handler,
    protected val callback: ActionHandler?
) {

    /**
     * Built from a timestamp plus the last UUID segment, with a random long as fallback if UUID
     * generation throws. It appears in the log tag and is sent as the client id by wrapRequest.
     */
    val policyId = try {
        "${System.currentTimeMillis()}_${UUID.randomUUID().toString().split("-").last()}"
    } catch (ignored: Throwable) {
        "${System.currentTimeMillis()}_${Random().nextLong()}"
    }
    protected val tag = "ProcessProxy_${targetService.component?.className?.split(".")?.lastOrNull()}_${policyId}"

    /**
     * Batching needs batchNoBlock and at least one positive bound, either a size or a timeout.
     */
    private val batchEnabled = config.batchNoBlock &&
            (config.batchMaxSize > 0 || config.batchTimeout > 0)
    private val pendingRequests = mutableListOf<Request>()
    private val blockers = mutableListOf<Blocker<out Any>>().apply {
        config.delayConstraint?.let { policy ->
            add(DelayBlocker(context.appContext, policy))
        }
        config.netConstraint?.let { policy ->
            add(NetBlocker(context.appContext, policy))
        }
    }
    private val callCounter = AtomicInteger(0)
    var disconnected = false
        private set

    /** Alive until disconnected; a policy with a remote side may check further. */
    open fun isAlive(): Boolean = !disconnected

    /**
     * keepAlive is in seconds, so 30 gives a 30000 ms task. acquire runs before each dispatch and
     * release after it in checkDisconnect. If the task fires, the policy disconnects.
     */
    private val aliveHelper: DelayedTask? by lazy {
        if (config.keepAlive > 0) {
            DelayedTask(handler, config.keepAlive * 1000L) {
                Logger2.debug(tag) { "alive timeout, disconnect" }
                disconnect()
            }
        } else {
            null
        }
    }

    private val batchTrigger: CountingTrigger? = if (batchEnabled) {
        CountingTrigger(config.batchMaxSize)
    } else {
        null
    }

    /**
     * Fires when either the count trigger or the handler timeout fires. The callback posts
     * flush(true) to the handler, so the pending list is drained on the same thread that fills it.
     */
    private val flushTrigger: ResettableTrigger? = if (batchEnabled) {
        CompositeTrigger(
            listOf(
                batchTrigger!!,
                HandlerTrigger(handler, config.batchTimeout)
            )
        ).also { trigger ->
            trigger.addCallback {
                handler.post {
                    Logger2.debug(tag) { "trigger batch request" }
                    flush(true)
                }
            }
        }
    } else {
        null
    }

    /**
     * Runs off the caller's thread. With batching on, enqueue returns false and the request waits
     * for a flush instead of being dispatched here.
     */
    fun call(action: String, headers: String?, params: String?) {
        Logger2.debug(tag) { "call: action=$action, headers=$headers, params=$params" }
        execute {
            val request = Request(action, headers, params)
            if (enqueue(request)) {
                if (awaitBlockers()) {
                    aliveHelper?.acquire()
                    dispatchSingle(request)
                    checkDisconnect()
                }
            } else {
                Logger2.debug(tag) { "add to cache: $action" }
            }
        }
    }

    /**
     * Runs on the calling thread and skips batching. It returns null when the blockers refuse, and
     * the id only ties the two log lines together.
     */
    fun callBlock(action: String, headers: String?, params: String?): String? {
        val id = callCounter.getAndIncrement()
        Logger2.debug(tag) { "callBlock: action=$action, headers=$headers, params=$params, id=$id" }
        var result: String? = null
        if (awaitBlockers()) {
            aliveHelper?.acquire()
            result = dispatchBlock(Request(action, headers, params))
            Logger2.debug(tag) { "callBlock complete: id=$id" }
            checkDisconnect()
        }
        return result
    }

    /**
     * The add runs inside a handler post, and the count is set after it so the trigger always sees
     * the current list size. For example, a third queued request sets the count to 3.
     */
    private fun enqueue(request: Request): Boolean {
        if (batchEnabled) {
            handler.post {
                pendingRequests.add(request)
                flushTrigger?.start()
                batchTrigger?.setCount(pendingRequests.size)
            }
            return false
        }
        return true
    }

    /**
     * Snapshots and clears the list before going to the executor, so requests queued later start a
     * new batch. With withAlive false, the keep-alive helper is neither acquired nor released.
     */
    fun flush(withAlive: Boolean) {
        val batch = pendingRequests.toList()
        pendingRequests.clear()
        execute {
            if (awaitBlockers()) {
                if (withAlive) {
                    aliveHelper?.acquire()
                }
                dispatchBatch(batch)
                if (withAlive) {
                    checkDisconnect()
                }
            }
        }
    }

    /**
     * A safe shutdown first hands pending requests to dispatchBatch, then disconnects even if the
     * blockers refuse. An unsafe one disconnects without dispatching what is pending.
     */
    fun shutdown(safe: Boolean) {
        Logger2.debug(tag) { "shutdown: $safe" }
        handler.post {
            if (safe) {
                val batch = pendingRequests.toList()
                pendingRequests.clear()
                execute {
                    if (awaitBlockers()) {
                        dispatchBatch(batch)
                    }
                    disconnect()
                }
            } else {
                disconnect()
            }
        }
    }

    /**
     * Policy 0 skips all checks. Policy 2 blocks on each failing blocker, then rechecks until all
     * pass. Any other value returns false at the first failure, so with policy 1 and a failing
     * network blocker the call is dropped.
     */
    private fun awaitBlockers(): Boolean {
        if (config.constraintPolicy == 0) {
            return true
        }
        var waiting = true
        var result = false
        while (waiting) {
            val list = blockers.filter { !it.canPass() }
            result = list.isEmpty()
            if (result) {
                waiting = false
            } else if (config.constraintPolicy == 2) {
                // policy 2 waits on every blocker that does not let the call pass yet
                list.forEach { it.block() }
            } else {
                waiting = false
            }
        }
        return result
    }

    /**
     * keepAlive 0 disconnects after every call, and a positive value releases the keep-alive hold.
     * A negative value does neither, so the connection stays up.
     */
    private fun checkDisconnect() {
        if (config.keepAlive == 0) {
            Logger2.debug(tag) { "call done, disconnect" }
            disconnect()
        } else if (config.keepAlive > 0) {
            aliveHelper?.release()
        }
    }

    /**
     * The flag is set before onDisconnect runs, so isAlive already returns false inside the
     * subclass hook.
     */
    protected fun disconnect() {
        Logger2.debug(tag) { "disconnect" }
        disconnected = true
        aliveHelper?.reset()
        onDisconnect()
    }

    /**
     * Returns null for null input or a failed file write. An oversized request is replaced by the
     * cache path and marked with isFileKey, while the event and batch keys are always set.
     */
    protected fun wrapRequest(isBatch: Boolean, requestStr: String?): Pair<Meta, String>? {
        if (requestStr == null) {
            return null
        }
        val extras = Meta()
        extras[ExtraConst.clientIdKey] = policyId

        var request = requestStr
        if (ProcessFiles.isMaxContentSize(isBound, request)) {
            val cachePath = ProcessFiles.getCachePath(context.appContext)
            if (writeToFile(cachePath, request)) {
                extras[ExtraConst.isFileKey] = true
                request = cachePath
            } else {
                return null
            }
        }

        extras[ExtraConst.eventKey] = 1
        extras[ExtraConst.isBatchKey] = isBatch

        return extras to request
    }

    /**
     * A single request is serialized as one object and several as a list. The result is null for
     * an empty list, a failed serialization or a failed file write.
     */
    protected fun buildBatch(requests: List<Request>): Triple<Boolean, Boolean, String>? {
        if (requests.isEmpty()) {
            return null
        }
        val isBatch = requests.size != 1
        var requestStr = if (isBatch) {
            requests.toJson2()
        } else {
            requests.first().toJson2()
        } ?: return null
        var isFile = false
        if (ProcessFiles.isMaxContentSize(isBound, requestStr)) {
            val cachePath = ProcessFiles.getCachePath(context.appContext)
            isFile = true
            if (writeToFile(cachePath, requestStr)) {
                requestStr = cachePath
            } else {
                return null
            }
        }
        return Triple(isBatch, isFile, requestStr)
    }

    /**
     * With no metadata, an empty Meta is used and the request is read inline. With the file flag,
     * the content is read from the given path, and the result is whatever the callback returns, or
     * null.
     */
    protected fun handleServiceCallback(extrasStr: String?, requestStr: String?): String? {
        Logger2.debug(tag) { "handleServiceCallback: meta=$extrasStr, request=$requestStr" }
        requestStr ?: return null
        val extras = extrasStr.fromJson2<Meta>() ?: Meta()
        val isFile = extras[ExtraConst.isFileKey] == true
        val request = if (isFile) {
            readFromFile(requestStr)
        } else {
            requestStr
        }.fromJson2<Request>() ?: return null

        return callback?.handle(request.action, request.headers, request.params)
    }

    /**
     * Uses the executor from the config if one is set, otherwise the global thread pool.
     */
    private fun execute(runnable: Runnable) {
        val executor = config.executor
        if (executor != null) {
            executor(runnable)
        } else {
            GlobalThreadPool.execute2(runnable)
        }
    }

    /**
     * Passed to the content size check, so the size limit depends on the subclass.
     */
    protected abstract val isBound: Boolean

    protected abstract val isLongConnection: Boolean

    protected abstract fun dispatchSingle(request: Request)

    protected abstract fun dispatchBatch(requests: List<Request>)

    protected abstract fun dispatchBlock(request: Request): String?

    protected abstract fun onDisconnect()
}
