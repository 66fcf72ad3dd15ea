/*
 * Backs a log-upload screen: it offers the last seven days as choices, records which day offsets
 * the user picks, then uploads the chosen days one at a time. confirmSelected turns the picks into
 * confirmedDays and an ordered pendingUploads queue. onUploadClick calls uploadNext, which either
 * skips a day with no file or starts an upload, and the result collector started in init removes
 * the finished entry and calls uploadNext again. Progress, errors and completion are emitted as
 * UiEvent values on uploadStateFlow, while currentState changes only through updateState, so click
 * and failure handling depend on callers passing states back. Once the state is SuccessState, a
 * click copies a JSON device summary that includes the upload results.
 */
package com.heytap.yoli.log.viewmodel

import android.annotation.SuppressLint
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Build
import androidx.lifecycle.viewModelScope
import com.heytap.browser.tools.SystemFeature
import com.heytap.browser.tools.util.AppUtils
import com.heytap.browser.tools.util.DeviceUtil
import com.heytap.browser.tools.util.NetworkUtils
import com.heytap.browser.tools.util.PhoneUtils
import com.heytap.common.utils.NetworkObserver
import com.heytap.login.yoli.YoliEnvironment
import com.heytap.struct.vm.BaseViewModel
import com.heytap.video.unified.utils.DeviceCollectionUtil
import com.heytap.yoli.component.db.collection.CollectionHelper
import com.heytap.yoli.component.db.collection.DataType
import com.heytap.yoli.component.extendskt.hasText
import com.heytap.yoli.component.utils.AccountOpenIdProvider
import com.heytap.yoli.component.utils.ResourceUtils
import com.heytap.yoli.log.R
import com.heytap.yoli.log.model.datasource.RemoteResponsibility
import com.heytap.yoli.log.model.entities.UploadXlogResult
import com.heytap.yoli.log.model.report.XLogReport
import com.heytap.yoli.log.utils.InstantAppHelper
import com.heytap.yoli.log.utils.ShareUtil
import com.heytap.yoli.log.utils.XlogManagerUtil
import com.heytap.yoli.log.utils.XlogStatReporter
import app.log4.YoliLog
import region.RegionUtil
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.common3.StoragePaths
import org.json.JSONException
import org.json.JSONObject
import app.navigation2.CountdownState
import app.navigation2.LoadingState
import app.navigation2.MessageState
import app.navigation2.RetryState
import app.navigation2.SuccessState
import app.navigation2.UiEvent
import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

@SuppressLint("SimpleDateFormat")
class UploadXLogViewModel : BaseViewModel() {

    companion object {
        private const val TAG = "UploadXlogViewModel"
        private const val DAYS_RANGE = 7

        /** 获取设备id */
        private fun getDeviceId(context: Context): String {
            // Yields the duid followed by the IMEI in parentheses, or the bare duid when an
            // instant app is available; e.g. duid "a1" and IMEI "99" give "a1(99)".
            return "${AccountOpenIdProvider.getDuid()}" + if (!InstantAppHelper.isInstantAppAvailable(
                    context
                )
            ) {
                "(${PhoneUtils.getIMEI(context)})"
            } else ""
        }
    }

    /** 当前重试按钮状态 */
    private var isRetry = false

    /** 当前弹窗状态 */
    var currentState: UiEvent? = null
        /**
         * Written only by updateState, so states emitted on uploadStateFlow take effect here only
         * when passed back through that method.
         */
        private set

    /** 初始默认文案 */
    private val defaultText = ResourceUtils.getString(R.string.xlog_upload_default_text)

    /**
     * Created with no replay, so text emitted before a collector subscribes is dropped rather than
     * held.
     */
    private val _infoEvents = MutableSharedFlow<String>()

    /** 对外暴露的只读 SharedFlow，View 层通过收集该 Flow 获取最新的信息数据 */
    val infoText: SharedFlow<String> = _infoEvents.asSharedFlow()

    /**
     * Carries the id from getDeviceId; it has no replay either, so early emissions are lost.
     */
    private val _deviceInfoEvents = MutableSharedFlow<String>()

    val deviceInfoFlow: SharedFlow<String> = _deviceInfoEvents.asSharedFlow()

    /** 初始化日期 */
    val xLogUpdateDateList: Triple<List<String>, List<Boolean>, List<CharSequence>> by lazy {
        // Three parallel lists: index 0 is today and index i is i days ago, holding a display
        // date, a flag and a label.
        val dateList = mutableListOf<String>()
        val selections = mutableListOf<Boolean>()
        val dateText = mutableListOf<CharSequence>()
        val dateFormat = SimpleDateFormat("yyyy年MM月dd日")
        val statusDateFormat = SimpleDateFormat("yyyyMMdd")
        val calendar = Calendar.getInstance()

        val date = dateFormat.format(calendar.time)
        dateList.add(date)

        val formatDate = statusDateFormat.format(calendar.time)
        // The flag is true when no matching log file exists for that date, and those entries get
        // the xlog_disable_text label; days that have a file get an empty label.
        val enabled = !hasXLogFile(formatDate)
        selections.add(enabled)
        dateText.add(
            if (enabled) ResourceUtils.getString(R.string.xlog_disable_text)
            else ""
        )

        // Each pass steps the calendar back one more day, giving offsets 1 to 6 so the lists hold
        // seven entries in total.
        for (index in 1 until DAYS_RANGE) {
            calendar.add(Calendar.DATE, -1)
            val date = dateFormat.format(calendar.time)
            dateList.add(date)

            val formatDate = statusDateFormat.format(calendar.time)
            val enabled = !hasXLogFile(formatDate)
            selections.add(enabled)
            dateText.add(
                if (enabled) ResourceUtils.getString(R.string.xlog_disable_text)
                else ""
            )
        }

        // Computed once on first access, so the dates and flags do not refresh while this instance
        // lives.
        Triple(dateList, selections, dateText)
    }

    private val _uploadState = MutableSharedFlow<UiEvent>()

    // ViewModel 对外暴露的只读状态流
    val uploadStateFlow: SharedFlow<UiEvent> = _uploadState.asSharedFlow()

    /**
     * The folder listing is read once; if listFiles returns null, hasXLogFile reports false for
     * every date.
     */
    private val xLodFoldList by lazy { File(XlogManagerUtil.getXlogFileFolder()).listFiles() }

    /**
     * Holds the day offsets currently ticked, where 0 means today.
     */
    private val selectedDays = mutableListOf<Int>()
    /**
     * Snapshot of selectedDays taken at confirmation; both the progress total and the date text
     * use it.
     */
    private val confirmedDays = mutableListOf<Int>()
    /**
     * Queue of (offset, yyyyMMdd date, null), in ascending offset order; uploadNext always works
     * on its head.
     */
    private val pendingUploads = mutableListOf<Triple<Int, String, String?>>()
    /**
     * Finished entries as (offset, date, URL or "no log" message), used for progress and device
     * info.
     */
    private val uploadResults = mutableListOf<Triple<Int, String, String?>>()

    init {
        observeXlogUpdateResult()
    }

    /**
     * Matches only names that start with "main", end with ".xlog" and contain the given yyyyMMdd
     * string.
     */
    private fun hasXLogFile(fileName: String): Boolean {
        var fileExists = false
        xLodFoldList?.forEach {
            if (it.name.contains(fileName) && it.name.startsWith("main") && it.name.endsWith(".xlog"))
                fileExists = true
            YoliLog.debug(TAG, "fileName = $fileName,  it.name = ${it.name}")
        }
        return fileExists
    }

    /**
     * Clears both queue and results, so confirming again restarts the upload from scratch.
     */
    private fun buildPendingUploads() {
        confirmedDays.clear()
        confirmedDays += selectedDays
        pendingUploads.clear()
        uploadResults.clear()

        val format = SimpleDateFormat("yyyyMMdd")
        val calendar = Calendar.getInstance()
        // Offsets are sorted so the queue runs from today backward; the calendar is moved back and
        // then restored so each offset counts from now, e.g. [3, 0] queues today then three days
        // ago.
        confirmedDays.sorted().forEach {
            calendar.add(Calendar.DATE, -it)
            pendingUploads += Triple(it, format.format(calendar.time), null)
            calendar.add(Calendar.DATE, it)
        }
    }

    /**
     * Adding ignores duplicates, so an offset appears at most once.
     */
    fun setDaySelected(checked: Boolean, daysAgo: Int) {
        if (checked) {
            if (!selectedDays.contains(daysAgo)) {
                selectedDays += daysAgo
            }
        } else {
            selectedDays -= daysAgo
        }
    }

    /**
     * The two emissions run in separate coroutines; LoadingState carries whether any day was
     * confirmed.
     */
    fun confirmSelected() {
        buildPendingUploads()
        viewModelScope.launch { _infoEvents.emit(getSelectedDateText()) }
        viewModelScope.launch { _uploadState.emit(LoadingState(confirmedDays.isNotEmpty())) }
    }

    /**
     * Rebuilds the checkbox states from confirmedDays and also resets selectedDays to match,
     * discarding ticks that were never confirmed.
     */
    fun getDaySelections(): List<Boolean> {
        val selections = mutableListOf<Boolean>()

        selections += confirmedDays.contains(0)
        setDaySelected(confirmedDays.contains(0), 0)

        for (i in 1 until DAYS_RANGE) {
            selections += confirmedDays.contains(i)
            setDaySelected(confirmedDays.contains(i), i)
        }
        return selections
    }

    /**
     * With offsets [1, 0] this yields today's date then yesterday's in y/M/d form, joined with
     * "、".
     */
    private fun getSelectedDateText(): String {
        return if (confirmedDays.isEmpty()) {
            defaultText
        } else {
            val dateFormat = SimpleDateFormat("yyyy/M/d")
            val calendar = Calendar.getInstance()

            confirmedDays.sorted().map { daysAgo ->
                calendar.add(Calendar.DATE, -daysAgo)
                val date = dateFormat.format(calendar.time)
                calendar.add(Calendar.DATE, daysAgo)
                date
            }.joinToString("、")
        }
    }

    @SuppressLint("ServiceCast")
    fun copyDeviceInfo(context: Context) {
        val deviceInfo = buildDeviceInfo(context)
        // The copied text depends on the build: debug JSON outside production, release JSON in
        // production.
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText("pictorial_info", deviceInfo))
        emitUploadState(MessageState(ResourceUtils.getString(R.string.copy_device_info_success)))
    }

    /**
     * The reported position follows currentState; a click in SuccessState copies the device info,
     * and any other click advances the queue.
     */
    fun onUploadClick(context: Context) {
        when (currentState) {
            is RetryState -> XlogStatReporter().reportPosition("button_retry")
            is LoadingState -> XlogStatReporter().reportPosition("button_upload")
            else -> {}
        }

        if (isAllUploaded()) {
            copyDeviceInfo(context)
        } else {
            uploadNext()
        }
    }

    fun initInfoData(context: Context) {
        viewModelScope.launch { _infoEvents.emit(ResourceUtils.getString(R.string.xlog_upload_default_text)) }
        viewModelScope.launch { _deviceInfoEvents.emit(getDeviceId(context)) }
    }

    /**
     * MessageState is ignored so a transient message never replaces the tracked state; RetryState
     * and LoadingState set or clear isRetry, which reportUploadResult uses.
     */
    fun updateState(uiEvent: UiEvent?) {
        if (uiEvent is MessageState) {
            return
        }
        currentState = uiEvent
        if (uiEvent is RetryState) {
            isRetry = true
        }
        if (uiEvent is LoadingState) {
            isRetry = false
        }
    }

    fun buildDeviceInfo(context: Context?, isDebug: Boolean = false): String? {
        // The debug layout is used when forced or when the environment is not production.
        val debug = isDebug || !YoliEnvironment.isProduction()
        return if (debug) {
            getDeBugDeviceInfo(context, uploadResults)
        } else {
            getReleaseDeviceInfo(context, uploadResults)
        }
    }

    fun shareReleaseInfo(context: Context) {
        // Always shares the release layout, whatever the environment.
        val releaseDeviceInfo = getReleaseDeviceInfo(context, uploadResults)
        ShareUtil.shareText(context, releaseDeviceInfo)
    }

    private fun emitUploadState(state: UiEvent) {
        viewModelScope.launch { _uploadState.emit(state) }
    }

    private fun isAllUploaded() =
        currentState is SuccessState

    // 依次上传待上传列表中的第一个日志，完成后再继续下一个
    private fun uploadNext() {
        // Null once the queue is empty, which takes the completion branch.
        val current = pendingUploads.firstOrNull()?.second

        if (current != null) {
            // Progress is results so far over days confirmed, e.g. one result of three gives
            // "(1/3)".
            emitUploadState(CountdownState("(${uploadResults.size}/${confirmedDays.size})"))
            YoliLog.debug(TAG, "uploadSingleXLogs: uploading fileName = $current ")

            var fileExists = false
            // This check accepts any name containing the date, unlike the stricter main/.xlog rule
            // in hasXLogFile.
            File(XlogManagerUtil.getXlogFileFolder()).listFiles()?.forEach {
                if (it.name.contains(current)) fileExists = true
            }

            if (!fileExists) {
                // A missing day is recorded with a message and skipped; the recursion goes no
                // deeper than the queue length, and the log line below runs after the rest of the
                // chain.
                pendingUploads.removeFirst().also { (index, date, _) ->
                    uploadResults += Triple(index, date, "There is no XLog today")
                }
                uploadNext()
                YoliLog.debug(TAG, "uploadSingleXLogs: XLog not exist ")
                return
            }

            if (NetworkObserver.NetworkCacheUtils.isNetworkConnected()) {
                // The head stays queued until a result arrives through
                // RemoteResponsibility.results.
                XLogReport.uploadXlogByDay(current, true)
            } else {
                YoliLog.debug(TAG, "uploadSingleXLogs: no network")
                val message = ResourceUtils.getString(R.string.no_network)
                // An offline click counts as a failed attempt and leaves the queue untouched, so
                // the next click retries the same day.
                reportUploadResult(UploadXlogResult(false, null, message))
                emitUploadState(MessageState(message))
                emitUploadState(RetryState(message))
            }
        } else {
            // An empty queue means every day has either uploaded or been skipped.
            emitUploadState(
                MessageState(
                    ResourceUtils.getString(R.string.upload_finished),
                )
            )
            emitUploadState(SuccessState(""))
            YoliLog.debug(TAG, "uploadSingleXLogs: all success . result = $uploadResults")
        }
    }

    private fun observeXlogUpdateResult() {
        viewModelScope.launch {
            // collectLatest cancels handling of an earlier result that is still running when a new
            // one arrives.
            RemoteResponsibility.results.collectLatest { result ->
                YoliLog.debug(TAG, "result = $result")
                if (result.isSuccess) {
                    // A success is matched to the queue entry whose date and the word "main" both
                    // appear in the URL; a success that matches no entry changes nothing and the
                    // queue keeps waiting.
                    val pendingUpload = pendingUploads.firstOrNull {
                        result.xLogUrl?.contains(it.second) == true &&
                                result.xLogUrl?.contains("main") == true
                    }
                    pendingUpload?.let { upload ->
                        pendingUploads -= upload

                        uploadResults += Triple(upload.first, upload.second, result.xLogUrl)
                        reportUploadResult(result)
                        uploadNext()
                    }
                } else {
                    // Once the state is RetryState, further failures are neither reported nor
                    // shown again; the return leaves only this result's handler.
                    if (currentState is RetryState) return@collectLatest
                    val message = ResourceUtils.getString(R.string.upload_failed)
                    // 上报失败
                    reportUploadResult(result)
                    emitUploadState(MessageState(message))
                    emitUploadState(RetryState(message))
                }
            }
        }
    }

    /**
     * 上报日志上传结果
     */
    private fun reportUploadResult(result: UploadXlogResult) {
        // The position depends on isRetry, and a failure with an empty errorMsg is reported with
        // reason "-1".
        val position = if (isRetry) "button_retry" else "button_upload"
        val status = if (result.isSuccess) "success" else "fail"
        val reason = if (!result.isSuccess) {
            result.errorMsg.takeIf { it.hasText() } ?: "-1"
        } else null
        XlogStatReporter().reportResult(position, status, reason)
    }

    /**
     * 构建Yoli测试包pp设备信息
     */
    private fun getDeBugDeviceInfo(
        context: Context?,
        result: MutableList<Triple<Int, String, String?>>
    ): String? {
        // A null context gives an empty string, while a JSONException gives null.
        if (context == null) return ""
        val obj = JSONObject()
        return try {
            // Each result becomes "date:URL-or-message", joined with commas.
            obj.put(
                "xLogUrls",
                result.joinToString(",") { "${it.second}:${it.third}" }
            )
            obj.put("todayTime", System.currentTimeMillis())
            obj.put("imei", PhoneUtils.getIMEI(context))
            obj.put("uuid", AccountOpenIdProvider.getUuid())
            // Outside global regions, the ouid, ouid status and duid are left out.
            if (RegionUtil.isGlobal()) {
                obj.put("ouid", AccountOpenIdProvider.getOuid())
                obj.put("ouidStatus", AccountOpenIdProvider.getOuidStatus())
                obj.put("duid", AccountOpenIdProvider.getDuid())
            }
            obj.put("brand", DeviceUtil.getPhoneBrand(context))
            obj.put("model", DeviceCollectionUtil.getDeviceType())

            val osVersion = SystemFeature.getRomVersionText(context)
            // Building this string also records the OS version and network type through
            // CollectionHelper.
            CollectionHelper.insertRecord(DataType.DEVICE_SYSTEM_VERSION, osVersion)
            val netTypeName = NetworkUtils.getNetTypeName(context)
            CollectionHelper.insertRecord(DataType.DEVICE_CONNECT, netTypeName)
            obj.put("osVersion", osVersion)

            obj.put("romVersion", Build.DISPLAY)
            obj.put("androidVersion", Build.VERSION.RELEASE)
            obj.put("appVersion", AppUtils.getVersionName(context))
            obj.put("appVersioncode", AppUtils.getClientVersionCode(context))

            obj.put("networkId", netTypeName)
            obj.put("instantAppVersion", InstantAppHelper.getInstantAppVersion(context))
            obj.put("server_env", if (YoliEnvironment.isProduction()) "release" else "debug")
            obj.toString()
        } catch (e: JSONException) {
            YoliLog.error(TAG, "getDeviceInfo e=$e")
            null
        }
    }

    /** 构建Yoli正式包pp设备信息 */
    private fun getReleaseDeviceInfo(
        context: Context?,
        result: MutableList<Triple<Int, String, String?>>
    ): String? {
        // Same null handling as the debug builder: empty string for a null context, null on a
        // JSONException.
        if (context == null) return ""
        val obj = JSONObject()
        return try {
            // The value is one plain string: the entries are wrapped in braces, and each date and
            // URL is surrounded by literal /" sequences.
            obj.put(
                "xLogUrls",
                result.joinToString(",", "{", "}") { "/\" ${it.second} /\":/\" ${it.third} /\" " }
            )
            obj.put("xLogAddress", StoragePaths.yoliVideoDirPath)
            obj.put("deviceId", getDeviceId(context))
            obj.put("appVersion", AppUtils.getVersionName(context))
            obj.put(
                "todayTime",
                SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date())
            )
            obj.toString()
        } catch (e: JSONException) {
            YoliLog.error(TAG, "getDeviceInfo e=$e")
            null
        }
    }
}
