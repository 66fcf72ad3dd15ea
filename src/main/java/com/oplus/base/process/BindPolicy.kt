/*
 * Sends requests to a separately bound Android service over AIDL and keeps one long-lived
 * connection to it. getService binds lazily under connectLock and blocks the caller for up to 30
 * seconds. It waits until onServiceConnected stores the binder, calls init with the client id,
 * handler class name and serialized context, and signals bindCondition. Single, batch and blocking
 * dispatches serialize their requests, pass them through wrapRequest, and repeat the AIDL call
 * once if it throws. handleDisconnect unbinds and clears the binder so the next call rebinds;
 * onDisconnect first reports event 2 and this process's pid to the service.
 */
package com.oplus.base.process

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Handler
import android.os.IBinder
import android.os.Process
import com.oplus.base.aidl.IProcessCallbackAidl
import com.oplus.base.aidl.IProcessServiceAidl
import com.oplus.base.global.AppContext2
import com.oplus.base.global.ContextFactory
import com.oplus.base.global.TaggedLogger
import com.oplus.base.global.debug
import com.oplus.base.global.error
import com.oplus.base.global.warn
import com.oplus.base.utils.toJson2
import java.util.concurrent.TimeUnit
import java.util.concurrent.locks.ReentrantLock

internal class BindPolicy(
        context: AppContext2,
        handlerClass: Class<out ProcessHandler>,
        targetService: Intent,
        config: ProcessConfig,
        handler: Handler,
        callback: ActionHandler?
) : Policy(
        context,
        handlerClass,
        targetService,
        config,
        handler,
        callback
) {
    companion object

    private val logger = TaggedLogger(tag)
    /**
     * Guards aidlService, bound and serviceConnection, which binder callbacks and calling threads
     * both touch.
     */
    private val connectLock = ReentrantLock()
    private val bindCondition = connectLock.newCondition()
    private var aidlService: IProcessServiceAidl? = null
    private var serviceConnection: ServiceConnection? = null

    /**
     * Handed to the service in init so the service can call back into this process; each call is
     * forwarded to handleServiceCallback.
     */
    private val serviceCallback = object : IProcessCallbackAidl.Stub() {
        override fun call(meta: String?, request: String?): String? {
            return handleServiceCallback(meta, request)
        }
    }

    /**
     * True from a successful bindService until handleDisconnect, so a second caller waits for the
     * pending connection instead of binding again.
     */
    private var bound: Boolean = false

    override fun onDisconnect() {
        // A failure to notify the service is ignored so the local unbind and cleanup below still
        // run.
        try {
            val service = aidlService
            if (service != null) {
                val meta = Meta()
                meta[ExtraConst.clientIdKey] = policyId
                meta[ExtraConst.eventKey] = 2
                meta[ExtraConst.pidKey] = Process.myPid()
                val requestJson = toJson2(meta)
                service.call(requestJson, null)
            }
        } catch (_: Throwable) {
        }
        handleDisconnect()
    }

    // First value: 0 on success, 2 when the call threw
    private fun <T> callAidl(block: () -> T): Pair<Int, T?> {
        return try {
            Pair(0, block())
        } catch (e: Throwable) {
            logger.warn({ "aidl call" }, e)
            Pair(2, null)
        }
    }

    // Binds the service if needed and waits up to 30 seconds for the connection
    private fun getService(): IProcessServiceAidl? {
        var ret: IProcessServiceAidl? = null
        lock {
            // Once a binder is stored, it is returned without binding or waiting.
            if (aidlService == null) {
                if (bound) {
                    // await releases connectLock while waiting. If the 30 seconds pass with no
                    // connection, aidlService is still null and null is returned.
                    bindCondition.await(30, TimeUnit.SECONDS)
                } else {
                    // Unbinds any leftover connection before a new bind replaces it.
                    handleDisconnect()
                    val appContext = context.appContext
                    val targetService = this.targetService
                    val bindRet = object : ServiceConnection {
                        override fun onBindingDied(name: ComponentName?) {
                            logger.error { "onBindingDied" }
                            handleDisconnect()
                        }

                        override fun onNullBinding(name: ComponentName?) {
                            logger.error { "onNullBinding" }
                            handleDisconnect()
                        }

                        override fun onServiceConnected(name: ComponentName?, binder: IBinder?) {
                            logger.debug { "onServiceConnected" }
                            var initRet: String? = null
                            // Takes the same lock the caller is waiting under, which is possible
                            // only because await released it.
                            lock {
                                aidlService =
                                        IProcessServiceAidl.Stub.asInterface(binder)
                                try {
                                    aidlService?.let { r ->
                                        val meta = Meta()
                                        meta[ExtraConst.clientIdKey] = policyId
                                        meta[ExtraConst.handlerKey] = handlerClass.name
                                        meta[ExtraConst.contextKey] =
                                                ContextFactory.toJson(context)
                                        val initArgs =
                                                config.initMsg
                                        initRet =
                                                r.init(toJson2(meta), initArgs, serviceCallback)
                                    }
                                } finally {
                                    // Signalled in finally so waiters wake even when init throws;
                                    // that exception is then logged by lock, and initRet stays
                                    // null.
                                    bindCondition.signalAll()
                                }
                            }
                            // Runs outside the lock and receives init's reply, or null if the
                            // binder was null or init failed.
                            callback?.onResult(initRet)
                        }

                        override fun onServiceDisconnected(name: ComponentName?) {
                            logger.error { "onServiceDisconnected" }
                            handleDisconnect()
                        }
                    }
                    this.serviceConnection = bindRet
                    val r = appContext.bindService(targetService, bindRet, Context.BIND_AUTO_CREATE)
                    if (r) {
                        bound = true
                        // The caller blocks here until onServiceConnected signals or 30 seconds
                        // pass.
                        bindCondition.await(30, TimeUnit.SECONDS)
                    } else {
                        logger.error { "bindService fail" }
                    }
                }
            }
            ret = aidlService
        }
        return ret
    }

    /**
     * Exceptions inside block are logged and swallowed, so an interrupted await makes getService
     * return whatever aidlService holds, possibly null.
     */
    private fun lock(block: () -> Unit) {
        connectLock.lock()
        try {
            block()
        } catch (e: Throwable) {
            logger.error({ "lock call" }, e)
        } finally {
            connectLock.unlock()
        }
    }

    private fun sendRequest(requests: List<Request>) {
        if (requests.isEmpty()) return
        // One request is serialized as a single object and several as a list, and wrapRequest is
        // told which form it got; a null result from either step sends nothing.
        val requestJson = if (requests.size == 1) {
            toJson2(requests.first())
        } else {
            toJson2(requests)
        } ?: return
        val (meta, request) = (wrapRequest(requests.size > 1, requestJson) ?: return)
        val ret = callAidl {
            getService()?.call(toJson2(meta), request)
        }
        // A thrown call is retried once with a fresh getService lookup. A second failure is only
        // logged. A null service is not a failure, because its code is 0 and nothing is sent.
        if (ret.first == 2) {
            callAidl {
                getService()?.call(toJson2(meta), request)
            }
        }
    }

    override fun isAlive(): Boolean {
        if (disconnected) return false
        // Asks the remote service for its pid. A throwing call counts as pid 0, so a dead binder
        // reports false, as does having no binder.
        aidlService?.let {
            val pidTempt = try {
                it.pid
            } catch (e: Throwable) {
                logger.error({ "checkAlive" }, e)
                0
            }
            return pidTempt > 0
        }
        return false
    }

    private fun handleDisconnect() {
        lock {
            // Unbinds only a recorded connection and then forgets it, so repeated disconnect paths
            // never unbind the same connection twice.
            serviceConnection?.let {
                context.appContext.unbindService(it)
                serviceConnection = null
            }
            bound = false
            aidlService = null
        }
    }

    override val isBound: Boolean = true

    override val isLongConnection: Boolean = true

    override fun dispatchBatch(requests: List<Request>) {
        logger.debug { "onBatchCall: [${requests.joinToString("\n")}]" }
        sendRequest(requests)
    }

    override fun dispatchSingle(request: Request) {
        logger.debug { "onCall: $request" }
        sendRequest(listOf(request))
    }

    /**
     * Returns the service's reply to one request. It is null if serialization or wrapping fails,
     * if no service connects, or if both attempts throw.
     */
    override fun dispatchBlock(request: Request): String? {
        logger.debug { "onCallBlock: $request" }
        val requestJson = toJson2(request) ?: return null
        val (meta, requestStr) = (wrapRequest(false, requestJson) ?: return null)
        val (result, ret) = callAidl {
            getService()?.callBlock(toJson2(meta), requestStr)
        }
        if (result == 2) {
            val (result, ret) = callAidl {
                getService()?.callBlock(toJson2(meta), requestStr)
            }
            return ret
        }
        return ret
    }
}
