/*
 * Initializes the Obrilor player SDK and shares the result among callers as RxJava Singles.
 * initState tracks progress in an AtomicInteger. initialize marks the state as in progress and
 * runs FSPlayer.init on an IO thread. ObrilorInitCallback then resolves that call's emitter
 * together with every emitter queued in pendingEmitters by callers that arrived while the init was
 * running. A failure resets the state to 0 so a later initialize starts over, although two SDK
 * error codes still resolve true.
 */
package com.heytap.longvideo.framework.player.sources.obrilor

import app.AppContextHolder
import com.`milavia`.xm.FSPlayer
import com.obrilor.playsdk.callback.ObrilorPlayInitCallback
import com.obrilor.util.Logging
import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import app.log4.YoliLog
import java.util.concurrent.atomic.AtomicInteger

/**
 * sdk 初始化 回调管理类
 *
 * - initialize: 使用前 由 初始化调用方 调用
 */
class ObrilorInitManager private constructor() {


    val initState = AtomicInteger(0) // 0-未开始初始化, -1-初始化进行中, 1-初始化成功 , 失败后回到 0

    /**
     * Holds the emitters of callers waiting on an init that is in progress; the callback completes
     * them and then clears the list.
     */
    val pendingEmitters = mutableListOf<SingleEmitter<Boolean>>()

    val isInitialized get() = initState.get() == 0 || initState.get() == -1

    val isReady get() = initState.get() == 1

    companion object {

        private val instanceLazy by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { ObrilorInitManager() }

        fun getInstance(): ObrilorInitManager {
            return instanceLazy
        }

        const val TAG = "ObrilorInitManager"

        private const val APP_KEY = "OBRILOR_APP_KEY_PLACEHOLDER"

        const val INIT_FAILURE_CODE = 108611

        const val INIT_FAILED_MESSAGE = "obrilor init failed"

        const val SOURCE_NAME = "obrilor"
    }

    /**
     * Forwards the SDK's log calls to YoliLog at the matching level.
     */
    class ObrilorLogger : Logging {
        override fun d(tag: String?, msg: String?) {
            YoliLog.debug(tag, msg)
        }

        override fun e(tag: String?, msg: String?) {
            YoliLog.error(tag, msg)
        }

        override fun i(tag: String?, msg: String?) {
            YoliLog.info(tag, msg)
        }

        override fun w(tag: String?, msg: String?) {
            YoliLog.warn(tag, msg)
        }

    }

    class ObrilorInitCallback(
        private val obrilorInitManager: ObrilorInitManager,
        private val emitter: SingleEmitter<Boolean>
    ) : ObrilorPlayInitCallback {
        /**
         * The state returns to 0 even for the recoverable codes, so isReady stays false while
         * waiters still receive true.
         */
        override fun onFail(code: Int, msg: String?) {
            YoliLog.info(TAG, "sdk error code:$code  msg:$msg")
            obrilorInitManager.initState.set(0)
            if (obrilorInitManager.checkRecoverable(code)) {
                emitter.onSuccess(true)
                obrilorInitManager.pendingEmitters.forEach {
                    it.onSuccess(true)
                }
                obrilorInitManager.pendingEmitters.clear()
                return
            }
            emitter.onSuccess(false)
            obrilorInitManager.pendingEmitters.forEach {
                it.onSuccess(false)
            }
            obrilorInitManager.pendingEmitters.clear()
        }

        override fun onSuccess() {
            YoliLog.info(TAG, "sdk init success, emmiter success ")
            obrilorInitManager.initState.set(1)
            emitter.onSuccess(true)
            obrilorInitManager.pendingEmitters.forEach {
                it.onSuccess(true)
            }
            obrilorInitManager.pendingEmitters.clear()
        }

    }

    /**
     * 检查是否为 可恢复的 错误码 20003 、 20004
     *
     * @param code Int
     * @return Boolean
     */
    private fun checkRecoverable(code: Int) =
        20004 == code || 20003 == code


    /**
     * 初始化 sdk，初始化进行中时 等待当前初始化的结果
     */
    fun initialize(): Single<Boolean> {
        val startTime = System.currentTimeMillis()
        // While an init is running, the state is checked again at subscription time. If it is
        // still running, the emitter is queued; if it has succeeded, the result is true; in any
        // other case initialize is called again.
        if (-1 == initState.get()) {
            return Single.defer {
                if (-1 == initState.get()) {
                    Single.create<Boolean> { emitter ->
                        pendingEmitters.add(emitter)
                    }
                } else if (1 == initState.get()) {
                    Single.just(true)
                } else {
                    initialize()
                }
            }
        }
        // This is set when initialize is called, not when the Single is subscribed, so the
        // returned Single must be subscribed before the callback can ever move the state on.
        initState.set(-1)
        YoliLog.info(TAG, "start thread:${Thread.currentThread().name}")
        val getter = AuthCodeGetter()
        return Single.create<Boolean> { emitter ->
            val context = AppContextHolder.getInstance().context
            val path = context.getExternalFilesDir("FSDownload")?.absolutePath ?: ""
            FSPlayer.setLogging(ObrilorLogger())
            FSPlayer.init(context, APP_KEY, path, getter, ObrilorInitCallback(this, emitter))
        }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).apply {
            YoliLog.info(TAG, "initialize obrilor time: ${System.currentTimeMillis() - startTime}")
        }
    }

}
