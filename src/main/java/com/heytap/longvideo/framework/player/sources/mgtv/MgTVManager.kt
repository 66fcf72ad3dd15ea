/*
 * Starts MgSspSdk once and shares the result with every caller, and separately turns login-state
 * changes into token results. initMgSdk drives a three-value atomic state (0 idle, -1 running, 1
 * done). Only the caller that wins the swap from 0 to -1 runs preInit. Other callers either get
 * true at once or park their emitter in pendingEmitters until the preInit callback or
 * cancelPendingInit completes it. Account info, oaid and ag mode are pushed into the SDK before
 * preInit, and start and end timings are logged under DEBUG_BOOT. getUserInfoObservable keeps
 * watching login state until the given lifecycle reaches ON_DESTROY.
 */
package com.heytap.longvideo.framework.player.sources.mgtv

import android.os.SystemClock
import androidx.lifecycle.Lifecycle
import app.AppContextHolder
import app.valdanix.LaunchTracer
import app.callback.UserInfoListener
import com.heytap.longvideo.framework.utils.MinorsModeChecker
import com.heytap.longvideo.protocols.vip.IFilmVipService
import com.heytap.yoli.component.uniformlogin.provide.connector.IUniformLoginService
import com.heytap.yoli.component.utils.AccountOpenIdProvider
import com.heytap.yoli.component.utils.isFoldDevice
import com.cyvenor.ssp.InitArgs
import com.cyvenor.ssp.MgSspSdk
import com.cyvenor.ssp.authbase.AccountInfo
import com.uber.autodispose.AutoDispose
import app.common3.BuildFlags
import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import app.lifecycle.LifecycleScopeProvider
import app.log4.YoliLog
import app.service.ServiceRouter
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicInteger

class MgTVManager {

    companion object {
        const val TAG = "MgTVManager"
        const val CLIENT_ID = "110102"
        const val CLIENT_ID_ALT = "110108"
        const val SUCCESS_CODE = 0

        private const val STATE_NOT_INITIALIZED = 0
        private const val STATE_INITIALIZED = 1

        const val APP_KEY = "YOUR_MGTV_APP_KEY"
        const val PRODUCT_ID = 108611

        const val INIT_FAILED_MESSAGE = "mgtv init failed"

        /**
         * Built on first access; SYNCHRONIZED mode lets only one thread run the initializer, so
         * getInstance and INSTANCE always return the same object.
         */
        @JvmStatic
        val INSTANCE: MgTVManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { MgTVManager() }

        /** The same single manager as [INSTANCE], for callers that ask for it as getInstance(). */
        @JvmStatic
        fun getInstance(): MgTVManager = INSTANCE
    }

    // -1 marks an initialization that is still in progress
    private val initState = AtomicInteger(STATE_NOT_INITIALIZED)
    /**
     * Emitters of callers that subscribed while another init was running. Each is removed before
     * it is completed, so it gets exactly one result even when addPendingEmitter and
     * completePendingEmitters run at the same time.
     */
    private val pendingEmitters = CopyOnWriteArrayList<SingleEmitter<Boolean>>()

    /**
     * Resolved through ServiceRouter on first use only, which happens in syncAccountInfo.
     */
    private val filmVipService: IFilmVipService by lazy {
        ServiceRouter.of(IFilmVipService::class.java)
    }

    /**
     * Read from BuildFlags on every access and never cached.
     */
    val sdkKey: String?
        get() = BuildFlags.mangoContentId

    /**
     * Each login-state emission is reported to the callback on the main thread, and the
     * subscription is disposed at ON_DESTROY of the given lifecycle. A null callback only leaves
     * the log lines.
     */
    fun getUserInfoObservable(callback: UserInfoListener?, lifecycle: Lifecycle) {

        ServiceRouter.of(IUniformLoginService::class.java).observeLoginState()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(AutoDispose.autoDisposable(
                LifecycleScopeProvider.forLifecycleUntil(lifecycle, Lifecycle.Event.ON_DESTROY)
            ))
            .subscribe(
                { userInfo ->
                    if (userInfo != null && userInfo.userCenterState == 3) {
                        YoliLog.info(TAG, "fetch mgToken success")
                        // The token comes from a fresh getCachedUserInfo call rather than the
                        // emitted userInfo, and it is empty when either the cached user or its
                        // token2 is null.
                        callback?.onSuccess(
                            ServiceRouter.of(IUniformLoginService::class.java).getCachedUserInfo()?.token2.orEmpty()
                        )
                    } else {
                        YoliLog.info(TAG, "fetch mgToken fail, userState: ${userInfo!!.userCenterState}")
                        callback?.onFail("fetch mgToken fail, userState: ${userInfo.userCenterState}")
                    }
                },
                { error ->
                    YoliLog.info(TAG, "fetch mgToken error:${error.message}")
                    // An error without a message reports its description instead.
                    callback?.onFail(error.message ?: error.toString())
                }
            )
    }


    /**
     * Single.create is lazy, so the SDK work starts only when the returned Single is subscribed,
     * on the main thread. Until then the state stays -1 and any other caller is queued.
     */
    fun initMgSdk(): Single<Boolean> {
        // Only the caller that moves the state from 0 to -1 starts init; a call made after
        // success gets true at once.
        if (initState.get() == STATE_INITIALIZED) return Single.just(true)
        return when (initState.compareAndSet(STATE_NOT_INITIALIZED, -1)) {
            // Losing the swap means another call already moved the state. The state is checked
            // again because that init may have finished in between; otherwise this caller waits in
            // the queue.
            false -> return if (initState.get() == STATE_INITIALIZED) Single.just(true) else Single.create<Boolean> { emitter -> addPendingEmitter(emitter) }
            else -> {
                return Single.create<Boolean> { emitter ->
                    val start = SystemClock.elapsedRealtime()
                    val startTime = LaunchTracer.baseTime()
                    val markName = "mgtv init"
                    // Stores the start time under "mgtv init" so the block at the end of this
                    // lambda can remove it and compute a duration.
                    LaunchTracer.timestamps()[markName] = start
                    if (LaunchTracer.isDebug()) {
                        val full = LaunchTracer.logPrefix() + markName
                        YoliLog.info("DEBUG_BOOT", full + " start: $start, absTime: ${start - startTime}")
                    } else {
                        YoliLog.info("DEBUG_BOOT", LaunchTracer.logPrefix() + "$markName start: $start")
                    }
                    // Account info, oaid and ag mode are all set before preInit is called.
                    syncAccountInfo()

                    val oaId = AccountOpenIdProvider.oaId()
                    YoliLog.info(TAG, "oaId: $oaId")
                    // resolveAgMode passes 1 when minors mode is on and 0 otherwise.
                    MgSspSdk().setAgMode(resolveAgMode())
                    MgSspSdk.get().setOaid(oaId)
                    MgSspSdk().preInit(
                        AppContextHolder.getInstance().context,
                        InitArgs(BuildFlags.mangoMediaId, APP_KEY)
                    ) { code, message ->
                        YoliLog.info(TAG, "init result code : $code, msg: $message")
                        val markName2 = "MgSspSdk().preInit"
                        val start = SystemClock.elapsedRealtime()
                        val startTime = LaunchTracer.baseTime()
                        LaunchTracer.timestamps()[markName2] = start
                        if (LaunchTracer.isDebug()) {
                            val full = LaunchTracer.logPrefix() + markName2
                            YoliLog.info("DEBUG_BOOT", full + " start: $start, absTime: ${start - startTime}")
                        } else {
                            YoliLog.info("DEBUG_BOOT", LaunchTracer.logPrefix() + "$markName2 start: $start")
                        }
                        // The state is set before emitting, so code that reacts to the result
                        // already sees isInitialized true. Moving back to 0 on failure lets a
                        // later initMgSdk call try again.
                        if (code == SUCCESS_CODE) {
                            initState.set(STATE_INITIALIZED)
                            emitter.onSuccess(true)
                            // Completes the caller that started init first, then every queued
                            // caller with the same value.
                            completePendingEmitters(true)
                        } else {
                            initState.set(STATE_NOT_INITIALIZED)
                            emitter.onSuccess(false)
                            completePendingEmitters(false)
                        }
                        val markName3 = "MgSspSdk().preInit"
                        val endTime = SystemClock.elapsedRealtime()
                        val absTime = SystemClock.elapsedRealtime() - LaunchTracer.baseTime()
                        val markStart = LaunchTracer.timestamps().remove(markName3)
                        // A missing entry gives 0, and a 0 picks the "end" log form instead of
                        // "duration". Example: a start of 1000 and an end of 1004 give "duration:
                        // 4".
                        val markSpent = if (markStart == null) 0L else endTime - markStart
                        if (LaunchTracer.isDebug()) {
                            if (markSpent == 0L) {
                                val msg =
                                    LaunchTracer.logPrefix() + markName3 + "".orEmpty() + " end: " + endTime + ", absTime: " + absTime
                                YoliLog.info("DEBUG_BOOT", msg)
                            } else {
                                val msg =
                                    LaunchTracer.logPrefix() + markName3 + "".orEmpty() + " duration: " + markSpent + ",  absTime: " + absTime
                                YoliLog.info("DEBUG_BOOT", msg)
                            }
                        } else if (markSpent == 0L) {
                            val msg = "${LaunchTracer.logPrefix()}$markName3 end: $endTime"
                            YoliLog.info("DEBUG_BOOT", msg)
                        } else {
                            val msg = "${LaunchTracer.logPrefix()}$markName3 duration: $markSpent"
                            YoliLog.info("DEBUG_BOOT", msg)
                        }
                    }
                    // This runs once preInit has returned, which need not be after its callback
                    // has fired.
                    MgSspSdk().setFoldDeviceTag(isFoldDevice())
                    val markName4 = "mgtv init"
                    val endTime2 = SystemClock.elapsedRealtime()
                    val absTime2 = SystemClock.elapsedRealtime() - LaunchTracer.baseTime()
                    val markStart2 = LaunchTracer.timestamps().remove(markName4)
                    // Measured from the time stored under "mgtv init" at the top of this lambda.
                    // For example, a start of 5000 and an end of 5230 give 230.
                    val markSpent2 = if (markStart2 == null) 0L else endTime2 - markStart2
                    if (LaunchTracer.isDebug()) {
                        if (markSpent2 == 0L) {
                            val msg =
                                LaunchTracer.logPrefix() + markName4 + "".orEmpty() + " end: " + endTime2 + ", absTime: " + absTime2
                            YoliLog.info("DEBUG_BOOT", msg)
                        } else {
                            val msg =
                                LaunchTracer.logPrefix() + markName4 + "".orEmpty() + " duration: " + markSpent2 + ",  absTime: " + absTime2
                            YoliLog.info("DEBUG_BOOT", msg)
                        }
                    } else if (markSpent2 == 0L) {
                        val msg = "${LaunchTracer.logPrefix()}$markName4 end: $endTime2"
                        YoliLog.info("DEBUG_BOOT", msg)
                    } else {
                        val msg = "${LaunchTracer.logPrefix()}$markName4 duration: $markSpent2"
                        YoliLog.info("DEBUG_BOOT", msg)
                    }
                }.subscribeOn(AndroidSchedulers.mainThread())
            }
        }
    }

    /**
     * Builds a new AccountInfo from the login service's session validity and from the text
     * filmVipService returns for the cached user, and hands it to the SDK.
     */
    fun syncAccountInfo() {
        AccountInfo().apply {
            setLogin(ServiceRouter.of(IUniformLoginService::class.java).isSessionValid())
            setToken(filmVipService.getLoginToastText(ServiceRouter.of(IUniformLoginService::class.java).getCachedUserInfo()))
        }.let { accountInfo ->
            MgSspSdk.get().updateAccountInfo(accountInfo)
        }
    }

    /**
     * Adding first and then reading the state closes the gap in which init could finish between
     * the queue check and the add.
     */
    private fun addPendingEmitter(emitter: SingleEmitter<Boolean>) {
        pendingEmitters.add(emitter)
        // An init that ended before the add has already completed the queue, so its result is
        // given here.
        val state = initState.get()
        // State -1 means the running init will still complete the queue. Any other state means it
        // has already passed. Only one of this code and completePendingEmitters can remove the
        // emitter, so only one of them completes it.
        if (state != -1 && pendingEmitters.remove(emitter)) emitter.onSuccess(state == STATE_INITIALIZED)
    }

    private fun completePendingEmitters(result: Boolean) {
        // The copy-on-write list iterates over a snapshot, so removing entries during the loop is
        // allowed, and emitters added afterwards are left for addPendingEmitter to handle.
        for (pending in pendingEmitters) {
            if (pendingEmitters.remove(pending)) pending.onSuccess(result)
        }
    }

    private fun resolveAgMode(): Int {
        return if (MinorsModeChecker.isMinorsModeOn()) {
            1
        } else {
            0
        }
    }

    /**
     * Acts only while init is running. It fails the queued callers with false and resets the
     * state, but it does not complete the starting caller's emitter. A preInit callback that
     * arrives later still sets the state from its own result.
     */
    fun cancelPendingInit() {
        if (initState.get() == -1) {
            initState.set(STATE_NOT_INITIALIZED)
            completePendingEmitters(false)
        }
    }

    val isInitialized: Boolean
        get() = initState.get() == STATE_INITIALIZED

    /**
     * Counts a running init (-1) as not initialized, so with the three states this is always the
     * opposite of isInitialized.
     */
    val isNotInitialized: Boolean
        get() = initState.get() == -1 || initState.get() == STATE_NOT_INITIALIZED
}
