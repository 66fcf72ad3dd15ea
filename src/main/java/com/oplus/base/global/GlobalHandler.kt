/*
 * Runs work on one shared looper thread: the looper passed to configure, otherwise a lazily
 * started HandlerThread named AsyncMain, separate from the Android main looper held in mainLooper.
 * Calls already on that thread run inline; others are posted through a handler that logs dispatch
 * exceptions and rethrows them only when ConfigStore.isDebug() is true. configure changes
 * getLooper and later createMainHandler calls, not the handler built during init.
 */
package com.oplus.base.global

import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.os.Message
import android.os.Process.THREAD_PRIORITY_FOREGROUND

/**
 * 全局主线程
 */
object GlobalHandler {

    private val TAG: String = "GlobalHandler"

    private val defaultMainLooper: Looper
            by lazy {
                // If creating the thread with foreground priority throws, a default-priority
                // thread is used instead; thread.looper blocks until the started thread has
                // prepared its looper.
                val thread = try {
                    HandlerThread("AsyncMain", THREAD_PRIORITY_FOREGROUND)
                } catch (e: Throwable) {
                    Logger2.error(TAG, { "createDefaultMainLooper" }, e)
                    HandlerThread("AsyncMain")
                }
                thread.start()
                thread.looper
            }

    private val mainLooper: Looper = Looper.getMainLooper()
    private val mainHandler: Handler

    private var customLooper: Looper? = null
    private var handlerCreator: HandlerProvider? = null

    init {
        // Runs when the object first initializes, before any configure call can set handlerCreator
        // or customLooper, so this handler sits on the AsyncMain looper.
        mainHandler = createMainHandler()
    }

    @JvmStatic
    fun configure(mainLooper: Looper?, handlerCreator: HandlerProvider?) {
        customLooper = mainLooper
        this.handlerCreator = handlerCreator
    }

    @JvmStatic
    fun isOnLooperThread(): Boolean = Looper.myLooper() == getLooper()

    @JvmStatic
    fun isOnMainThread(): Boolean = Looper.myLooper() == mainLooper

    @JvmStatic
    fun getLooper(): Looper = customLooper ?: defaultMainLooper

    @JvmStatic
    fun getMainLooper(): Looper = mainLooper

    @JvmStatic
    fun newMainThreadHandler(): Handler = Handler(mainLooper)

    /**
     * @param handler 该Handler未必挂载在getLooper()上
     */
    @JvmStatic
    fun post(handler: Handler, runnable: Runnable) {
        // Runs inline if already on the work thread; otherwise the caller's handler is used only
        // when bound to that same looper, else mainHandler takes the task.
        if (isOnLooperThread()) {
            runnable.run()
        } else if (handler.looper == getLooper()) {
            handler.post(runnable)
        } else {
            mainHandler.post(runnable)
        }
    }

    @JvmStatic
    fun runOnMainThread(runnable: Runnable) {
        if (isOnLooperThread()) {
            runnable.run()
        } else {
            mainHandler.post(runnable)
        }
    }

    @JvmStatic
    fun createMainHandler(): Handler {
        val handler = handlerCreator?.obtainHandler(getLooper())
        if (handler != null) {
            return handler
        } else {
            return object : Handler(getLooper()) {
                override fun dispatchMessage(msg: Message) {
                    try {
                        super.dispatchMessage(msg)
                    } catch (e: Throwable) {
                        Logger2.error(TAG, { "dispatch main task" }, e)
                        if (ConfigStore.isDebug()) {
                            throw e
                        }
                    }
                }
            }
        }
    }
}
