/*
 * Manages static files through one shared StaticFileTask that init creates from a ServerConfig.
 * Before init, every public call logs an error and returns null, false or nothing. The exception
 * is register, which queues the key and callback in a map that init replays. After init, register
 * hands the callback to the task and immediately runs loadLocalData. That call reads the key's
 * stored file as text and passes it, with the task's sign, to the callback, and a false answer
 * resets the key in the task. When PollingHelper.shouldLoadAsync() is true, the read happens on
 * the IO dispatcher and delivery on Main; otherwise it all runs on the caller's thread.
 */
package com.heytap.config.serverconfig

import android.content.Context
import android.text.TextUtils
import app.callback2.ParamMatcher
import com.heytap.config.polling.PollingHelper
import app.util8.FileUtils2
import java.io.File
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.LogUtil
import app.storage2.ConfigStore
import app.storage2.DefaultPersistentStrategy
import app.staticfile.StaticFileTask

/**
 * The constructor is private; the single instance lives in the lazily created companion field.
 */
class UnifiedStaticFileManager private constructor() {

    companion object {
        /** The shared instance, for callers that write getInstanceLazy(). */
        @JvmStatic
        fun getInstanceLazy(): UnifiedStaticFileManager = instance

        /** The shared instance, for Kotlin callers that write getInstance(). */
        @JvmName("getInstanceOf")
        fun getInstance(): UnifiedStaticFileManager = instance


        private const val TAG = "UnifiedStaticFileManager"

        /**
         * With SYNCHRONIZED mode, the first access from any thread creates the instance exactly
         * once, and later reads return that same instance.
         */
        val instance by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            UnifiedStaticFileManager()
        }
    }

    // Callbacks registered before init; they are replayed once init runs.
    private var pendingCallbacks: HashMap<String, ParamMatcher>? = null
    /**
     * This flag is set only by init and never cleared. It guards every use of staticFileTask,
     * which is lateinit and would throw if read before init.
     */
    private var initialized = false
    private lateinit var staticFileTask: StaticFileTask

    fun init(context: Context, config: ServerConfig) {
        // A second init replaces the task and replays nothing, because pendingCallbacks is already
        // null by then.
        staticFileTask = StaticFileTask(context).apply {
            val persistentStrategy: ConfigStore =
                config.persistentStrategy ?: DefaultPersistentStrategy(context)
            setPersistentStrategy(persistentStrategy)
        }
        // The flag is set before the replay so that the register calls below take the initialized
        // path instead of queuing again.
        initialized = true

        pendingCallbacks?.forEach { (key, callback) ->
            register(key, callback)
        }
        pendingCallbacks?.clear()
        // Once the map is dropped, later register calls go straight to the task.
        pendingCallbacks = null
    }

    @Suppress("unused")
    fun getFile(key: String): File? {
        if (!initialized) {
            LogUtil.error(TAG, "sdk is not init")
            return null
        }
        return staticFileTask.getStaticFile(key)
    }

    @Suppress("unused")
    fun getContent(key: String): String? {
        if (!initialized) {
            LogUtil.error(TAG, "sdk is not init")
            return null
        }
        // Returns the text of the key's file as read by computeFileSign.
        return computeFileSign(key)
    }

    @Suppress("unused")
    fun hasLocalFile(key: String): Boolean {
        if (!initialized) {
            LogUtil.error(TAG, "sdk is not init")
            return false
        }
        return staticFileTask.hasLocalFile(key)
    }

    fun clearCache() {
        if (!initialized) {
            LogUtil.error(TAG, "sdk is not init")
            return
        }
        staticFileTask.requestUpdate()
    }

    fun setStorageLimit(limitSize: Long) {
        if (!initialized) {
            LogUtil.error(TAG, "sdk is not init")
            return
        }
        staticFileTask.setPollingTime(limitSize)
    }

    fun setPollInterval(interval: Long) {
        if (!initialized) {
            LogUtil.error(TAG, "sdk is not init")
            return
        }
        staticFileTask.onFastRefresh(interval)
    }

    fun refreshStaticFiles() {
        if (!initialized) {
            LogUtil.error(TAG, "sdk is not init")
            return
        }
        staticFileTask.clearStaticFiles()
    }

    fun unregister(key: String) {
        if (!initialized) {
            LogUtil.error(TAG, "sdk is not init")
            return
        }
        staticFileTask.resetKey(key)
    }

    fun register(key: String, callback: ParamMatcher) {
        if (!initialized) {
            // Queued callbacks are stored by key, so registering the same key twice before init
            // keeps only the last callback. Empty keys are queued too and are filtered out when
            // init replays them.
            if (pendingCallbacks == null) {
                pendingCallbacks = HashMap()
            }
            pendingCallbacks?.put(key, callback)
            LogUtil.error(TAG, "sdk is not init")
            return
        }

        // An empty key is ignored silently, so nothing is registered or loaded.
        if (TextUtils.isEmpty(key)) {
            return
        }
        LogUtil.debug(TAG, "register, key : $key")
        staticFileTask.registerCallback(key, callback);
        // Stored data is loaded at once, so the callback sees the current file without waiting for
        // an update.
        loadLocalData(key, callback)
    }

    /**
     * Reads the key's static file as text through FileUtils2.readText, passing the file on even
     * when getStaticFile returned null.
     */
    private fun computeFileSign(key: String): String? {
        if (!initialized) {
            LogUtil.error(TAG, "sdk is not init")
            return null
        }
        val file: File? = staticFileTask.getStaticFile(key)
        return FileUtils2.readText(file)
    }

    fun loadLocalData(key: String, callback: ParamMatcher) {

        if (!initialized) {
            LogUtil.error(TAG, "sdk is not init")
            // The callback still gets an answer, with null sign and data, but nothing is queued
            // and its result is ignored.
            callback.matches(key,null, null)
            return
        }
        LogUtil.debug(TAG, "loadLocalData, key = $key, cur thread : ${Thread.currentThread().name}")
        // The sign is read on the calling thread before any switch, so both paths pass the value
        // seen at call time.
        val sign = staticFileTask.getSign(key);
        if (PollingHelper.shouldLoadAsync()) {
            // Each call creates a new scope on Main, so the callback runs on the main thread. Any
            // exception in the block goes to CoroutineErrorHandler, which only logs it.
            CoroutineScope(Dispatchers.Main).launch(CoroutineErrorHandler(CoroutineExceptionHandler)) {
                val fetchData = withContext(Dispatchers.IO) {
                    computeFileSign(key)
                }
                LogUtil.debug(TAG, "loadLocalData, onFileDataFetch result = $fetchData")
                // A false result resets the key in the task, the same as in the synchronous
                // branch.
                if (!callback.matches(key, sign, fetchData)) {
                    staticFileTask.resetKey(key)
                }
            }
        } else {
            val fetchData = computeFileSign(key)
            val result = callback.matches(key, sign, fetchData)
            LogUtil.debug(TAG, "loadLocalData, onFileDataFetch result = $result")
            if (!result) {
                staticFileTask.resetKey(key)
            }
        }
    }

    /**
     * It is built with CoroutineExceptionHandler, the companion Key, so it fills the
     * exception-handler slot of the coroutine context.
     */
    class CoroutineErrorHandler(key: CoroutineExceptionHandler.Key)
        : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

        override fun handleException(context: CoroutineContext, exception: Throwable) {
            LogUtil.error(TAG, "loadLocalData coroutine exception : ${exception.message}")
        }
    }
}
