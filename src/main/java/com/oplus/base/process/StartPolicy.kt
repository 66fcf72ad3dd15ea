/*
 * Sends requests to the target service by starting it with an Intent that carries the client id,
 * an event code, the handler class name, the serialized context and the payload. Single and batch
 * dispatches share sendRequests, and blocking calls return null. onDisconnect sends event 2 with
 * this pid and then stops the service. Failures are logged, not thrown.
 */
package com.oplus.base.process

import android.content.Intent
import android.os.Handler
import android.os.Process
import com.oplus.base.global.AppContext2
import com.oplus.base.global.ContextFactory
import com.oplus.base.global.Logger2

/** 服务方式 */
internal class StartPolicy(
    context: AppContext2,
    handlerClass: Class<out ProcessHandler>,
    targetService: Intent,
    config: ProcessConfig,
    handler: Handler,
    callback: ActionHandler?
) : Policy(context, handlerClass, targetService, config, handler, callback) {

    override fun onDisconnect() {
        // Each step has its own try, so stopService still runs when the disconnect notice fails to
        // start.
        try {
            val localContext = context.appContext

            // cloneFilter copies only the filter fields (action, data, type, component,
            // categories) and no extras, so each send starts from a fresh intent.
            val localIntent = targetService.cloneFilter()
            localIntent.putExtra(ExtraConst.clientIdKey, policyId)
            // 事件 2：断开连接
            localIntent.putExtra(ExtraConst.eventKey, 2)
            localIntent.putExtra(ExtraConst.pidKey, Process.myPid())

            localContext.startService(localIntent)
        } catch (e: Throwable) {
            Logger2.error(tag, { "startService" }, e)
        }
        try {
            context.appContext.stopService(targetService)
        } catch (e: Throwable) {
            Logger2.error(tag, { "stopService" }, e)
        }
    }

    fun sendRequests(requests: List<Request>) {
        if (requests.isEmpty()) return
        // The batch flag, file flag and payload come from buildBatch; a null result sends nothing.
        val (isBatch, isFile, extra) = buildBatch(requests) ?: return

        try {
            val localContext = context.appContext

            val localIntent = targetService.cloneFilter()
            localIntent.putExtra(ExtraConst.clientIdKey, policyId)
            // 事件 1：发送请求
            localIntent.putExtra(ExtraConst.eventKey, 1)
            localIntent.putExtra(ExtraConst.handlerKey, handlerClass.name)
            localIntent.putExtra(ExtraConst.contextKey, ContextFactory.toJson(context))
            localIntent.putExtra(ExtraConst.isBatchKey, isBatch)
            localIntent.putExtra(ExtraConst.isFileKey, isFile)
            localIntent.putExtra(ExtraConst.requestKey, extra)

            val localComponent = localContext.startService(localIntent)

            Logger2.debug(tag) { "startService: $localComponent" }
        } catch (e: Throwable) {
            Logger2.error(tag, { "startService" }, e)
        }
    }

    override fun dispatchBatch(requests: List<Request>) {
        sendRequests(requests)
    }

    override fun dispatchSingle(request: Request) {
        sendRequests(listOf(request))
    }

    /**
     * Sent the same way as a single request; the result is always null.
     */
    override fun dispatchBlock(request: Request): String? {
        dispatchSingle(request)
        return null
    }

    /**
     * Follows config.bindService instead of a fixed value.
     */
    override val isBound: Boolean
        get() = config.bindService

    override val isLongConnection: Boolean = false
}
