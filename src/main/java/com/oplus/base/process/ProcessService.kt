/*
 * Hosts ProcessHandler instances keyed by client id and exposes them to other processes through an
 * AIDL binder. Binder init parses the JSON meta, builds a context, then creates, registers and
 * initializes a handler with a wrapped callback; call and callBlock find the registered handler by
 * the meta's client id and forward the request. onStartCommand does the same find-or-create on the
 * global thread pool using intent extras, then hands the intent to the handler. The handlers map
 * is shared by binder threads and pool threads, so every read and write locks on it, and handlers
 * remove themselves through the watcher set at creation.
 */
package com.oplus.base.process

import android.app.Service
import android.content.Intent
import android.os.IBinder
import com.oplus.base.aidl.IProcessCallbackAidl
import com.oplus.base.aidl.IProcessServiceAidl
import com.oplus.base.global.AppContext2
import com.oplus.base.global.ContextFactory
import com.oplus.base.global.GlobalThreadPool
import com.oplus.base.global.Logger2
import com.oplus.base.utils.fromJson2

abstract class ProcessService : Service() {
    /**
     * javaClass is the runtime class, so log lines carry the concrete subclass name.
     */
    val tag: String = javaClass.simpleName

    /**
     * Maps client id to handler; guarded by synchronized(handlers) everywhere.
     */
    private val handlers = mutableMapOf<String, ProcessHandler>()

    /**
     * With a null aidl, every call returns null instead of reaching a remote callback.
     */
    private inner class CallbackAdapter(private val aidl: IProcessCallbackAidl?) : RemoteCaller {
        override fun call(meta: String?, request: String?): String? {
            return aidl?.call(meta, request)
        }
    }

    /**
     * Binder methods run on binder threads, which is why the handler map access is locked.
     */
    private inner class ProcessBinder : IProcessServiceAidl.Stub() {
        override fun getPid(): Int {
            return android.os.Process.myPid()
        }

        override fun init(
            meta: String?,
            config: String?,
            callback: IProcessCallbackAidl?
        ): String? {
            // Each failed step logs and returns null, so the client gets null for missing meta,
            // clientId, handler class or context, or a failed creation.
            val metaInfo = meta.fromJson2(Meta::class.java)
            if (metaInfo == null) {
                Logger2.error(tag) { "init error: not set meta" }
                return null
            }
            val clientId = metaInfo.get(ExtraConst.clientIdKey) as? String
            if (clientId == null) {
                Logger2.error(tag) { "init error: not set clientId" }
                return null
            }
            val handlerClass = metaInfo.get(ExtraConst.handlerKey) as? String
            if (handlerClass == null) {
                Logger2.error(tag) { "init error: not set handler" }
                return null
            }
            val contextName = metaInfo.get(ExtraConst.contextKey) as? String
            // A present name still fails if ContextFactory.create returns null.
            val context = contextName?.let { ContextFactory.create(application, it) }
            if (context == null) {
                Logger2.error(tag) { "init error: not set context" }
                return null
            }
            // Registration happens here, before init, so a repeated init with the same clientId
            // replaces the earlier mapping.
            val handler = createHandler(clientId, handlerClass, context)
            if (handler == null) {
                Logger2.error(tag) { "init error: create handler fail" }
                return null
            }
            // The handler's init result is returned unchanged to the remote caller.
            val result = handler.init(clientId, config, true, CallbackAdapter(callback))
            return result
        }

        /**
         * The result is discarded; an unknown or missing clientId is logged by getHandler and the
         * request is dropped.
         */
        override fun call(meta: String?, request: String?) {
            val metaInfo = meta.fromJson2(Meta::class.java)
            if (metaInfo == null) {
                Logger2.error(tag) { "callBlock error: not set meta" }
                return
            }
            val clientId = metaInfo.get(ExtraConst.clientIdKey) as? String
            val handler = getHandler(clientId)
            handler?.dispatchMeta(metaInfo, request)
        }

        override fun callBlock(meta: String?, request: String?): String? {
            val metaInfo = meta.fromJson2(Meta::class.java)
            if (metaInfo == null) {
                Logger2.error(tag) { "callBlock error: not set meta" }
                return null
            }
            val clientId = metaInfo.get(ExtraConst.clientIdKey) as? String
            val handler = getHandler(clientId)
            // Null whenever meta, clientId or the registered handler is missing.
            val result = handler?.callBlock(metaInfo, request)
            return result
        }
    }

    /**
     * Lazy, so one binder is created on first bind and returned for every later bind.
     */
    private val binder by lazy { ProcessBinder() }

    override fun onCreate() {
        super.onCreate()
        Logger2.debug(tag) { "onCreate" }
    }

    override fun onDestroy() {
        Logger2.debug(tag) { "onDestroy" }
        super.onDestroy()
    }

    override fun onBind(intent: Intent?): IBinder? {
        Logger2.debug(tag) { "onBind" }
        return binder
    }

    override fun onUnbind(intent: Intent?): Boolean {
        Logger2.debug(tag) { "onUnbind" }
        return super.onUnbind(intent)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        Logger2.debug(tag) { "onStartCommand" }
        // Nothing to read extras from, so no handler work is scheduled.
        if (intent == null) return Service.START_NOT_STICKY

        // The lookup and any creation run off the main thread; onStartCommand returns at once.
        GlobalThreadPool.execute2 {
            val clientId = intent.getStringExtra(ExtraConst.clientIdKey)
            if (clientId == null) {
                Logger2.error(tag) { "getHandler fail: unknown clientId" }
                return@execute2
            }

            // Read once, before any creation below. Dispatch at the end reaches the handler found
            // here, or the one created below when none was registered.
            var handler: ProcessHandler?
            synchronized(handlers) {
                handler = handlers[clientId]
            }

            val exists = handler != null
            if (!exists) {
                val handlerClass = intent.getStringExtra(ExtraConst.handlerKey)
                val contextClass = intent.getStringExtra(ExtraConst.contextKey)
                val context = contextClass?.let { ContextFactory.create(application, it) }

                if (handlerClass == null || context == null) {
                    Logger2.error(tag) { "init error: not set handler or context" }
                } else {
                    val hand = createHandler(clientId, handlerClass, context)
                    // No config and no callback here, so the handler's CallbackAdapter wraps null.
                    val result = hand?.init(clientId, null, true, null)
                    if (result == null) {
                        Logger2.error(tag) { "init error: create handler fail" }
                    }
                    // Assigned even when init returned null, so a created handler still receives
                    // the intent.
                    handler = hand
                }
            }

            // When extras were missing or creation failed, handler is null and the intent is
            // dropped.
            handler?.dispatchIntent(intent)
        }
        return Service.START_NOT_STICKY
    }

    /**
     * Nothing is registered when getHandler(handlerClass, context) yields null.
     */
    open fun createHandler(clientId: String, handlerClass: String, context: AppContext2): ProcessHandler? {
        val handler = getHandler(handlerClass, context)
        if (handler != null) {
            synchronized(handlers) {
                handlers[clientId] = handler
            }
            // Unregisters the handler and reports whether any other handlers remain.
            handler.setWatcher { id: String ->
                synchronized(handlers) {
                    handlers.remove(id)
                    handlers.isNotEmpty()
                }
            }
        }
        return handler
    }

    /**
     * Shared lookup for call and callBlock; logs the reason before returning null.
     */
    private fun getHandler(clientId: String?): ProcessHandler? {
        if (clientId == null) {
            Logger2.error(tag) { "getHandler fail: unknown clientId" }
            return null
        }
        val handler = synchronized(handlers) {
            handlers[clientId]
        }
        if (handler == null) {
            Logger2.error(tag) { "getHandler fail: can't find $clientId's handler" }
            return null
        }
        return handler
    }
}
