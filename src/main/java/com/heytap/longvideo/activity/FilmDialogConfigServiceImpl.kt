/*
 * Supplies pop-up dialog configs to callers and tracks whether one is on screen. showPopDialog
 * stores the request as a PopPositionHolder in dialogTask, then either fetches fresh config from
 * the server or matches against locally saved config, on a private single-thread scheduler. The
 * matched BaseDialogConfig, or null, goes to the holder's listener on the main thread. The flags
 * isRequesting and isShowingDialog are shared by every path and gate overlapping requests;
 * register/unregisterShownOperationDialog set the showing flag and a LiveData. A login listener
 * forces a reload when the user id changes, and onDestroy of the observed lifecycle cancels the
 * pending holder.
 */
package com.heytap.longvideo.activity

import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.alibaba.android.arouter.facade.annotation.Route
import com.heytap.common.json.JsonUnified
import com.heytap.login.UserInfo
import com.heytap.longvideo.activity.repository.FilmDialogConfigRepository
import com.heytap.longvideo.protocols.activity.position.PopPositionConfig
import com.heytap.mid_kit.common.dialogconfig.DialogConfigManager
import com.heytap.yoli.commoninterface.app.init.LaunchChecker
import com.heytap.yoli.commoninterface.dialogconfig.bean.BaseDialogConfig
import com.heytap.yoli.commoninterface.dialogconfig.bean.DialogConfigRespData
import com.heytap.yoli.commoninterface.dialogconfig.provide.connector.IDialogConfigService
import com.heytap.yoli.component.extendskt.hasText
import com.heytap.yoli.component.network.entity.ResultData
import com.heytap.yoli.component.uniformlogin.provide.connector.IUniformLoginService
import com.heytap.yoli.component.utils.FastCallConfig
import com.heytap.yoli.component.utils.runThrottled
import app.common3.BuildFlags
import app.dialog.DialogResultCallback
import app.log4.YoliLog
import app.service.ServiceRouter
import user.info.callback.UserInfoCallback
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * 提供弹窗配置数据的服务接口实现
 */
@Route(path = "/dialog_config/service")
class FilmDialogConfigServiceImpl : IDialogConfigService, DefaultLifecycleObserver {
    private val tag = "DialogConfig_FilmDialogConfigServiceImpl"

    /**
     * Set true only when a network fetch starts, and reset on every network result or error; the
     * local-cache path never touches it.
     */
    private var isRequesting = false

    private val dialogConfigRepo by lazy { FilmDialogConfigRepository() }

    private var lifecycle: Lifecycle? = null

    /**
     * Changed only through updateDialogShowingState, from the register/unregister calls; while
     * true, showPopDialog rejects callers and results are not delivered.
     */
    private var isShowingDialog = false

    /**
     * Volatile because it is written on the caller's thread and read on the scheduler thread
     * inside map and fromCallable; the holder is consumed before matching, so each holder is
     * matched at most once.
     */
    @Volatile
    private var dialogTask: PopPositionHolder? = null

    private var disposable: Disposable? = null

    /**
     * Starts as null, so observers get no value until the showing state first changes.
     */
    private val dialogShowingState = MutableLiveData<Boolean>(null)

    private val requestThrottle = FastCallConfig()

    /**
     * The uid captured when a network fetch starts; the login callback compares against it to
     * detect an account switch.
     */
    private var userId: String? = null

    /**
     * Backed by one thread, so fetches and local matching run one after another off the main
     * thread.
     */
    private val scheduler: Scheduler = Schedulers.from(Executors.newSingleThreadExecutor())

    /**
     * Registers only the login listener; lifecycle observation starts with the first
     * showPopDialog.
     */
    override fun init(context: Context) {
        // 注册登录状态监听
        registerLoginListener()
    }

    override fun showPopDialog(
        popPosition: PopPositionConfig,
        lifecycle: Lifecycle,
        listener: DialogResultCallback
    ) {
        // A dialog already marked as shown blocks every new request, and the listener gets null
        // with a reason.
        if (isShowingDialog) {
            YoliLog.info(tag, "has dialog showing")
            listener.onResult(null, "has dialog showing")
            return
        }
        observeLifecycle(lifecycle)
        // The holder is replaced before the isRequesting check, so a fetch already in flight
        // matches against this newer position and reports to this listener when it completes.
        buildDialogTask(popPosition, listener)
        if (isRequesting) {
            YoliLog.info(tag, "is request dialog config now, so return")
            listener.onResult(null, "is request dialog config now")
            return
        }
        requestDialogConfig(false, popPosition, listener)
    }

    /**
     * Lifecycle.addObserver must run on the main thread, so registration is posted. The new
     * lifecycle is stored at once, so the holder built next already refers to it.
     */
    private fun observeLifecycle(currentLifecycle: Lifecycle) {
        this.lifecycle?.removeObserver(this)
        this.lifecycle = currentLifecycle
        // 在主线程注册生命周期观察
        Handler(Looper.getMainLooper()).post {
            registerLifecycleObserver()
        }
    }

    private fun buildDialogTask(
        popPositionConfig: PopPositionConfig?,
        listener: DialogResultCallback?
    ) {
        // With a null argument the previous holder stays in place.
        if (popPositionConfig == null || listener == null) {
            return
        }
        if (BuildFlags.isDebug) {
            YoliLog.debug(tag, "dialogConfigTask build")
        }
        this.dialogTask = PopPositionHolder(lifecycle, popPositionConfig, listener)
    }

    /**
     * Only the most recently stored subscription is disposed; earlier ones were overwritten in the
     * disposable field.
     */
    private fun disposeRequest() {
        if (disposable == null) {
            return
        }
        disposable?.let {
            if (!it.isDisposed) {
                it.dispose()
            }
        }
    }

    @SuppressLint("CheckResult")
    private fun requestDialogConfig(
        isForceLoad: Boolean, popPositionConfig: PopPositionConfig?,
        listener: DialogResultCallback?
    ) {
        if (BuildFlags.isDebug) {
            YoliLog.debug(
                tag,
                "return when isRequest=$isRequesting, forceLoad=$isForceLoad, isPopPositionValid=${
                    isPopPositionValid(
                        popPositionConfig
                    )
                }"
            )
        }
        // Gives up only when a fetch is running, the call is not forced and the position has no
        // openFrom text.
        if (isRequesting && !isForceLoad && !isPopPositionValid(popPositionConfig)) {
            listener?.onResult(null)
            return
        }

        // The server is asked when the repository's interval has expired, when forced, or when
        // openFrom has text. A blank openFrom before expiry falls through to local matching.
        if (dialogConfigRepo.isIntervalExpired() || isForceLoad || isPopPositionValid(
                popPositionConfig
            )
        ) {
            setRequestState(true)
            // Recorded before the fetch so the login callback can tell a different user from the
            // one this config was fetched for.
            userId = ServiceRouter.getService(IUniformLoginService::class.java).uid

            // 从服务器拉取弹窗配置，保存后再按当前弹窗位匹配
            Observable.create<Single<ResultData<DialogConfigRespData>>> { emitter ->
                val single = dialogConfigRepo.fetchDialogConfig(popPositionConfig?.openFrom)
                YoliLog.debug(tag, "Thread: %s", Thread.currentThread())
                emitter.onNext(single)
            }.subscribeOn(scheduler)
                .subscribe(
                    { request ->
                        val result = request.timeout(10, TimeUnit.SECONDS)
                            .subscribeOn(scheduler)
                            .doOnSuccess {
                                val resultData = it
                                val dialogConfig = resultData.data
                                // Only a successful response with data is saved and restarts the
                                // interval. On failure the map below still runs, so matching uses
                                // whatever config was saved earlier.
                                if (resultData.isSuccess && dialogConfig != null) {
                                    dialogConfig.requestInterval?.let { interval ->
                                        dialogConfigRepo.markShown(interval.toInt())
                                    }
                                    // 保存配置
                                    DialogConfigManager.saveDialogConfig(dialogConfig)
                                } else {
                                    YoliLog.info(tag, "resultData: %s", JsonUnified.toJson(resultData))
                                }
                            }
                            .map {
                                // A consumed or absent holder gives null. Otherwise the holder is
                                // consumed before matching, so a later completion cannot deliver
                                // for it again.
                                val config = if (dialogTask?.isConsumed == false) {
                                    dialogTask?.popPositionConfig
                                } else {
                                    null
                                }
                                val dialogConfig = if (config != null) {
                                    dialogTask?.consume()
                                    DialogConfigManager.getMatchPopDialogInfo(config)
                                } else {
                                    null
                                }
                                // A match is dropped only when the daily limit is reached and the
                                // config has dailyLimit true; configs without that flag pass
                                // through.
                                val matchDialogConfig = if (dialogConfig != null &&
                                    DialogConfigManager.isDailyShowLimit() &&
                                    dialogConfig.dailyLimit == true
                                ) {
                                    YoliLog.info(tag, "getDialogConfig: over daily show limit")
                                    null
                                } else dialogConfig
                                // The wrapper gets status 200 whether or not the server call
                                // succeeded; "nothing to show" is carried as null data.
                                val resultData: ResultData<BaseDialogConfig> = ResultData()
                                resultData.setStatus(200)
                                resultData.setData(matchDialogConfig)
                                resultData
                            }.run {
                                // When no listener exists anywhere, as on a reload with no pending
                                // holder, results stay on the scheduler thread; otherwise they
                                // move to the main thread for the callbacks.
                                if (popPositionConfig == null && listener == null && dialogTask?.listener == null) {
                                    this
                                } else {
                                    if (BuildFlags.isDebug) {
                                        YoliLog.debug(tag, "getDialogConfig observeOn mainThread!")
                                    }
                                    this.observeOn(
                                        AndroidSchedulers.mainThread()
                                    )
                                }
                            }
                        // Kept so onDestroy can cancel the delivery; a later request overwrites
                        // it.
                        disposable = result.subscribe(
                            { resultData ->
                                setRequestState(false)
                                // Delivery goes to the holder's listener, not to the parameter. It
                                // needs an attached lifecycle and no dialog on screen; otherwise
                                // only the parameter listener hears null, and on a reload that
                                // listener is null.
                                if (resultData.isSuccess && lifecycle != null && !isShowingDialog) {
                                    if (BuildFlags.isDebug) {
                                        YoliLog.debug(
                                            tag,
                                            "getDialogConfig from net success, isForceLoad = $isForceLoad"
                                        )
                                    }
                                    // send dialog show request
                                    dialogTask?.listener?.onResult(resultData.data)
                                } else {
                                    YoliLog.info(
                                        tag,
                                        "getDialogConfig from net, success=${resultData.isSuccess}, data empty=${resultData.data.toString()}," +
                                                " isDialogShowing=${isShowingDialog}, isForceLoad = $isForceLoad"
                                    )
                                    listener?.onResult(null)
                                }
                            },
                            { error ->
                                setRequestState(false)
                                listener?.onResult(null, error.message.toString())
                                YoliLog.info(tag, "getDialogConfig net api error: ${error.message}")
                            }
                        )
                    },
                    { error ->
                        YoliLog.warn(tag, "getDialogConfig outside net api error: ${error.message}")
                        // Reached when fetchDialogConfig throws on the scheduler, before any
                        // Single exists.
                        setRequestState(false)
                        listener?.onResult(null, error.message.toString())
                    }
                )
        } else {
            // Matching is the same as the network path, but the result is flagged as from the
            // database and isRequesting is not changed.
            val single: Single<ResultData<BaseDialogConfig>> =
                Single.fromCallable {
                    // return local data
                    val config = if (dialogTask?.isConsumed == false) {
                        dialogTask?.popPositionConfig
                    } else {
                        null
                    }
                    val dialogConfig = if (config != null) {
                        dialogTask?.consume()
                        DialogConfigManager.getMatchPopDialogInfo(config)
                    } else {
                        null
                    }
                    val matchDialogConfig = if (dialogConfig != null &&
                        DialogConfigManager.isDailyShowLimit() &&
                        dialogConfig.dailyLimit == true
                    ) {
                        YoliLog.info(tag, "over daily show limit")
                        null
                    } else dialogConfig
                    val resultData: ResultData<BaseDialogConfig> = ResultData()
                    resultData.setStatus(200)
                    resultData.setFromDb(true)
                    resultData.setData(matchDialogConfig)
                    if (BuildFlags.isDebug) {
                        YoliLog.debug(tag, "request result matched:ResultData=${resultData}")
                    }
                    resultData
                }.subscribeOn(scheduler).observeOn(AndroidSchedulers.mainThread())
            disposable = single.subscribe(
                { result ->
                    if (result.isSuccess && lifecycle != null && !isShowingDialog) {
                        if (BuildFlags.isDebug) {
                            YoliLog.debug(tag, "getDialogConfig from cache success, popPositionConfig=${dialogTask?.popPositionConfig}")
                        }
                        dialogTask?.listener?.onResult(result.data)
                    } else {
                        YoliLog.info(
                            tag,
                            "getDialogConfig from cache" +
                                    " , success=${result.isSuccess}, data empty=${result.data.toString()}, isDialogShowing=${isShowingDialog}"
                        )
                        listener?.onResult(null)
                    }
                },
                { error ->
                    YoliLog.info(tag, "getDialogConfig cache api error: ${error.message}")
                    listener?.onResult(null, error.message.toString())
                }
            )

        }
    }

    private fun setRequestState(isRequest: Boolean) {
        YoliLog.info(tag, "setRequestState isRequest=$isRequest")
        this.isRequesting = isRequest
    }

    /**
     * postValue is called only on a real change, so repeated register calls emit once; it can be
     * called from any thread.
     */
    private fun updateDialogShowingState(isShowing: Boolean) {
        if (this.isShowingDialog != isShowing) {
            dialogShowingState.postValue(isShowing)
        }
        YoliLog.info(tag, "updateDialogShowingState old: $isShowingDialog new:$isShowing")
        isShowingDialog = isShowing
    }

    /**
     * Records the dialog with DialogConfigManager and marks one as showing, which blocks
     * showPopDialog until the matching unregister.
     */
    override fun registerShownOperationDialog(dialogBean: BaseDialogConfig?) {
        DialogConfigManager.registerShownDialog(dialogBean)
        updateDialogShowingState(true)
        if (BuildFlags.isDebug) {
            YoliLog.debug(
                tag,
                "register shown dialog:" + dialogBean?.id + ", dialogType=${dialogBean?.type}"
            )
        }
    }

    override fun unregisterShownOperationDialog(dialogConfig: BaseDialogConfig?) {
        DialogConfigManager.unRegisterShownDialog(dialogConfig)
        updateDialogShowingState(false)
        if (BuildFlags.isDebug) {
            YoliLog.debug(
                tag,
                "register dismiss dialog: " + dialogConfig?.type + ", id =" + dialogConfig?.id
            )
        }
    }

    /**
     * Cancels the pending holder's listener. The holder is cleared only if it was built for this
     * lifecycle. The login listener is removed here and added again on the next lifecycle
     * registration.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        lifecycle?.removeObserver(this)
        disposeRequest()
        setRequestState(false)
        dialogTask?.let {
            it.listener?.onCancel()
            if (it.lifecycle == lifecycle) {
                dialogTask = null
            }
        }
        lifecycle = null
        // 移除登录监听
        ServiceRouter.getService(IUniformLoginService::class.java).removeLoginListener(userInfoListener)
    }

    private fun registerLifecycleObserver() {
        lifecycle?.addObserver(this)
        // 重新注册登录监听（页面销毁时会移除）
        ServiceRouter.getService(IUniformLoginService::class.java).removeLoginListener(userInfoListener)
        registerLoginListener()
    }

    private val userInfoListener = object : UserInfoCallback {
        override fun onUserInfoBack(userInfo: UserInfo?) {
            // Each callback runs in its own main-thread coroutine scope, and cancel() at the end
            // ends that scope.
            CoroutineScope(Dispatchers.Main).launch {
                // Login changes are ignored until app launch has finished initializing, and
                // runThrottled limits how often they are acted on.
                if (LaunchChecker.isInitialized()) {
                    runThrottled(requestThrottle) {
                        if (userInfo != null) {
                            if (BuildFlags.isDebug) {
                                YoliLog.debug(tag, "login callback userInfo.userId=${userInfo.uid}, userId=$userId")
                            }
                            // The first uid seen is only stored. Later, if a request recorded uid
                            // "A" and the callback reports "B", a forced reload runs; another "A"
                            // does nothing.
                            if (userId == null) {
                                userId = userInfo.uid
                            } else if (userInfo.uid != userId) {
                                reloadDialogConfig()
                            }
                        } else {
                            YoliLog.debug(tag, "initLoginChangedObserver(): the required userinfo is null")
                        }
                    }
                }
                cancel()
            }
        }
    }

    @SuppressLint("CheckResult")
    private fun registerLoginListener() {
        ServiceRouter.getService(IUniformLoginService::class.java).addLoginListener(userInfoListener)
    }

    private fun isPopPositionValid(popPositionConfig: PopPositionConfig?): Boolean {
        // A position counts as valid when its openFrom has text; null config or blank openFrom is
        // invalid.
        return popPositionConfig?.openFrom.hasText()
    }

    override fun observeDialogState(): LiveData<Boolean> {
        return dialogShowingState
    }

    /**
     * Returns true only when no dialog is marked as showing and
     * DialogConfigManager.canShowPushDialog() also agrees.
     */
    override fun isDialogShowing(): Boolean {
        return !isShowingDialog && DialogConfigManager.canShowPushDialog()
    }

    override fun removeShownDialog(code: Int) {
        DialogConfigManager.discardDialogConfig(code)
    }

    /**
     * Stays true until DialogConfigManager reports the daily show limit as reached.
     */
    override fun canShowDialog(): Boolean {
        return !DialogConfigManager.isDailyShowLimit()
    }

    /**
     * Forces a network fetch with no position or listener, so a match is delivered only through a
     * holder still pending in dialogTask.
     */
    private fun reloadDialogConfig() {
        requestDialogConfig(true, null, null)
    }

    /**
     * Reports the same flag set by register/unregisterShownOperationDialog.
     */
    override fun hasPendingDialog(): Boolean {
        return isShowingDialog
    }
}
