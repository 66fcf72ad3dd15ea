/*
 * Connects a web page's JavaScript to the native award and task-center features. The page calls
 * the annotated methods. Several of them post to the Handler, check that the host activity is
 * still alive, and query AwardsViewModel or the sign and task singletons. Results go back through
 * `javascript:` calls such as setSignInfo, setPageData, setTaskCenterConfig, taskListCallback and
 * setReceiveStatus. Most JSON sent to the page is URL-encoded as UTF-8, and most incoming strings
 * are URL-decoded before parsing. Rx subscriptions collect in a lazily created CompositeDisposable
 * that onDestroy disposes, and AwardLocalStore holds the sign time and sign-dialog flag that gate
 * the task dialog.
 */
package com.heytap.mid_kit.common.taskcenter.awards

import android.annotation.SuppressLint
import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.PermissionInfo
import android.os.Handler
import android.text.TextUtils
import android.webkit.JavascriptInterface
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.log4.YoliLog
import app.service.ServiceRouter
import app.task3.NamedTask
import com.garberex.appcompat.panel.COUIBottomSheetDialogFragment
import com.garberex.appcompat.panel.COUIPanelFragment
import com.heytap.common.ad.bean.PkgPermissBean
import com.heytap.common.ad.tracking.reportAwardJsTrack
import com.heytap.common.ad.widget.PkgDescDialogFragment
import com.heytap.common.ad.widget.PkgPermissDialogFragment
import com.heytap.common.json.JsonObject
import com.heytap.common.json.JsonUnified
import com.heytap.common.utils.toast.ToastEx
import com.heytap.mid_kit.common.jsapi.BaseJsApiProxy
import com.heytap.mid_kit.common.player.playreport.H5CommonStat
import com.heytap.mid_kit.common.sp.AwardLocalStore
import com.heytap.mid_kit.common.taskcenter.awards.bean.PlayCreditsRecord
import com.heytap.mid_kit.common.taskcenter.awards.bean.ReceiveResult
import com.heytap.mid_kit.common.taskcenter.business.model.AwardActivityConfig
import com.heytap.mid_kit.common.taskcenter.business.model.SignInfo
import com.heytap.mid_kit.common.taskcenter.task.IntegrationModel
import com.heytap.mid_kit.common.taskcenter.task.SignManager
import com.heytap.mid_kit.common.taskcenter.task.TaskRecordModel
import com.heytap.struct.webservice.executor.AppExecutors
import com.heytap.unified.jsapi_framework.core.UnifiedJsApi
import com.heytap.unified.jsapi_permission.permission_strategy.DefaultLevel1PermissionStrategy
import com.heytap.unified.jsapi_permission.permission_strategy.DefaultLevel2PermissionStrategy
import com.heytap.yoli.commoninterface.award.provide.connector.IAwardService
import com.heytap.yoli.component.extendskt.isNetworkConnected
import com.heytap.yoli.component.extendskt.logBlock
import com.heytap.yoli.component.jump.jumper.JumpHelper
import com.heytap.yoli.component.statistic_api.stat.AppUtilsVideo
import com.heytap.yoli.component.uniformlogin.provide.connector.IUniformLoginService
import com.heytap.yoli.component.utils.ServerTimeChecker as DeviceInfoProvider
import com.heytap.yoli.component.utils.FastCallConfig
import com.heytap.yoli.component.utils.FastCallUtil
import com.heytap.yoli.component.utils.ShowOnLock
import com.heytap.yoli.component.utils.StringFormatUtils
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.io.UnsupportedEncodingException
import java.lang.ref.WeakReference
import java.net.URLDecoder
import java.net.URLEncoder
import java.util.ArrayList
import java.util.HashMap
import java.util.Locale

/**
 * mJsApiProxy is both the channel back to the page (loadUrl/evaluateJavascript) and the source of
 * the context the activity getter checks; mSource is only added to stat reports in reportStat.
 */
class AwardsJsInterface(
    private val mJsApiProxy: BaseJsApiProxy,
    private val mModel: AwardsViewModel,
    private val mSource: String?
) {

    /**
     * The no-argument Handler binds to the Looper of the thread constructing this object, so
     * posted blocks run there rather than on the thread that invoked the JavaScript method.
     */
    private val mHandler = Handler()
    /**
     * Created on first use by addDisposable and reset to null by clearDisposable, so a later
     * addDisposable starts a fresh container instead of adding to a disposed one.
     */
    private var compositeDisposable: CompositeDisposable? = null
    private var mPackageReceiver: PkgReceiver? = null
    private var mTaskCenterID: String? = null
    private var mPkgDescDialog: COUIBottomSheetDialogFragment? = null
    private var mPkgPermissionDialog: COUIBottomSheetDialogFragment? = null
    /**
     * Throttle settings checked at the start of receive; a call judged too fast is logged and
     * dropped without telling the page.
     */
    private var fastCallConfig = FastCallConfig(-1,200)

    /**
     * Captured once from the view model's toString and appended to log lines, so output from
     * instances bound to different models can be told apart.
     */
    private val modelRef: String = mModel.toString()

    private val awardLocalStore: AwardLocalStore

    init {
        awardLocalStore = AwardLocalStore.getInstance()
        YoliLog.info(TAG,"AwardsJsInterface,modelRef:%s", modelRef)
    }

    private fun addDisposable(d: Disposable) {
        if (compositeDisposable == null) {
            compositeDisposable = CompositeDisposable()
        }
        compositeDisposable!!.add(d)
    }

    /**
     * Serializes the dialog part of the config, URL-encodes it and passes it with the allow flag
     * to setTaskCenterConfig, e.g. JSON "{}" with the flag true gives
     * javascript:setTaskCenterConfig('%7B%7D', true). A null config or a failing serialization
     * ends in the catch block, which only logs, so the page receives no call.
     */
    private fun buildConfig(awardActivityConfig: AwardActivityConfig?) {
        val allowShowDialog = isAllowShowTaskDialog
        try {
            val json = JsonUnified.toJson(awardActivityConfig!!.taskCenterConfig.taskCenterDialogConfig)
            YoliLog.infoIf(false,TAG,"dialog info :%s,modelRef:%s", json,modelRef)
            val jsondeEncoder = URLEncoder.encode(json, "utf-8")
            val jsStr = String.format(
                Locale.CHINA, "javascript:setTaskCenterConfig('%s', %b)", jsondeEncoder,
                allowShowDialog
            )
            mJsApiProxy.evaluateJavascript(jsStr)
            YoliLog.infoIf(false,TAG,"allowShowDialog :%b,modelRef:%s", allowShowDialog,modelRef)
        } catch (e: Exception) {
            YoliLog.errorIf(FEEDBACK,TAG,"buildConfig fail:%s,modelRef:%s", e.toString(),modelRef)
        }
    }

    /**
     * Disposes only a live container; once disposed the field is nulled so addDisposable can build
     * a new one.
     */
    private fun clearDisposable() {
        if (compositeDisposable != null && !compositeDisposable!!.isDisposed) {
            compositeDisposable!!.dispose()
            compositeDisposable = null
        }
    }

    /**
     * Yields the host only while the proxy still has a container view, its context is an Activity
     * and that activity is not finishing; callers treat null as "page gone" and return early.
     */
    private val activity: FragmentActivity?
        get() = if (mJsApiProxy.containerView != null) {
            if (mJsApiProxy.webViewContext !is Activity) {
                null
            } else {
                val activity = mJsApiProxy.webViewContext as Activity
                if (activity.isFinishing) {
                    null
                } else activity as FragmentActivity
            }
        } else null

    private val activityPure: FragmentActivity?
        get() = if (mJsApiProxy.containerView == null) {
            if (mJsApiProxy.webViewContext !is Activity) {
                null
            } else mJsApiProxy.webViewContext as FragmentActivity
        } else null

    /**
     * Builds the payload on the networkIO executor and injects it on the main thread. A null
     * record sends setPageData(""), and a failure in the chain sends setPageData(''). Because URL
     * encoding turns quotes into percent escapes, the payload can sit inside the double-quoted
     * argument.
     */
    @SuppressLint("CheckResult")
    private fun onRecordsUpdate(playCreditsRecord: PlayCreditsRecord?) {
        addDisposable(Single.create<String> { emitter ->
                if (playCreditsRecord != null) {
                    // Runs before serialization, so the JSON and the logged totals both come from
                    // the record after this call.
                    playCreditsRecord.calculateCredits()
                    val modelToJson = JsonUnified.toJson(playCreditsRecord)
                    YoliLog.info(
                        TAG,"onRecordsUpdate,totalCredits:%s,totalCreditsToReceive:%s,localRecords:%s,modelRef:%s",
                        playCreditsRecord.totalCredits,
                        playCreditsRecord.totalCreditsToReceive,
                        playCreditsRecord.localRecords.size,modelRef)
                    emitter.onSuccess(URLEncoder.encode(modelToJson, "utf-8"))
                } else {
                    YoliLog.error(TAG,"onRecordsUpdate,playCreditsRecord is null")
                    emitter.onSuccess("")
                }
            }.subscribeOn(Schedulers.from(AppExecutors.networkIO()))
            .observeOn(Schedulers.from(AppExecutors.mainThread()))
            .subscribe({ records -> mJsApiProxy.evaluateJavascript("setPageData(\"$records\")") { s-> YoliLog.infoIf(FEEDBACK,TAG,"onRecordsUpdate,success : %s,modelRef:%s", s,modelRef) } }
            ) { throwable ->
                YoliLog.error(TAG,"onRecordsUpdate,error:%s,modelRef:%s", throwable.toString(),modelRef)
                mJsApiProxy.loadUrl("javascript:setPageData('')")
            })
    }

    /** 配置信息接收回调  */
    private fun getAwardsConfig() {
        // A cached config is pushed at once. Otherwise, while the activity is alive, a fetch is
        // started and the config LiveData is observed with the activity as lifecycle owner, so
        // buildConfig runs for each value it delivers. With no config and no activity nothing is
        // sent.
        val config = mModel.awardActivityConfig
        if (config != null) {
            YoliLog.info(TAG,"getAwardsConfig,AwardActivityConfig is not null")
            buildConfig(config)
        } else if (activity != null) {
            YoliLog.info(TAG,"getAwardsConfig,AwardActivityConfig is null,getAwardsConfig")
            mModel.getAwardsConfig(false, true, false)
            val configLiveData = mModel.awardsConfigLiveData
            configLiveData.observe(activity!!) { config -> buildConfig(config) }
        }
    }

    /**
     * Compares the locally stored sign time with the time checker's notion of today, so the answer
     * follows its clock rather than only the device's.
     */
    private fun isSignedToday(): Boolean {
        return DeviceInfoProvider.getInstance().isInToday(awardLocalStore.signTime)
    }

    /**
     * 签到
     */
    @JavascriptInterface
    @UnifiedJsApi(category = "Task", name = "getSignInfo", permissionStrategy = DefaultLevel2PermissionStrategy::class)
    fun getSignInfo() {
        YoliLog.info(TAG,"call getSignInfo by js,modelRef:%s",modelRef)
        // The whole exchange runs through the Handler because LiveData.observe must be called on
        // the main thread.
        mHandler.post {
            val activity = activity ?: return@post
            // A private one-shot LiveData per call; SignManager fills it, and the observer below
            // removes itself after the first value so repeated JS calls don't stack observers.
            val liveData = MutableLiveData<SignInfo>()
            liveData.observe(activity, object : Observer<SignInfo> {
                override fun onChanged(info: SignInfo) {
                    // When the fetched info says signed but the store has no sign time for today,
                    // the server time is saved. This must happen before getAwardsConfig runs
                    // below, since buildConfig reads isAllowShowTaskDialog, which depends on that
                    // sign time.
                    if (info.isSigned() && !isSignedToday()) {
                        awardLocalStore.putSigned(
                            DeviceInfoProvider.getInstance().serverSeconds, false
                        )
                    }
                    liveData.removeObserver(this)
                    // Shares the result with other observers of IntegrationModel regardless of
                    // whether the page is still alive.
                    IntegrationModel.getInstance().integrationData.postValue(info)
                    try {
                        // Checked again because the sign info arrives asynchronously and the page
                        // may have closed meanwhile.
                        if (this@AwardsJsInterface.activity == null) {
                            YoliLog.infoIf(FEEDBACK,TAG,"onSignInfoReceive, activity is destroyed,modelRef:%s",modelRef)
                            return
                        }
                        val modelToJson = JsonUnified.toJson(info)
                        YoliLog.infoIf(FEEDBACK,TAG,"onSignInfoReceive:%s,modelRef:%s", modelToJson,modelRef)
                        val jsondeEncoder = URLEncoder.encode(modelToJson, "utf-8")
                        val jsStr = java.lang.String.format(
                            Locale.CHINA, "javascript:setSignInfo('%s')",
                            jsondeEncoder
                        )
                        if (mJsApiProxy.containerView != null) {
                            mJsApiProxy.loadUrl(jsStr)
                            //  注意：放在 setSignInfo 后面调用
                            getAwardsConfig()
                        }
                    } catch (e: Exception) {
                        YoliLog.errorIf(FEEDBACK,TAG,"onSignInfoReceive encode fail:%s,modelRef:%s",
                            e.toString(),modelRef
                        )
                    }
                }
            })
            // The model chooses a request type from whether today is already signed and calls back
            // with it; SignManager then publishes the answer into liveData.
            mModel.getSignInfo(isSignedToday(), object : OnStartGetSignInfo {
                override fun startGetSignInfo(type: Int) {
                    SignManager.getSignInfo(liveData, type, activity)
                }
            })
        }
    }

    /**
     * 获取积分数量
     */
    @JavascriptInterface
    @UnifiedJsApi(category = "Task", name = "getIntegralRecords", permissionStrategy = DefaultLevel2PermissionStrategy::class)
    fun getRecords() {
        YoliLog.info(TAG,"call getRecords by js,modelRef:%s",modelRef)
        mHandler.post {
            if (activity == null) {
                return@post
            }
            // The activity is checked again when the record arrives, since the fetch can outlive
            // the page; onRecordsUpdate then moves work to its own threads.
            addDisposable(mModel.getAwardsRecord().doOnSuccess { playCreditsRecord ->
                if (activity == null) {
                    return@doOnSuccess
                }
                onRecordsUpdate(playCreditsRecord)
            }.subscribe())
        }
    }

    @JavascriptInterface
    @UnifiedJsApi(category = "Task", name = "getTaskList", permissionStrategy = DefaultLevel2PermissionStrategy::class)
    fun getTaskList() {
        YoliLog.info(TAG,"call getTaskList by js,modelRef:%s",modelRef)
        // Not posted to the Handler; the callbacks run on whatever thread the model's Single
        // delivers on, and onTaskListReceive posts the injection itself. On error the model's
        // empty task list is sent, so the page still gets a callback.
        addDisposable(mModel.getTaskList(false)
            .subscribe({ json -> onTaskListReceive(json) }) { throwable ->
                YoliLog.error(TAG,"getTaskList error msg = %s,modelRef:%s", throwable.message,modelRef)
                onTaskListReceive(mModel.getEmptyTaskList("get taskList doOnError"))
            })
    }

    /**
     * 领取积分
     * @param json {key:type,taskIds,captchaToken}
     *
     * taskIds,需要领奖的id列表
     *
     * captchaToken,领奖用到的token
     */
    @JavascriptInterface
    @UnifiedJsApi(category = "Task", name = "receiveIntegral", permissionStrategy = DefaultLevel2PermissionStrategy::class)
    fun receive(json: String) {
        YoliLog.info(TAG,"call receive by js,modelRef:%s",modelRef)

        // Checked on the calling thread before posting, so dropped calls never reach the Handler.
        if (FastCallUtil.isThrottled(fastCallConfig)) {
            YoliLog.info(TAG,"call receive too fast,modelRef:%s",modelRef)
            return
        }

        mHandler.post {
            val activity = activity ?: return@post
            try {
                val decodeJson = URLDecoder.decode(json, "utf-8")
                YoliLog.info(TAG,"receive,decodeJson:%s,modelRef:%s", decodeJson,modelRef)
                // Text that doesn't parse to an object ends the call silently; no status reaches
                // the page.
                val obj = JsonUnified.parseObject(decodeJson) ?: return@post
                val type = obj.getStringOrNull("type")
                /** 领奖用到的token字段  */
                val captchaToken = obj.getStringOrNull("captchaToken")
                val array = obj.getJsonArray("taskIds")
                // Only the "play" type needs the model's credit check; a refusal is reported
                // through onReceiveResult so the page still gets setReceiveStatus.
                if ("play" == type) {
                    if (!mModel.canGetCredits()) {
                        onReceiveResult(ReceiveResult(false, 0, CANNOT_GET_CREDITS))
                        return@post
                    }
                }
                if (!ServiceRouter.getService(IUniformLoginService::class.java).isRegistered()) {
                    onReceiveResult(ReceiveResult(false, 0, NO_LOGIN))
                    return@post
                }
                // Without network only a toast is shown; unlike the login and credit checks, the
                // page is not sent a status.
                if (!isNetworkConnected()) {
                    YoliLog.infoIf(FEEDBACK,TAG,"receive,no network")
                    ToastEx.makeText(activity, R.string.txt_check_network_status).show()
                    return@post
                }
                // The model's result, including token-related codes, always goes through
                // onReceiveResult, which shows the toast and forwards the result to the page.
                addDisposable(mModel.addCredits(type, array, captchaToken)
                    .doOnSuccess { captchaResult -> onReceiveResult(captchaResult) }.subscribe())
            } catch (e: Exception) {
                YoliLog.errorIf(FEEDBACK,TAG,"receive,error:%s,modelRef:%s", e.toString(),modelRef)
            }
        }
    }

    @JavascriptInterface
    @UnifiedJsApi(category = "Task", name = "finishSubscribe", permissionStrategy = DefaultLevel1PermissionStrategy::class)
    fun finishSubscribe(taskId: Int, info: String?) {
        // Only task id 36 updates its record, passing the page's info string; any other id is
        // ignored. Runs directly on the calling thread.
        when (taskId) {
            36 -> TaskRecordModel.getInstance().updateTaskRecord(taskId, info, 0)
            else -> {}
        }
    }

    @JavascriptInterface
    @UnifiedJsApi(category = "Task", name = "finishStartUp", permissionStrategy = DefaultLevel1PermissionStrategy::class)
    fun finishStartUp(taskId: Int, info: String?) {
        // Task ids 38 and 39 update their records with the page's info; others are ignored.
        when (taskId) {
            38, 39 -> TaskRecordModel.getInstance().updateTaskRecord(taskId, info, 0)
            else -> {}
        }
    }

    @JavascriptInterface
    @UnifiedJsApi(category = "Task", name = "informTaskFinishRedirect", permissionStrategy = DefaultLevel1PermissionStrategy::class)
    fun finishTaskRedirect(taskId: Int) {
        // Only task id 26 is recorded, always with the value "1" rather than anything from the
        // page.
        when (taskId) {
            26 -> TaskRecordModel.getInstance().updateTaskRecord(taskId, "1", 0)
            else -> {}
        }
    }

    /**
     * Exposed to the page as a property getter, so the page reads it synchronously.
     */
    @get:JavascriptInterface
    @get:UnifiedJsApi(category = "Task", name = "hasFloatEntry", permissionStrategy = DefaultLevel1PermissionStrategy::class)
    val isFloatEntry: Boolean
        get() {
            YoliLog.info(TAG,"call isFloatEntry by js,modelRef:%s",modelRef)
            return mModel.isFloatEntry()
        }

    /**
     * 获取下载记录
     */
    @JavascriptInterface
    @UnifiedJsApi(category = "Task", name = "hasDownloadRecord", permissionStrategy = DefaultLevel2PermissionStrategy::class)
    fun hasDownloadRecord(pkg: String): Boolean {
        return mModel.hasDownloadRecord(pkg)
    }

    @get:JavascriptInterface
    @get:UnifiedJsApi(category = "Task", name = "isAllowShowTaskDialog", permissionStrategy = DefaultLevel2PermissionStrategy::class)
    val isAllowShowTaskDialog: Boolean
        get() {
            // True only when signed today and the dialog has not been flagged as shown; e.g.
            // signed today with no dialog gives true, and after taskDialogShow sets the flag it
            // gives false.
            val signedToday = isSignedToday()
            if (!signedToday) {
                YoliLog.info(TAG,"not sign today,modelRef:%s",modelRef)
            }
            return signedToday && !awardLocalStore.isSignDialogShow
        }

    @JavascriptInterface
    @UnifiedJsApi(category = "Task", name = "openNewPage", permissionStrategy = DefaultLevel1PermissionStrategy::class)
    fun openNewPage(url: String?) {
        // A null url ends the block without opening anything.
        mHandler.post {
            val activity = activity ?: return@post
            ServiceRouter.getService(IAwardService::class.java).openAwardHtml(
                activity, url ?: return@post, false, true, null,
                false
            )
        }
    }

    fun getJsName(): String {
        return "heytapVideoAward"
    }

    /**
     * 埋点上报
     */
    @JavascriptInterface
    @UnifiedJsApi(category = "Task", name = "statTaskReport", permissionStrategy = DefaultLevel1PermissionStrategy::class)
    fun reportBuryingPoint(json: String) {
        // Unlike trackTaskReport and statReport, the raw JSON is parsed undecoded and each
        // stringified value is URL-decoded afterwards before going to reportStat.
        mHandler.post {
            if (activity == null) {
                return@post
            }
            try {
                YoliLog.info(TAG,"reportBuryingPoint,Json:%s,modelRef:%s", json,modelRef)
                val obj = JsonUnified.parseObject(json)
                val map = getMapFromJSONObject(obj)
                // Assigning to keys that already exist is not a structural change to the HashMap,
                // so updating values inside this loop does not throw
                // ConcurrentModificationException.
                for ((key, value) in map.entries) {
                    val decodeJsonValue = URLDecoder.decode(value, "utf-8")
                    map[key] = decodeJsonValue
                }
                reportStat(map)
            } catch (e: Exception) {
                YoliLog.error(TAG,"reportBuryingPoint decode fail:%s,modelRef:%s", e.toString(),modelRef)
            }
        }
    }

    @JavascriptInterface
    @UnifiedJsApi(category = "Task", name = "trackTaskReport", permissionStrategy = DefaultLevel1PermissionStrategy::class)
    fun trackTaskReport(json: String) {
        // The whole string is URL-decoded before parsing, then flattened to string values and
        // passed to the tracking reporter.
        mHandler.post {
            if (activity == null) {
                return@post
            }
            try {
                val decodeJson = URLDecoder.decode(json, "utf-8")
                YoliLog.info(TAG,"trackTaskReport,decodeJson:%s,modelRef:%s", decodeJson,modelRef)
                val obj = JsonUnified.parseObject(decodeJson)
                val map = getMapFromJSONObject(obj)
                reportAwardJsTrack(map)
            } catch (e: Exception) {
                YoliLog.error(TAG,"trackTaskReport decode fail:%s,modelRef:%s", e.toString(),modelRef)
            }
        }
    }

    @JavascriptInterface
    @UnifiedJsApi(category = "Task", name = "informTaskDialogShow", permissionStrategy = DefaultLevel1PermissionStrategy::class)
    fun taskDialogShow() {
        YoliLog.info(TAG,"taskDialogShow execute by js,modelRef:%s",modelRef)
        // Persists the flag that makes isAllowShowTaskDialog return false from now on.
        awardLocalStore.putSignedDialogShow(true)
    }

    /**
     * Stored only to be attached to the two special events in reportStat.
     */
    fun setTaskCenterID(source: String?) {
        mTaskCenterID = source
    }

    /**
     * For the two listed event ids, source and taskCenterID are written into the caller's map,
     * possibly as null; every other event is forwarded unchanged.
     */
    fun reportStat(params: MutableMap<String, String>) {
        val eventId = params["event"]
        if ("20666606" == eventId || "20666607" == eventId) {
            // source and task center id may be unset and are then stored as null
            @Suppress("UNCHECKED_CAST")
            val nullableParams = params as MutableMap<String, String?>
            nullableParams["source"] = mSource
            nullableParams["taskCenterID"] = mTaskCenterID
        }
        H5CommonStat.onItemClicked(null, params, true)
    }

    @JavascriptInterface
    @UnifiedJsApi(category = "Task", name = "statReport")
    fun statReport(json: String) {
        // Same decode-parse-flatten path as trackTaskReport, but sent to the common stat call.
        mHandler.post {
            if (activity == null) {
                return@post
            }
            try {
                val decodeJson = URLDecoder.decode(json, "utf-8")
                YoliLog.info(TAG,"statReport,decodeJson:%s,modelRef:%s", decodeJson,modelRef)
                val obj = JsonUnified.parseObject(decodeJson)
                val map = getMapFromJSONObject(obj)
                H5CommonStat.commonStat(map)
            } catch (e: Exception) {
                YoliLog.error(TAG,"statReport decode fail:%s,modelRef:%s", e.toString(),modelRef)
            }
        }
    }

    @JavascriptInterface
    fun jumpByDpLink(url: String) {
        // Runs on the calling thread without posting; nothing happens when the page's activity is
        // gone.
        activity?.let { JumpHelper.jump(url, it) }
    }

    @JavascriptInterface
    @UnifiedJsApi(category = "Task", name = "syncTaskProgress")
    fun syncTaskProgress(json: String) {
        // Only logs the payload; no state changes.
        logBlock("AwardsJsInterface") { "call syncTaskProgress by js, json is $json" }
    }

    @JavascriptInterface
    @UnifiedJsApi(category = "Action", name = "showAppPermissions", permissionStrategy = DefaultLevel2PermissionStrategy::class)
    fun showAppPermissions(pkgPermission: String) {
        YoliLog.info(TAG,"call showAppPermissions by js,pkgPermission:%s", pkgPermission)
        val activity = activity ?: return
        if (ShowOnLock.handleLockedActivity(activity)) return
        if (TextUtils.isEmpty(pkgPermission)) {
            return
        }
        val mList = ArrayList<List<CharSequence>>()
        // dropLastWhile strips trailing empty entries, so "a,b," yields two names.
        val stringExtra = pkgPermission.split(",").dropLastWhile { it.isEmpty() }.toTypedArray()
        val manager = activity.packageManager
        // Each known permission with a description becomes a [label, description] pair; names the
        // package manager doesn't know are logged and skipped, and permissions without a
        // description are left out.
        for (permission in stringExtra) {
            try {
                val pkgInfo: PermissionInfo = manager.getPermissionInfo(permission, 0)
                val name = pkgInfo.loadLabel(manager)
                val info = pkgInfo.loadDescription(manager)
                info?.let {
                    val list = ArrayList<CharSequence>()
                    list.add(name)
                    list.add(it)
                    mList.add(list)
                }
            } catch (e: PackageManager.NameNotFoundException) {
                YoliLog.debug(TAG,e.toString())
            }
        }
        // This JSON is only logged; the dialog receives mList directly.
        val json = JsonObject()
        json.put("permissionList", mList)
        YoliLog.info(TAG,"callback showPkgPermission by java,json: %s", JsonUnified.toJson(json))
        val fragment = PkgPermissDialogFragment.newInstance(PkgPermissBean(mList))
        showPkgPermissionDialogPanel(fragment)
    }

    @JavascriptInterface
    @UnifiedJsApi(category = "Action", name = "showAppDescription", permissionStrategy = DefaultLevel2PermissionStrategy::class)
    fun showAppDescription(appDescription: String?) {
        YoliLog.info(TAG,"call showAppDescription by js,appDescription:%s", appDescription)
        val activity = activity ?: return
        if (ShowOnLock.handleLockedActivity(activity)) return
        // TextUtils.isEmpty is also true for null, so the !! below only runs on a non-empty
        // string.
        if (TextUtils.isEmpty(appDescription)) {
            return
        }
        val descDialog = PkgDescDialogFragment.newInstance(appDescription!!)
        showPkgDescDialogPanel(descDialog)
    }

    /**
     * Always returns a mutable map, empty for a null object, with every value turned into its
     * string form; a null value becomes the text "null".
     */
    private fun getMapFromJSONObject(obj: JsonObject?): MutableMap<String, String> {
        val contentValues: MutableMap<String, String> = HashMap()
        if (obj == null) {
            return contentValues
        }
        for (key in obj.keys) {
            contentValues[key] = java.lang.String.valueOf(obj[key])
        }
        return contentValues
    }

    /**
     * The activity is checked before encoding and again inside the post, because the page can
     * close between the two.
     */
    private fun onTaskListReceive(json: String) {
        val activity = activity
        if (activity == null) {
            YoliLog.error(TAG,"getActivity is null,modelRef:%s",modelRef)
            return
        }
        YoliLog.info(TAG,"callback onTaskListReceive by java,json: %s", json)
        try {
            val modelToJson = URLEncoder.encode(json, "utf-8")
            val jsStr = String.format(Locale.CHINA, "javascript:WebInterface.taskListCallback('%s')", modelToJson)
            mHandler.post {
                if (this@AwardsJsInterface.activity == null) {
                    return@post
                }
                mJsApiProxy.evaluateJavascript(jsStr)
            }
        } catch (e: UnsupportedEncodingException) {
            YoliLog.error(TAG,"onTaskListReceive encode fail:%s,modelRef:%s", e.toString(),modelRef)
        }
    }

    /**
     * Does nothing if the page is gone. Success, high-risk and unknown codes show a toast, while
     * receiving and token codes only log. For example, retCode 2015 takes the token branch with no
     * toast. In every case the result JSON is then sent to setReceiveStatus without URL encoding.
     */
    private fun onReceiveResult(result: ReceiveResult) {
        val activity = activity
        if (activity == null) {
            YoliLog.info(TAG,"activity is null")
            return
        }
        YoliLog.info(TAG,"onReceiveResult " + result.retCode)
        when (result.retCode) {
            SUCCESS -> {
                ToastEx.makeText(activity,mJsApiProxy.webViewContext.resources.getString(R.string.get_credits)).show()
            }
            RECEIVING -> {
                YoliLog.debug(TAG,"onReceiveResult,receiving,modelRef:%s",modelRef)
            }
            HIGH_RISK -> {
                ToastEx.makeText(activity, R.string.txt_high_risk).show()
            }
            NEED_TOKEN, TOKEN_VERIFICATION_ERROR, TOKEN_CALLBACK_EEROR -> {
                YoliLog.info(TAG,"onReceiveResult token,retCode:%s,modelRef:%s", result.retCode,modelRef)
            }
            else -> {
                YoliLog.infoIf(FEEDBACK,TAG,"onReceiveResult fail,retCode:%s,modelRef:%s", result.retCode,modelRef)
                ToastEx.makeText(activity, StringFormatUtils.formatString(activity, R.string.error_get_credits, result.retCode)).show()
            }
        }
        val modelToJson = JsonUnified.toJson(result)
        val jsStr = String.format(Locale.CHINA,"javascript:setReceiveStatus('%s')", modelToJson)
        mJsApiProxy.loadUrl(jsStr)
    }

    /**
     * Dismisses any earlier description panel first, so at most one is tracked; each panel kind
     * has its own fragment tag.
     */
    private fun showPkgDescDialogPanel(fragment: COUIPanelFragment) {
        val fragmentActivity = activity ?: return
        if (mPkgDescDialog != null) {
            mPkgDescDialog!!.dismiss()
        }
        val dialog = COUIBottomSheetDialogFragment()
        dialog.setMainPanelFragment(fragment)
        mPkgDescDialog = dialog
        mPkgDescDialog!!.show(fragmentActivity.supportFragmentManager, DIALOG_DESC_TAG)
    }

    private fun showPkgPermissionDialogPanel(fragment: COUIPanelFragment) {
        val fragmentActivity = activity ?: return
        if (mPkgPermissionDialog != null) {
            mPkgPermissionDialog!!.dismiss()
        }
        val dialog = COUIBottomSheetDialogFragment()
        dialog.setMainPanelFragment(fragment)
        mPkgPermissionDialog = dialog
        mPkgPermissionDialog!!.show(fragmentActivity.supportFragmentManager, DIALOG_FRAGMENT_TAG)
    }

    /**
     * Dismisses each tracked panel and also removes its fragment with commitAllowingStateLoss,
     * which doesn't throw after the activity has saved state; without an activity only the dismiss
     * runs.
     */
    fun dismissDialog() {
        val activity = activity
        if (mPkgDescDialog != null) {
            mPkgDescDialog!!.dismiss()
            activity?.supportFragmentManager?.beginTransaction()?.remove(mPkgDescDialog!!)?.commitAllowingStateLoss()
        }
        if (mPkgPermissionDialog != null) {
            mPkgPermissionDialog!!.dismiss()
            activity?.supportFragmentManager?.beginTransaction()?.remove(mPkgPermissionDialog!!)?.commitAllowingStateLoss()
        }
    }
    fun onDestroy() {
        clearDisposable()
    }

    /**
     * Reacts to package broadcasts for one package. The proxy is held through a WeakReference, so
     * the receiver doesn't keep the page alive.
     */
    class PkgReceiver(
        private val eventType: Int,
        private val pkgName: String,
        private val jsApiProxy: WeakReference<BaseJsApiProxy>
    ) : BroadcastReceiver() {

        override fun onReceive(context: Context, intent: Intent) {
            val action = intent.action
            val receivedPkgName = AppUtilsVideo.getPackageFromUri(intent.data)
            if (Intent.ACTION_PACKAGE_ADDED == action) {
                AppExecutors.runOnWorkThread(object : NamedTask("receiver-package-changed") {
                    override fun execute() {
                        // Empty or different package names do nothing. A match records the task
                        // under eventType with "0" on a worker thread, then asks the page to
                        // reload its data on the main thread.
                        if (!TextUtils.isEmpty(receivedPkgName) && pkgName == receivedPkgName) {
                            TaskRecordModel.getInstance().updateTaskRecord(eventType, "0", 0)
                            AppExecutors.runOnMainThread(Runnable {
                                jsApiProxy.let {
                                    if (it.get() != null) {
                                        it.get()?.loadUrl("javascript:regetData()")
                                    }
                                }
                            })
                        }
                    }
                })
            } else if (Intent.ACTION_PACKAGE_REMOVED == action) {
                // Removal is only logged; no task record changes.
                YoliLog.info(TAG,"receiver pkg removed. pkg = %s", receivedPkgName)
            }
        }
    }

    companion object {

        /**
         * Codes compared with the result's retCode in onReceiveResult; NO_LOGIN and
         * CANNOT_GET_CREDITS are created in receive itself.
         */
        const val NO_RESULT = -9996
        const val ERROR_RETURN = -9995
        private const val TAG = "AwardsJsInterface"
        const val RECEIVING = -9999
        private const val NO_LOGIN = -9997
        private const val CANNOT_GET_CREDITS = -9998
        private const val NEED_TOKEN = 2014
        private const val TOKEN_VERIFICATION_ERROR = 2015
        private const val TOKEN_CALLBACK_EEROR = 2016
        private const val HIGH_RISK = 2010
        private const val SUCCESS = 0

        private const val DIALOG_FRAGMENT_TAG = "DIALOG_FRAGMENT_TAG"
        private const val DIALOG_DESC_TAG = "DIALOG_DESC_TAG"

        /**
         * Condition passed to the infoIf/errorIf calls that use it; being true, those lines are
         * logged, unlike the calls that pass false.
         */
        private const val FEEDBACK = true

        private const val RECEIVE_DELAY_TIME = 3000


    }
}
