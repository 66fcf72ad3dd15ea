/*
 * Delivers requests to one ProcessHandler, created lazily from handlerClass with hasService =
 * false. Single and batch dispatches share sendBatch, which serializes to JSON, wraps the result
 * and calls dispatchMeta. Blocking calls return the reply from callBlock. onDisconnect prepares
 * and drops the handler, so the next call creates a new one.
 */
package com.oplus.base.process

import android.content.Intent
import android.os.Handler
import com.oplus.base.global.AppContext2
import com.oplus.base.global.Logger2
import com.oplus.base.utils.toJson2

/** 单例方式 */
internal class SinglePolicy(
    context: AppContext2,
    handlerClass: Class<out ProcessHandler>,
    targetService: Intent?,
    config: ProcessConfig,
    handler: Handler,
    callback: ActionHandler?
) : Policy(context, handlerClass, targetService ?: Intent(), config, handler, callback) {

    /**
     * Volatile so that the unlocked null check in getOrCreateHandler sees a handler published by
     * another thread.
     */
    @JvmField
    @Volatile
    var processHandler: ProcessHandler? = null

    override fun dispatchBatch(requests: List<Request>) {
        Logger2.debug(tag) { "onBatchCall: [${requests.joinToString(separator = "\n")}]" }
        sendBatch(requests)
    }

    override fun dispatchSingle(request: Request) {
        Logger2.debug(tag) { "onCall: $request" }
        sendBatch(listOf(request))
    }

    override fun dispatchBlock(request: Request): String? {
        Logger2.debug(tag) { "onCallBlock: $request" }
        // Returns null without touching the handler if serialization or wrapping fails.
        val obj = request.toJson2() ?: return null
        val (meta, content) = wrapRequest(false, obj) ?: return null
        return getOrCreateHandler()?.callBlock(meta, content)
    }

    override fun onDisconnect() {
        processHandler?.prepare()
        processHandler = null
    }

    /**
     * Double-checked locking: at most one handler is created and initialized, even with concurrent
     * callers. If getHandler returns null, later calls try again.
     */
    fun getOrCreateHandler(): ProcessHandler? {
        if (processHandler == null) {
            synchronized(this) {
                if (processHandler == null) {
                    val created = getHandler(handlerClass, context)
                    created?.init(policyId, config.initMsg, hasService = false, object : RemoteCaller {
                        override fun call(meta: String?, request: String?): String? = handleServiceCallback(meta, request)
                    })
                    processHandler = created
                }
            }
        }
        return processHandler
    }

    fun sendBatch(requests: List<Request>) {
        if (requests.isEmpty()) return

        // One request is serialized on its own and several as a list; the batch flag passed to
        // wrapRequest follows the same split.
        val obj = when {
            requests.size == 1 -> requests.first().toJson2()
            else -> requests.toJson2()
        } ?: return

        val (meta, content) = wrapRequest(requests.size > 1, obj) ?: return
        getOrCreateHandler()?.dispatchMeta(meta, content)
    }

    override val isBound: Boolean = true

    override val isLongConnection: Boolean = true
}
