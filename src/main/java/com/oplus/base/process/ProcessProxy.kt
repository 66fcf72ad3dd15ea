/*
 * Owns a dedicated HandlerThread and a Policy chosen from the target service intent and config,
 * and forwards calls to that policy until closed. With no intent it uses SinglePolicy; otherwise
 * the bindService setting picks BindPolicy or StartPolicy. Closing is one-shot through an
 * AtomicBoolean, after which call and callBlock only log. Construction also triggers a
 * once-per-process cleanup of the process cache directory when running in the main process.
 */
package com.oplus.base.process

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.HandlerThread
import com.oplus.base.global.AppContext2
import com.oplus.base.global.GlobalHandler
import com.oplus.base.global.Logger2
import com.heytap.browser.tools.util.ProcessUtils
import java.util.concurrent.atomic.AtomicBoolean

class ProcessProxy(
    context: AppContext2,
    handlerClass: Class<out ProcessHandler>,
    targetService: Intent?,
    config: ProcessConfig?,
    callback: ActionHandler? = null,
) {
    private val config: ProcessConfig = config ?: ProcessConfig()
    private val tag: String = "ProcessProxy_${this.config.tag}"
    private val closed: AtomicBoolean = AtomicBoolean(false)
    private val policy: Policy
    private val handler: Handler
    /**
     * cloneFilter keeps only the intent-matching fields (action, data, type, component,
     * categories, package) and drops extras.
     */
    private val targetService: Intent? = targetService?.cloneFilter()

    init {
        // Init handler.
        this.handler = HandlerThread(this.tag).also { it.start() }.let(HandlerThread::getLooper).let(::Handler)
        // Init policy.
        this.policy = targetService?.let {
            if (this.config.bindService) {
                // The !! holds because this lambda runs only for a non-null targetService, whose
                // clone is then non-null.
                BindPolicy(context, handlerClass, this.targetService!!, this.config, this.handler, callback)
            } else {
                StartPolicy(context, handlerClass, this.targetService!!, this.config, this.handler, callback)
            }
        } ?: SinglePolicy(context, handlerClass, this.targetService, this.config, this.handler, callback)
        Logger2.debug(this.tag) { "init: id=${this.policy.policyId}, config=$config" }
        // Init folder.
        initMainProcess(context.appContext)
    }

    /**
     * Fire-and-forget; any result of the policy call is not returned.
     */
    fun call(action: String, headers: String?, params: String?): Unit = if (this.closed.get()) {
        Logger2.debug(this.tag) { "closed" }
    } else {
        this.policy.call(action, headers, params)
    }

    /**
     * Can't call this method on ui thread!!!
     */
    fun callBlock(action: String, headers: String?, params: String?): String? = if (this.closed.get()) {
        Logger2.debug(this.tag) { "closed" }
        null
    } else if (GlobalHandler.isOnMainThread()) {
        Logger2.error(this.tag) { "callBlock can't be call on ui thread" }
        null
    } else {
        this.policy.callBlock(action, headers, params)
    }

    fun close(safe: Boolean) {
        // compareAndSet makes shutdown and looper teardown run exactly once, even if close races
        // with itself. Pending messages are removed before the looper quits, and a quit looper
        // cannot restart, so the proxy stays unusable afterwards.
        if (this.closed.compareAndSet(false, true)) {
            this.policy.shutdown(safe)
            this.handler.removeCallbacksAndMessages(null)
            this.handler.looper.quit()
        }
    }

    fun isAlive(): Boolean {
        return this.policy.isAlive()
    }

    companion object {

        /**
         * Companion state, so one flag covers every proxy in the process. It is set before the
         * deletion runs, so a failed cleanup is not retried.
         */
        private var initialized: Boolean = false

        /**
         * Init on main process.
         */
        @JvmStatic
        @Synchronized
        fun initMainProcess(context: Context) {
            if (initialized) {
                return
            }
            initialized = true
            // Deletes only the direct entries of the cache directory. listFiles returns null when
            // the directory is missing, and then nothing happens.
            if (ProcessUtils.isMainProcess(context)) {
                runCatching {
                    ProcessFiles.getCacheDir2(context).listFiles()?.forEach { it.delete() }
                }.onFailure {
                    Logger2.error("ProcessProxy", { "delete cache files" }, it)
                }
            }
        }
    }
}
