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

    @JvmField
    var handler: ProcessHandler? = null

    override fun dispatchBatch(requests: List<Request>) {
        Logger2.debug(tag()) { "onBatchCall: [${requests.joinToString(separator = "\n")}]" }
        sendBatch(requests)
    }

    override fun dispatchCall(request: Request) {
        Logger2.debug(tag()) { "onCall: $request" }
        sendBatch(listOf(request))
    }

    override fun dispatchBlocking(request: Request): String? {
        Logger2.debug(tag()) { "onCallBlock: $request" }
        val obj = request.toJson2() ?: return null
        // A blocking call is always packed as non-batch, since it carries exactly one request.
        val (meta, content) = packRequest(false, obj) ?: return null
        return getOrCreateHandler()?.callBlock(meta, content)
    }

    override fun disconnect() {
        // Calls prepare on the old handler before dropping it; the next call creates a fresh one.
        handler?.prepare()
        handler = null
    }

    fun getOrCreateHandler(): ProcessHandler? {
        if (handler == null) {
            synchronized(this) {
                // Second null check inside the lock stops two threads that both saw null from
                // creating and initialising two handlers.
                if (handler == null) {
                    handler = getHandlerByClass(handlerClass(), getContext())
                    // Remote calls arriving on this handler are routed back through onRemoteCall;
                    // init runs with newThread = false.
                    handler?.init(clientId(), config().initMsg, newThread = false) { meta, request ->
                        onRemoteCall(meta, request)
                    }
                }
            }
        }
        return handler
    }

    fun sendBatch(requests: List<Request>) {
        if (requests.isEmpty()) return

        // One request is serialised on its own, not as a one-element list, so the batch flag below
        // matches the payload.
        val obj = when {
            requests.size == 1 -> requests.first().toJson2()
            else -> requests.toJson2()
        } ?: return

        val (meta, content) = packRequest(requests.size > 1, obj) ?: return
        getOrCreateHandler()?.dispatchMeta(meta, content)
    }

    override fun needsBinding(): Boolean = true

    override fun isStartMode(): Boolean = false
}
