package com.heytap.yoli.spwaitkiller

import android.content.Context
import android.os.Build
import android.os.Handler
import android.os.Looper
import app.log4.YoliLog
import java.util.LinkedList
import java.util.concurrent.ConcurrentLinkedQueue

/**
 * Keeps the main thread from waiting on SharedPreferences' pending disk writes (QueuedWork) when
 * an activity or service pauses or stops: QueuedWork's finisher list and work list are replaced by
 * the proxies of this package, which report nothing to wait for and hand the pending writes to
 * QueuedWork's own worker thread.
 */
object SpWaitKiller {

    private const val TAG = SpWaitKillerControl.tag

    private var exceptionHandler: ExceptionHandler? = null

    @Volatile
    private var hooked = false

    /** [handler] is told when the hook can't be installed. */
    @JvmStatic
    fun setup(handler: ExceptionHandler) {
        exceptionHandler = handler
    }

    @JvmStatic
    fun startHook(context: Context?) {
        if (hooked || context == null) {
            return
        }
        try {
            if (!HiddenApiExemption().exemptHiddenApi(context)) {
                YoliLog.warn(TAG, "QueuedWork is not reachable, no hook")
                return
            }
            val queuedWork = Class.forName("android.app.QueuedWork")
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val finishers = queuedWork.getDeclaredField("sFinishers").apply { isAccessible = true }
                @Suppress("UNCHECKED_CAST")
                finishers.set(null, ProxyFinishersList(finishers.get(null) as LinkedList<Any>))
                val handler = queuedWork.getDeclaredMethod("getHandler").apply { isAccessible = true }
                    .invoke(null) as Handler
                hookWork(queuedWork, handler.looper)
            } else {
                val finishers = queuedWork.getDeclaredField("sPendingWorkFinishers").apply { isAccessible = true }
                @Suppress("UNCHECKED_CAST")
                finishers.set(null, ProxyFinishersConcurrentLinkedList(finishers.get(null) as ConcurrentLinkedQueue<Any>))
            }
            hooked = true
            YoliLog.info(TAG, "hooked")
        } catch (t: Throwable) {
            exceptionHandler?.onError(t)
        }
    }

    /** Puts a proxy over QueuedWork's work list; from Android 12 on it is put again each time QueuedWork swaps the list. */
    private fun hookWork(queuedWork: Class<*>, workLooper: Looper) {
        val work = queuedWork.getDeclaredField("sWork").apply { isAccessible = true }
        val lock = queuedWork.getDeclaredField("sLock").apply { isAccessible = true }.get(null)
        synchronized(lock) {
            val current = work.get(null)
            if (current is ProxySWork<*>) {
                return
            }
            @Suppress("UNCHECKED_CAST")
            work.set(null, ProxySWork(current as LinkedList<Any>, workLooper) {
                try {
                    hookWork(queuedWork, workLooper)
                } catch (t: Throwable) {
                    exceptionHandler?.onError(t)
                }
            })
        }
    }
}
