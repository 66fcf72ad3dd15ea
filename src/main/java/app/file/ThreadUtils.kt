/*
 * Offers three lazily created ways to run work: a small thread pool, a handler on the main looper,
 * and a handler bound to one "WorkThread" HandlerThread. Each is built on first use through
 * double-checked locking on one shared lock, and the fields are volatile. Because of this, execute
 * and the post methods can be called from any thread without prior setup.
 */
package app.file

import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import java.util.concurrent.Executor
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

/**
 * A handy class to deal with threading related operations.
 */
object ThreadUtils {

    @Volatile
    private var mainHandler: Handler? = null

    @Volatile
    private var workThread: HandlerThread? = null

    @Volatile
    private var workHandler: Handler? = null

    @Volatile
    private var executor: Executor? = null

    private val lock = Any()

    private fun initExecutor() {
        if (executor == null) {
            synchronized(lock) {
                if (executor == null) {
                    // One core thread, at most two threads and a 10 s keep-alive. The
                    // LinkedBlockingQueue is unbounded, so it never fills and the pool never grows
                    // past its single core thread. Tasks therefore run one at a time, in order.
                    // allowCoreThreadTimeOut lets that thread exit after 10 s idle.
                    executor = ThreadPoolExecutor(1, 2, 10, TimeUnit.SECONDS, LinkedBlockingQueue()).apply {
                        allowCoreThreadTimeOut(true)
                    }
                }
            }
        }
    }

    private fun initMainHandler() {
        if (mainHandler == null) {
            synchronized(lock) {
                if (mainHandler == null) {
                    mainHandler = Handler(Looper.getMainLooper())
                }
            }
        }
    }

    private fun initWorkHandler() {
        if (workThread == null || workHandler == null) {
            synchronized(lock) {
                // Checked again under the lock so that concurrent first callers start only one
                // HandlerThread.
                if (workThread == null || workHandler == null) {
                    workThread = HandlerThread("WorkThread")
                    workThread!!.start()
                    workHandler = Handler(workThread!!.looper)
                }
            }
        }
    }

    fun execute(run: Runnable) {
        initExecutor()
        executor?.execute(run)
    }

    fun postToMain(run: Runnable) {
        // On the main thread the runnable runs at once, before postToMain returns; from other
        // threads it is queued on the main looper.
        if (isMainThread()) {
            run.run()
        } else {
            initMainHandler()
            mainHandler?.post(run)
        }
    }

    fun postToWorkThread(run: Runnable) {
        initWorkHandler()
        workHandler?.post(run)
    }

    fun postToWorkThreadDelayed(run: Runnable, delay: Long) {
        initWorkHandler()
        workHandler?.postDelayed(run, delay)
    }

    fun isMainThread(): Boolean {
        return Looper.myLooper() == Looper.getMainLooper()
    }
}
