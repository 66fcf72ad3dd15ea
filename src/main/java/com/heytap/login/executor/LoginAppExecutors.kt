/*
 * Supplies two RxJava schedulers, one that posts work to the Android main looper and one that
 * posts to a dedicated HandlerThread. Each wraps a HandlerExecutor. The singleton is created
 * lazily the first time any companion member is touched, and that first touch also starts the
 * background thread.
 */
package com.heytap.login.executor

import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.Executor


/**
 * 线程管理
 */
class LoginAppExecutors {

    companion object {
        val instance by lazy { LoginAppExecutors() }

        val looper: Looper? get() = instance.backgroundThread.looper
        val mainScheduler: Scheduler get() = instance.mainScheduler
        val backgroundScheduler: Scheduler get() = instance.backgroundScheduler

        fun MAIN(): Scheduler = mainScheduler

        fun BACKGROUND(): Scheduler = backgroundScheduler

        fun backgroundThreadLooper(): Looper? = looper
    }

    private val main = HandlerExecutor(Handler(Looper.getMainLooper()))
    private val mainScheduler: Scheduler = Schedulers.from(main)
    /**
     * The thread must be started here, before the background handler on the next lines reads its
     * looper, because a HandlerThread that has not started has no looper to return.
     */
    private var backgroundThread = HandlerThread("login_bg_thread").also {
        it.start()
    }
    private var background = HandlerExecutor(Handler(backgroundThread.looper))
    private var backgroundScheduler: Scheduler = Schedulers.from(background)

    /**
     * Posts each command to the handler's message queue, so commands run one at a time, in
     * submission order, on that handler's looper thread.
     */
    internal class HandlerExecutor(val handler: Handler) : Executor {
        override fun execute(command: Runnable) {
            handler.post(command)
        }
    }
}
