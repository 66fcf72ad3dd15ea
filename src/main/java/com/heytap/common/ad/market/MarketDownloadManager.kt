/*
 * Drives app-store APK downloads through a single DownloadApi, keeps one mutable State per
 * package, and pushes ApkDownInfo snapshots to weakly held observers. download() builds request
 * parameters and picks a token: the argument, the package's stored token, or a fresh one from
 * DownloadTokenRepo. realDownload() then registers the SDK listener once and starts the download.
 * SDK change callbacks are moved to the main thread, converted by State.fillState, and either
 * trigger one token refresh or go to the matching observers and the stat reporter. initMarketSdk
 * must run first, otherwise every SDK call is skipped, and observer registration is allowed only
 * on the main thread.
 */
package com.heytap.common.ad.market

import android.annotation.SuppressLint
import android.text.TextUtils
import androidx.annotation.UiThread
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.AppContextHolder
import callback.DownloadCallback
import com.cdo.oaps.api.download.DownloadStatus
import com.heytap.browser.tools.util.AppUtils
import com.heytap.common.ad.constants.ConstantKeys
import com.heytap.common.ad.market.bean.ApkDownInfo
import com.heytap.common.ad.market.bean.DownStatus
import com.heytap.common.ad.market.interf.CheckDownloadObserver
import com.heytap.common.ad.market.interf.IDownloadObserver
import com.heytap.common.ad.market.repo.DownloadTokenRepo
import com.heytap.common.ad.market.utils.DownloadCallbackFilter
import com.heytap.common.ad.market.utils.MarketHelper
import com.heytap.common.ad.stat.YoliDownLoadStatReporter
import com.heytap.common.livedatabus.LiveDataBus
import com.heytap.common.utils.toast.ToastUtils
import com.heytap.struct.webservice.executor.AppExecutors
import app.download.AbstractDownloadListener
import app.download.DownloadApi
import app.download.DownloadConfig
import app.download.DownloadInfo2 as DownloadInfo
import app.download.RequestParams2 as RequestParams
import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable
import java.lang.ref.WeakReference
import java.util.HashMap
import java.util.Locale
import java.util.concurrent.atomic.AtomicBoolean
import app.log4.YoliLog
import app.task3.NamedTask

/**
 * 厂商下载管理
 */
object MarketDownloadManager : DefaultLifecycleObserver {


    private const val TAG = "Market-Download"

    /**
     * The only response code registerCallback treats as success; a null response or any other code
     * clears the registration flag so a later registerMarketListener call retries.
     */
    private const val RSP_REGISTER_SUCCEED: Int = 1

    /**
     * Installed callbacks for this package are never posted on the LiveDataBus channel, even when
     * the download was tracked here.
     */
    private const val PACKAGE_XIFAN = "com.xifan.drama"

    /**
     * Null until initMarketSdk runs; every use goes through ?. so download, pause, cancel and sync
     * silently do nothing before init.
     */
    @SuppressLint("StaticFieldLeak")
    private var downloadApi: DownloadApi? = null

    /**
     * An entry here marks a package as started by download or sync (isAdDownload below); no shown
     * code removes entries.
     */
    private val appStatus = HashMap<String, State>()

    /**
     * Weak references so registration does not keep observers alive; cleared references stay in
     * the list and are skipped wherever get() returns null.
     */
    private val listeners = mutableListOf<WeakReference<IDownloadObserver>>()

    private val filter: DownloadCallbackFilter = DownloadCallbackFilter()

    /**
     * Drops null changes and posts the rest to the main thread, so handleDownloadStatusChange runs
     * on the thread that registerListener and unRegisterListener require.
     */
    private val marketListener = object : AbstractDownloadListener() {
        override fun onChange(downloadInfo: DownloadInfo?) {
            if (downloadInfo == null) return
            AppExecutors.runOnMainThread(object : NamedTask("") {
                override fun execute() {
                    handleDownloadStatusChange(downloadInfo)
                }
            })
        }
    }

    private val registerCallback: DownloadCallback = object : DownloadCallback() {
        override fun onResponse(response: DownloadCallback.OapsResponse?) {
            if (response == null || response.code != RSP_REGISTER_SUCCEED) {
                isRegisterMarketListener.set(false)
                YoliLog.error(TAG, "onResponse error, code:${response?.code},data:${response?.data}")
                return
            }
            YoliLog.debug(TAG, "onResponse.code:${response.code},data:${response.data}")
        }
    }

    /**
     * Guards registerWithCallback so it runs once; only a failed registerCallback response sets it
     * back to false and allows another attempt.
     */
    private var isRegisterMarketListener = AtomicBoolean(false)

    /**
     * Stores the State even when it already existed; storing is what makes later SDK callbacks for
     * pkg count as tracked.
     */
    private fun getDownloadStateAndSave(pkg: String): State {
        var state = appStatus[pkg]
        if (state == null) {
            state = State()
        }
        appStatus[pkg] = state
        return state
    }

    private fun handleDownloadStatusChange(downloadInfo: DownloadInfo) {
        YoliLog.debug(
            TAG, "[${downloadInfo.pkgName}]: download status: " +
                    "${downloadInfo.status},  error code: ${downloadInfo.errorCode}"
        )

        val context = AppContextHolder.getInstance().appContext

        if (DownloadStatus.FAILED.index() == downloadInfo.status
            && downloadInfo.errorCode == -10002
        ) {
            ToastUtils.showToast(context, context.getString(R.string.download_failed_no_wifi), false)
        }

        // Installed and installing callbacks may be dropped by the filter before any state is
        // touched, so listeners and the stat reporter never see them.
        if (downloadInfo.status == DownloadStatus.INSTALLED.index()
            || downloadInfo.status == DownloadStatus.INSTALLING.index()
        ) {
            if (filter.showAbandon(downloadInfo.pkgName, downloadInfo.status)) {
                YoliLog.debug(
                    TAG,
                    "[${downloadInfo.pkgName}] abandon: status: ${downloadInfo.status} call back"
                )
                return
            }
        }

        // Read before the fallback State below, which is never stored, so untracked packages stay
        // untracked.
        val isAdDownload = appStatus[downloadInfo.pkgName] != null
        val refuseWakeUp: Boolean = downloadInfo.pkgName == PACKAGE_XIFAN
        if (isAdDownload && !refuseWakeUp && downloadInfo.status ==
            DownloadStatus.INSTALLED.index()
        ) {
            LiveDataBus.get()
                .with("com.heytap.mid_kit.common.view.AcrossFireR")
                .postValue(downloadInfo.pkgName)
        }


        // Untracked packages get a throwaway State, so observers are still updated but nothing is
        // kept.
        val state = appStatus[downloadInfo.pkgName] ?: State()
        state.fillState(downloadInfo)
        // fillState yields TOKENING only for error -10008 while hasGetToken is false;
        // handleGetToken sets it true, so each download call allows one refresh and a second auth
        // failure becomes ERROR. The raw failure is not forwarded, because onSubscribe reports
        // TOKENING instead.
        if (isAdDownload && state.status == DownStatus.TOKENING) {
            YoliLog.info(TAG, "${downloadInfo.pkgName} token is invalid, get new token ... ")
            handleGetToken(downloadInfo.pkgName)
            return
        }
        // As in State.fillState, the byte count here is derived from the percent of totalLength.
        val updateInfo = ApkDownInfo(
            state.id, state.status, downloadInfo.totalLength,
            (downloadInfo.totalLength * downloadInfo.percent / 100f).toLong(), downloadInfo.percent,
            state.errorMsg, state.failReason, downloadInfo.pkgName
        )

        // An observer's package name may be a comma-separated list and matches on any exact entry:
        // "a.b,c.d" gets updates for "c.d" but not for "c".
        listeners.filter {
            val pkgName = TextUtils.split(it.get()?.getPkgName().orEmpty(), ",")

            pkgName.contains(downloadInfo.pkgName)
        }.forEach {
            it.get()?.onUpdate(updateInfo)
            // onDownloadStart fires for every matching observer each time the reporter's bean says
            // the current status counts as a start.
            val statBean = YoliDownLoadStatReporter.downloadStatInfo[downloadInfo.pkgName]
            if (statBean != null && statBean.isStart(state.status)) {
                it.get()?.onDownloadStart()
            }
        }

        // Runs whether or not any observer matched.
        YoliDownLoadStatReporter.handleDownloadStatusChange(updateInfo, state.status)
    }

    /**
     * Does nothing for untracked packages. If getDownloadToken returns null, subscribe is skipped,
     * the status is left as it was and no download starts.
     */
    private fun handleGetToken(pkg: String) {
        val state = appStatus[pkg] ?: return
        DownloadTokenRepo.getDownloadToken(pkg)?.subscribe(object : SingleObserver<String> {
            override fun onSubscribe(d: Disposable) {
                YoliLog.info(TAG, "[$pkg]getDownloadToken: start")
                state.hasGetToken = true
                state.status = DownStatus.TOKENING
                // queryState returns non-null for a non-null pkg, but it rechecks installation and
                // can overwrite state.status before the snapshot is built.
                notifyStatusChange(pkg, queryState(pkg)!!)

            }

            // The token is kept on the State so a later download call with an empty token reuses
            // it. The label and start use state.paramBuilder as it is at this moment, which is the
            // builder from the newest download call.
            override fun onSuccess(token: String) {
                YoliLog.info(TAG, "[$pkg]getDownloadToken: done")
                YoliLog.debug(TAG, "[$pkg]getDownloadToken: token: ***")
                state.token = token
                state.paramBuilder.setLabel(token)
                realDownload(state)
            }

            override fun onError(e: Throwable) {
                YoliLog.warn(TAG, "[$pkg]getDownloadToken: error:", e)
                state.status = DownStatus.ERROR
                state.failReason = "token"
                notifyStatusChange(pkg, queryState(pkg)!!)
            }
        })
    }

    /**
     * Uses the same comma-split matching as handleDownloadStatusChange but reports nothing to the
     * stat reporter.
     */
    private fun notifyStatusChange(pkg: String, info: ApkDownInfo) {
        listeners.iterator().forEach {
            it.get()?.apply {
                if (TextUtils.split(this.getPkgName().orEmpty(), ",").contains(pkg)) {
                    onUpdate(info)
                }
            }
        }

    }

    /**
     * Registering first makes sure progress callbacks for this start reach marketListener.
     */
    private fun realDownload(state: State) {
        registerMarketListener()
        downloadApi?.start(state.paramBuilder.build())
    }

    private fun registerMarketListener() {
        if (isRegisterMarketListener.compareAndSet(false, true)) {
            downloadApi?.registerWithCallback(marketListener, registerCallback)
        }
    }

    /**
     * 取消下载
     *
     */
    fun cancel(pkg: String?) {
        YoliLog.info(TAG, "[$pkg]: cancel download")
        // A null pkg is logged, then returns without calling the SDK.
        downloadApi?.cancel(pkg ?: return)
    }

    /**
     * 开启下载
     *
     * @param pkg      应用包名
     * @param channel  标记下载渠道
     * @param tkCon    token_tk_con,key为tk_con 可选
     * @param tkRef    token_tk_ref,key为tk_ref 可选
     * @param token    下载token，为空时使用之前的token或重新获取
     */
    fun download(
        pkg: String?, downPos: String? = "", cpd: String? = "", channel: String? = "",
        traceId: String? = "",
        tkCon: String? = "", tkRef: String? = "", token: String? = ""
    ) {

        YoliLog.info(
            TAG,
            "[$pkg]download:  downPos:${downPos}, cpd:${cpd}, channel:${channel}, traceId:${traceId}," +
                    " tk_con:${tkCon}, tk_ref:${tkRef}"
        )
        YoliLog.debug(TAG, "[$pkg]download: token: ${if (TextUtils.isEmpty(token)) "empty" else "***"}")

        // Returns before any State is created, so an empty package or an uninitialized SDK leaves
        // nothing tracked.
        if (pkg.isNullOrEmpty()) return
        downloadApi ?: return

        val state = getDownloadStateAndSave(pkg)

        val builder = RequestParams.newBuilder()
            .setPackageName(pkg)
            .setDownPos(downPos)
            .setCpd(cpd)
            .setChannel(channel)
            .setTraceId(traceId)
            .addParam("tk_con", tkCon)
            .addParam("tk_ref", tkRef)
        // Each call replaces the builder, so a token fetch still running from an earlier call
        // starts with these newer parameters.
        state.paramBuilder = builder
        // State does not override hashCode, so this is its identity hash; because the State is
        // reused, the id stays the same across repeated downloads of one package.
        state.id = state.hashCode()
        // Reset so every download call gets one fresh token refresh on an auth failure.
        state.hasGetToken = false

        // Precedence: the non-empty argument first, then the token stored from an earlier fetch;
        // if both are empty, a new one is fetched.
        val curToken = if (!TextUtils.isEmpty(token)) {
            YoliLog.info(TAG, "[$pkg]download: use param token")
            token
        } else {
            YoliLog.info(TAG, "[$pkg]download: use prev token")
            state.token
        }
        if (TextUtils.isEmpty(curToken)) {
            YoliLog.info(TAG, "$pkg token is null, get token now ... ")
            handleGetToken(pkg)
        } else {
            state.token = curToken!!
            state.paramBuilder.setLabel(curToken)
            realDownload(state)
        }
    }

    fun initMarketSdk() {
        YoliLog.info(TAG, "initMarketSdk")
        // Only the first DownloadApi from this call is kept, and the same instance is handed to
        // MarketHelper.
        downloadApi = DownloadApi.getInstance().init(
            AppContextHolder.getInstance().appContext,
            DownloadConfig().setSecret(ConstantKeys.MARKET_SECRET)
                .setKey(ConstantKeys.MARKET_ENTER_ID)
                .setIsolatedDownload(false)
                .setAuthToken(true)
        )
        downloadApi?.let { MarketHelper.initHelper(it) }
    }

    /**
     * Re-reads state for each package of each live observer after the lifecycle owner resumes.
     * Observers that are not CheckDownloadObserver default to an install check.
     */
    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)

        // The install check for each package runs on the disk thread because it may be slow; the
        // state is read on the main thread and delivered only if the observer is still reachable.
        listeners.forEach { weak ->
            val observer = weak.get()
            if (observer == null) return@forEach
            val pkg = observer.getPkgName()
            val checkObserver: CheckDownloadObserver? = observer as? CheckDownloadObserver
            val checkInstalled = checkObserver?.shouldCheckInstalled() ?: true

            val pkgEmpty = pkg.isNullOrEmpty()
            if (!pkgEmpty) {
                TextUtils.split(pkg.orEmpty(), ",").forEach { onePkg ->
                AppExecutors.runOnDiskIO(
                    object : NamedTask("onResume:$onePkg") {
                        override fun execute() {
                            // The install check runs on the disk thread, and its result is passed
                            // as queryState's checkInstalled flag. When the app was found, the
                            // main-thread call checks again and reports INSTALLED. Otherwise no
                            // check runs, and a stored INSTALLED is reported as UNINITIALIZED.
                            val installed = checkInstalled && AppUtils.isApkInstalled(AppContextHolder.getInstance().appContext, onePkg)
                            AppExecutors.runOnMainThread {
                                // Re-read, because the observer may have been collected while the
                                // disk task ran.
                                weak.get()?.refreshState(queryState(onePkg, installed))
                            }
                        }
                    })
                }
            }
        }
    }

    fun pause(pkg: String?) {
        YoliLog.info(TAG, "[$pkg]: pause download")
        // A null pkg returns without calling the SDK, as in cancel.
        downloadApi?.pause(pkg ?: return)
    }

    fun queryState(pkg: String?) = queryState(pkg, true)

    /**
     * Without a stored State this returns defaults (id 0, UNINITIALIZED, totalBytes -1). With one,
     * it overwrites the stored status, and an INSTALLED status is downgraded to UNINITIALIZED once
     * the app is no longer found. The install check runs on the caller's thread.
     */
    fun queryState(pkg: String?, checkInstalled: Boolean): ApkDownInfo? {
        if (pkg == null) return null

        var state = appStatus[pkg]
        if (state == null) {
            state = State()
        }

        state.status = if (checkInstalled && AppUtils.isApkInstalled(AppContextHolder.getInstance().appContext, pkg)) {
            DownStatus.INSTALLED
        } else {
            if (DownStatus.INSTALLED == state.status) DownStatus.UNINITIALIZED else state.status
        }

        return ApkDownInfo(
            state.id, state.status, state.totalBytes, state.currentBytes, state.percent,
            state.errorMsg, state.failReason, pkg
        )
    }

    @UiThread
    fun registerListener(listener: IDownloadObserver) {
        // Throws instead of returning, so any call from a background thread fails fast.
        if (!AppExecutors.isMainThread()) throw java.lang.IllegalArgumentException("must on ui " +
                "thread")

        // Duplicates are found with equals on the live referent. A repeat registration is ignored
        // and does not register the market listener again.
        val hasExist = listeners.find { element -> element.get() == listener }
        if (hasExist != null) {
            YoliLog.info(TAG, "has same listener")
            return
        }

        registerMarketListener()
        listeners.add(WeakReference(listener))
    }

    /**
     * Tracks the package so later callbacks count as tracked. The callbacks arrive only after
     * registerListener or realDownload has registered marketListener.
     */
    fun sync(pkg: String?) {
        pkg ?: return

        getDownloadStateAndSave(pkg)
        YoliLog.info(TAG, "[$pkg]: sync download")
        downloadApi?.sync(pkg)
    }

    fun unRegisterListener(listener: IDownloadObserver) {
        if (!AppExecutors.isMainThread()) throw java.lang.IllegalArgumentException("must on ui " +
                "thread")

        // An unknown listener is a no-op, and only the first matching reference is removed.
        val element = listeners.find { element -> element.get() == listener } ?: return
        listeners.remove(element)

    }

    fun unRegisterListener(values: Collection<IDownloadObserver>) {
        if (!AppExecutors.isMainThread()) throw java.lang.IllegalArgumentException("must on ui " +
                "thread")

        values.forEach { unRegisterListener(it) }
    }

    /**
     * Mutable per-package record; status, byte counts and the token survive across download calls
     * for the same package.
     */
    class State {
        var id: Int = 0
        var status: DownStatus = DownStatus.UNINITIALIZED
        /**
         * -1 means unknown until the first fillState.
         */
        var totalBytes: Long = -1
        var currentBytes: Long = 0
        var percent: Float = 0f
        var errorMsg: String = ""
        var failReason: String = ""
        var token: String = ""
        var hasGetToken: Boolean = false
        /**
         * Set only by download; reading it earlier throws UninitializedPropertyAccessException.
         */
        lateinit var paramBuilder: RequestParams.Builder

        /**
         * Maps SDK statuses one to one, except FAILED, which branches on the error code. For
         * example, -10008 gives TOKENING on the first failure and ERROR after a refresh, and
         * -10002 gives PAUSED. Unlisted codes give PAUSED, and a null or unlisted status gives
         * PENDING.
         */
        private fun translateStatus(status: DownloadStatus?, errorCode: Int): DownStatus {
            val newStatus = when (status) {
                DownloadStatus.STARTED -> DownStatus.RUNNING
                DownloadStatus.PREPARE -> DownStatus.PREPARE
                DownloadStatus.PAUSED -> DownStatus.PAUSED
                DownloadStatus.FINISHED -> DownStatus.FINISHED
                DownloadStatus.INSTALLING -> DownStatus.INSTALLING
                DownloadStatus.UNINITIALIZED -> DownStatus.UNINITIALIZED
                DownloadStatus.INSTALLED -> DownStatus.INSTALLED
                DownloadStatus.RESERVED -> DownStatus.WAITING
                DownloadStatus.UPDATE -> DownStatus.PENDING
                DownloadStatus.FAILED -> {
                    // 鉴权失败且尚未重新获取过token时，进入重新获取token状态
                    when (errorCode) {
                        -10008 ->
                            if (hasGetToken) DownStatus.ERROR
                            else DownStatus.TOKENING

                        -10001, -10004,
                        -10003, -10002 ->
                            DownStatus.PAUSED

                        -10006, -10005,
                        -10007 ->
                            DownStatus.ERROR

                        else -> DownStatus.PAUSED
                    }
                }

                else -> DownStatus.PENDING
            }
            return newStatus
        }

        /**
         * Appends the numeric code to a fixed label. Unknown codes fall back to the default label,
         * so 0 yields "FAIL_DEFAULT(0)".
         */
        private fun valueOfErrorCode(code: Int): String {
            return when (code) {
                -10001 -> String.format(Locale.US, "FAIL_DEFAULT(%d)", code)
                -10002 -> String.format(Locale.US, "FAIL_NO_WIFI(%d)", code)
                -10003 -> String.format(Locale.US, "FAIL_NO_SPACE(%d)", code)
                -10004 -> String.format(Locale.US, "FAIL_TIMEOUT(%d)", code)
                -10005 ->
                    String.format(Locale.US, "FAIL_RESOURCE_LOAD_ERROR(%d)", code)

                -10006 ->
                    String.format(Locale.US, "FAIL_RESOURCE_NOT_FOUND(%d)", code)

                -10007 ->
                    String.format(Locale.US, "FAIL_RESOURCE_SERVER_ERROR(%d)", code)

                -10008 ->
                    String.format(Locale.US, "FAIL_TOKEN_AUTH_ERROR(%d)", code)
                else -> String.format(Locale.US, "FAIL_DEFAULT(%d)", code)
            }
        }

        /**
         * Returns "token" only in the case where translateStatus chose ERROR for -10008, that is
         * after a refresh was already tried.
         */
        private fun translateFailReason(errorCode: Int): String {
            return if (errorCode == -10008 && hasGetToken)
                "token"
            else ""
        }


        /**
         * Returns true when the byte count or status differs from the previous values. Bytes are
         * derived from percent: totalLength 2,000,000 at 37.5 percent gives 750,000. The success
         * test uses the status stored from the previous callback, because status is reassigned
         * only afterwards.
         */
        fun fillState(downloadInfo: DownloadInfo?): Boolean {
            if (downloadInfo == null) return false
            val code = downloadInfo.getErrorCode()
            val downStatus: DownStatus = translateStatus(
                DownloadStatus.valueOf(downloadInfo.status),
                code
            )
            totalBytes = downloadInfo.totalLength

            val curBytes: Long = if (DownStatus.isStatusSuccess(status)) {
                totalBytes
            } else {
                (downloadInfo.totalLength * downloadInfo.percent / 100f).toLong()
            }

            var changed = currentBytes != curBytes
            currentBytes = curBytes
            changed = changed or (status != downStatus)
            status = downStatus
            percent = downloadInfo.percent

            // Set for every callback, including successful ones, so errorMsg is never empty after
            // the first fillState.
            errorMsg = valueOfErrorCode(code)
            failReason = translateFailReason(code)
            return changed
        }
    }

}
