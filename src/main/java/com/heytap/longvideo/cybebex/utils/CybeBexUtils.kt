/*
 * Keeps per-user progress for app-install VIP reward tasks in SharedPreferences and drives the
 * flow that claims the reward. Each task record is keyed by a JSON TaskEntityKey (user id,
 * activityId, periodId, package name), holds a JSON TaskEntityValue with its state, and lives in a
 * file chosen by vipType. Counting helpers read these records to decide whether the reward dialog
 * appears. startReceiveFlow posts the claim through CybeBexRepository and, on a result of 1, shows
 * the success panel and records the claim in "task_forvip_receive_file". Only then does
 * isGiftReceived suppress the dialog for that user, activity and period.
 */
package com.heytap.longvideo.cybebex.utils

import android.annotation.SuppressLint
import android.util.Pair
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import app.AppContextHolder
import app.common3.BuildFlags
import app.log4.YoliLog
import app.service.ServiceRouter
import app.task4.TaskDialogEntity
import app.task4.TaskEntityValue
import app.vip.task.VipActivationListener
import app.vip.task.VipPresenter
import com.heytap.browser.tools.util.AppUtils
import com.heytap.common.json.JsonUnified
import com.heytap.common.utils.toast.ToastEx
import com.heytap.longvideo.framework.pay.webservice.bean.PrivaRiaEntity
import com.heytap.longvideo.cybebex.R
import com.heytap.longvideo.cybebex.CybeBexSuccessPanel
import com.heytap.longvideo.cybebex.TaskNotificationManager
import com.heytap.longvideo.cybebex.constants.TaskProcess
import com.heytap.longvideo.cybebex.repository.CybeBexRepository
import com.heytap.mid_kit.common.bean.CurrentTaskInfo
import com.heytap.mid_kit.common.bean.TaskEntityKey
import com.heytap.mid_kit.common.bean.TaskListForVipEntity
import com.heytap.mid_kit.common.utils.CybeBexTaskUtils
import com.heytap.yoli.component.extendskt.hasText
import com.heytap.yoli.component.network.entity.ResultData
import com.heytap.yoli.component.sp.SpManager
import com.heytap.yoli.component.stat.constants.StatisticsValue
import com.heytap.yoli.component.uniformlogin.provide.connector.IUniformLoginService
import com.heytap.yoli.component.utils.DateUtils2
import com.heytap.yoli.component.utils.ResourceUtils
import com.heytap.yoli.component.view.panel.CustomBottomSheetDialogFragment
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

const val TAG = "CybeBexUtils"

/**
 * True only when the stored records for this activity and period exist and every distinct package
 * among them is complete; a null pair, meaning no records or records from another round, counts as
 * not complete.
 */
fun isAllTasksComplete(taskDialogEntity: TaskDialogEntity): Boolean {
    val pair = getTaskStatePair(taskDialogEntity.activityId, taskDialogEntity.periodId, taskDialogEntity.vipType)
    return pair != null && pair.first == pair.second
}

fun isVipStateComplete(vipType: String): Boolean {
    var complete: Boolean
    // Complete when the reward message's two counts match and the first is non-zero, so a pair of
    // 0 and 0 is not treated as done.
    RewardVideoTaskStore.getRewardMessage(vipType).apply {
        complete = this.first != 0 && this.first == this.second
    }
    return complete
}

fun isTaskStateEqual(
    activityId: String,
    periodId: String,
    pkgName: String?,
    vipType: String?,
    targetState: String
): Boolean {
    // A missing package cannot be looked up, so it never matches any state.
    if (pkgName == null) return false
    val tempKey = SpManager.getString(
        CybeBexTaskUtils.getSpFileNameByVipType(vipType),
        buildTaskKey(activityId, periodId, pkgName),
        ""
    )
    var equal = false
    // An absent or unparseable record leaves the result false rather than failing.
    if (!tempKey.isNullOrEmpty()) {
        JsonUnified.fromJson(tempKey, TaskEntityValue::class.java)?.let {
            equal = it.taskState == targetState
        }
    }
    return equal
}

fun showSuccessPanel(
    fragmentActivity: FragmentActivity,
    taskDialogEntity: TaskDialogEntity,
    vipType: String?,
    vipDays: Int?,
    vipPresenter: VipPresenter?
) {
    // When the panel is dismissed, the presenter shows the redeem result for this vipType.
    CustomBottomSheetDialogFragment().apply {
        setMainPanelFragment(CybeBexSuccessPanel(taskDialogEntity, vipType, vipDays))
        setOnDismissListener {
            onDialogDismiss(vipPresenter, taskDialogEntity)
        }
        show(fragmentActivity.supportFragmentManager, null)
    }
}

@SuppressLint("CheckResult")
fun receiveGift(
    activityId: String,
    iReceiveGift: VipActivationListener?,
    activationMode: StatisticsValue.CybeBex.ActivationMode,
    block: () -> Unit = {}
) {
    // The claim runs on the io scheduler and its result is handled on the main thread, so the
    // callback and block may touch UI.
    CybeBexRepository().fetchPrivaRia(HashMap<String, String>().apply {
        put("activityId", activityId)
        put("bizType", "lvAdTaskV2")
        put("f", "json")
        put("vipToken", "")
    }).subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe({ data: ResultData<PrivaRiaEntity> ->
            data.result?.result?.apply {
                // Only a result of exactly 1 is a success; block runs only in that case, after the
                // listener.
                if (this == 1) {
                    iReceiveGift?.onActivation(this, activationMode)
                    block()
                } else {
                    ToastEx.makeText(
                        AppContextHolder.getInstance().getAppContext(),
                        ResourceUtils.getString(R.string.task_forvip_gift_receive_failed),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            } ?: run {
                ToastEx.makeText(
                    AppContextHolder.getInstance().getAppContext(),
                    ResourceUtils.getString(R.string.task_forvip_gift_receive_failed),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }, {
            // Network or parse errors reach the listener as result 0, which createReceiveCallback
            // treats as a failure.
            iReceiveGift?.onActivation(0, activationMode)
        })
}

fun refreshTaskState(
    pkgName: String,
    activityId: String,
    periodId: String,
    vipType: String?,
    state: String
) {
    // Overwrites any earlier state for the same user, activity, period and package, because the
    // key is built from all four.
    SpManager.putString(
        CybeBexTaskUtils.getSpFileNameByVipType(vipType),
        buildTaskKey(activityId, periodId, pkgName),
        buildTaskStateJson(state)
    )
    if (BuildFlags.DEBUG) {
        YoliLog.debug(
            TAG,
            "refreshTaskState: pkgName$pkgName, activityId: $activityId, vipType:$vipType, taskState: $state"
        )
    }
}

fun CurrentTaskInfo?.clearTaskIfExpired() {
    val now = System.currentTimeMillis()
    // A null receiver or missing start time is checked as time 0 and passed to
    // DateUtils2.isExpired.
    if (DateUtils2.isExpired(now, this?.startTime ?: 0)) {
        clearTaskData()
    }
}

/**
 * The receiver is the reference timestamp; when it is null, 0 is used.
 */
fun Long?.clearVipStateIfExpired(vipType: String) {
    val now = System.currentTimeMillis()
    if (DateUtils2.isExpired(now, this ?: 0)) {
        RewardVideoTaskStore.resetRewardVideoTask(vipType)
        RewardVideoTaskStore.setRewardReceived(vipType, false)
    }
}

fun shouldShowDialog(
    taskDialogEntity: TaskDialogEntity,
    ignoreGiftReceivedStatus: Boolean,
    taskEntityKey: TaskEntityKey
): Boolean {
    val giftReceived = isGiftReceived(taskEntityKey, ignoreGiftReceivedStatus, taskDialogEntity.vipType)
    // The dialog is shown only for an unclaimed gift when either all install tasks are complete or
    // the reward video counts are complete.
    return !giftReceived && (isAllTasksComplete(taskDialogEntity) || isVipStateComplete(taskDialogEntity.vipType))
}

fun isGiftReceived(
    taskEntityKey: TaskEntityKey,
    ignoreGiftReceivedStatus: Boolean,
    vipType: String
): Boolean {
    // Setting ignoreGiftReceivedStatus forces the gift to read as unclaimed, whatever is stored.
    if (ignoreGiftReceivedStatus) return false

    val tempKey = SpManager.getString(
        "task_forvip_receive_file",
        CybeBexTaskUtils.getReceiveKeyValueByVipType(vipType),
        ""
    )
    if (tempKey.isNullOrEmpty()) return false

    val receivedTaskKey = JsonUnified.fromJson(tempKey, TaskEntityKey::class.java)
    // Package name is not compared, so a claim saved with an empty package still matches any
    // package for the same user, activity and period.
    return taskEntityKey.userId == receivedTaskKey?.userId &&
            taskEntityKey.activityId == receivedTaskKey?.activityId &&
            taskEntityKey.periodId == receivedTaskKey?.periodId
}

fun startReceiveFlow(
    fragmentActivity: FragmentActivity,
    taskDialogEntity: TaskDialogEntity,
    vipPresenter: VipPresenter?,
    activationMode: StatisticsValue.CybeBex.ActivationMode,
    deeplink: String = "",
    block: () -> Unit = {},
    isCheckVipPrivilege: Boolean = false
): Boolean {
    // The key has an empty package name and the current user's id; it is what the success callback
    // stores as the claimed record.
    val taskEntityKey = buildTaskEntityKey(taskDialogEntity, null)
    receiveGift(
        taskDialogEntity.activityId,
        createReceiveCallback(
            fragmentActivity,
            taskDialogEntity,
            vipPresenter,
            taskEntityKey,
            deeplink,
            isCheckVipPrivilege
        ),
        activationMode,
        block
    )
    // Returns true as soon as the request is started, before the claim result is known.
    return true
}

fun clearVipStates() {
    val vipTypes = listOf(
        "mongo_video_vip",
        "video_vip"
    )
    // Resets both known VIP types; any other vipType is left unchanged.
    vipTypes.forEach {
        RewardVideoTaskStore.resetRewardVideoTask(it)
        RewardVideoTaskStore.setRewardReceived(it, false)
    }
}

fun clearTaskData() {
    CybeBexTaskUtils.clearCurrentTaskInfo()
    CybeBexTaskUtils.clearTaskState()
    TaskNotificationManager.cancelNotification()
}

/**
 * Uses the logged-in uid, so the same task for another user gets a separate record.
 */
fun buildTaskKey(activityId: String, periodId: String, pkgName: String): String {
    return JsonUnified.toJson(
        TaskEntityKey(
            ServiceRouter.getService(IUniformLoginService::class.java).uid,
            activityId, periodId, pkgName
        )
    )
}

fun getAppNameForPkg(
    taskListForVipEntity: TaskListForVipEntity,
    pkgName: String
): String? {
    // Returns the first matching ad's app name, or null when no ad or no ads list matches.
    taskListForVipEntity.ads?.forEach {
        if (it.app.pkgName == pkgName) {
            return it.app.appName
        }
    }
    return null
}

fun getInstallStatePair(
    activityId: String?,
    periodId: String?,
    vipType: String?
): Pair<List<String>, List<String>>? {
    if (activityId == null || periodId == null || vipType == null) return null

    val installedApps = arrayListOf<String>()
    CybeBexTaskUtils.getLocalTaskListById(activityId, periodId, vipType)?.let { pkgNames ->
        if (pkgNames.isEmpty()) return null
        // A package counts when it is installed now or its stored state is "complete", so an app
        // uninstalled after completion still counts.
        pkgNames.forEach { pkgName ->
            if (AppUtils.isApkInstalled(AppContextHolder.getInstance().getAppContext(), pkgName) ||
                isTaskStateEqual(
                    activityId,
                    periodId,
                    pkgName,
                    vipType,
                    "complete"
                )
            ) {
                installedApps.add(pkgName)
            }
        }
        // First is the counted packages and second is all listed packages; for example, 2 of 3
        // gives lists of sizes 2 and 3.
        return installedApps.let { Pair<List<String>, List<String>>(it, pkgNames) }.also {
            if (BuildFlags.DEBUG) {
                YoliLog.debug(
                    TAG,
                    "getInstallStatePair: installedNum${it.first.size}, totalNum: ${it.second.size}"
                )
            }
        }
    } ?: run {
        return null
    }
}

fun getPendingPackages(
    activityId: String,
    periodId: String,
    vipType: String
): List<String> {
    val result = mutableListOf<String>()
    // Packages come from every stored record of this vipType, not only those of the given activity
    // and period.
    getPackageNames(vipType)?.forEach { pkg ->
        val installed = AppUtils.isApkInstalled(AppContextHolder.getInstance().getAppContext(), pkg)
        val isCompleted =
            isTaskStateEqual(activityId, periodId, pkg, vipType, "complete")
        // Keeps apps that are installed but not yet marked complete, i.e. those still waiting for
        // their task to be credited.
        if (installed && !isCompleted) {
            result.add(pkg)
        }
    }
    return result
}

fun formatRuleText(rule: String): String {
    val dotSplit = "\\d(\\.)"
    val centerDotSplit = "•"
    // A middle dot anywhere in the rule switches the content split from numbered items to bullets.
    val enableCenterDotSplit = containsChar(rule, '•')
    val splitLeg = if (enableCenterDotSplit) centerDotSplit else dotSplit
    // Splits only at the first full-width colon: the text before it is the title and the rest is
    // the content.
    val validTitleList = rule.split("：".toRegex(), limit = 2).toTypedArray()
    // In numbered mode, each digit followed by a dot is removed and acts as a separator; for
    // example, "1.foo2.bar" splits into "", "foo" and "bar".
    val validContentList = validTitleList[1].split(splitLeg.toRegex(), limit = 0).toTypedArray()
    val result = StringBuilder()
    result.append(validTitleList[0] + "：\n")
    if (enableCenterDotSplit) {
        for (str in validContentList) {
            val processedStr = str.trim()
            if (processedStr.isNotEmpty()) {
                result.append("  •  " + processedStr + "\n")
            }
        }
    } else {
        // Items are renumbered from their split index, so the empty first piece is dropped and
        // "Rules：1.foo2.bar" becomes "Rules：\n1.foo\n2.bar", with no newline after the last item.
        for ((index, str: String) in validContentList.withIndex()) {
            var processedStr = "$index.$str\n"
            if (index == validContentList.size - 1) {
                processedStr = "$index.$str"
            }
            if (str.hasText()) {
                result.append(processedStr)
            }
        }
    }
    return result.toString()
}

fun getOtherVipPackages(vipType: String): List<String>? {
    // Returns the packages stored under the other VIP type, and null for any other value.
    return when (vipType) {
        "video_vip" -> getPackageNames("mongo_video_vip")
        "mongo_video_vip" -> getPackageNames("video_vip")
        else -> null
    }
}

fun buildTaskEntityKey(
    taskDialogEntity: TaskDialogEntity,
    pkgName: String?
): TaskEntityKey = TaskEntityKey(
    ServiceRouter.getService(IUniformLoginService::class.java).uid,
    taskDialogEntity.activityId,
    taskDialogEntity.periodId,
    pkgName ?: ""
)

fun getCurrentDeeplink(): String? {
    // Null when there is no current task info.
    return CybeBexTaskUtils.getCurrentTaskInfo()?.run {
        buildFullScreenDeeplink(activityInfoBean.vipType)
    }
}

fun buildFullScreenDeeplink(vipType: String): String {
    // The deeplink always reports the PUSH_CLICK activation mode.
    return "${"yoli://yoli.com/CybeBex/fullScreen"}?vipType=${vipType}&activationMode=${StatisticsValue.CybeBex.ActivationMode.PUSH_CLICK.value}"
}

fun getPackageNames(vipType: String): List<String>? {
    val periodTaskDBKeys = SpManager.getKeys(CybeBexTaskUtils.getSpFileNameByVipType(vipType))
    if (periodTaskDBKeys.isNullOrEmpty()) return null

    val list = arrayListOf<String>()
    for (entry in periodTaskDBKeys) {
        // A key that does not parse gives an empty package name instead of being skipped.
        val tempKey = JsonUnified.fromJson(entry, TaskEntityKey::class.java)
        val pkgName = tempKey?.pkgName ?: ""
        // Inserting at index 0 returns the names in the reverse of the order the keys were read.
        list.add(0, pkgName)
    }
    return list
}

fun getTaskStatePair(activityId: String?, periodId: String?, vipType: String?): Pair<Int, Int>? {
    if (activityId == null || periodId == null || vipType == null) {
        return null
    }
    val spFileName = CybeBexTaskUtils.getSpFileNameByVipType(vipType)
    // An empty file name is not looked up, and the method returns null.
    val periodTaskDBKeys = if (spFileName.isEmpty()) null else SpManager.getKeys(spFileName)
    if (periodTaskDBKeys.isNullOrEmpty()) return null

    var completeNum = 0
    val validPkgList = LinkedHashSet<String>()
    for (entry in periodTaskDBKeys) {
        val tempKey = JsonUnified.fromJson(entry, TaskEntityKey::class.java)
        // Entries whose key is not task JSON are ignored and do not count toward the total.
        if (tempKey == null) {
            continue
        }
        // A single record from another activity or period clears all stored task state and returns
        // null, so counts never mix rounds.
        if (activityId != tempKey.activityId || periodId != tempKey.periodId) {
            // 如果当轮活动id 跟 userdefaults 数据id 不一样则清理用户任务数据
            CybeBexTaskUtils.clearTaskState()
            return null
        }
        val tempValue = SpManager.getString(spFileName, entry, "")
        val entityValue = JsonUnified.fromJson(tempValue, TaskEntityValue::class.java)
        // Each package counts once, judged by its first record: for keys A(complete), B(pending),
        // A(complete) the pair is (1, 2).
        if (!validPkgList.contains(tempKey.pkgName) && "complete" == entityValue?.taskState) {
            completeNum++
        }
        validPkgList.add(tempKey.pkgName)
    }
    return Pair(completeNum, validPkgList.size).let { pair ->
        if (BuildFlags.DEBUG) {
            YoliLog.debug(
                TAG,
                "getTaskStatePair: completeNum${pair.first}, totalNum: ${pair.second}"
            )
        }
        pair
    }
}

fun buildTaskStateJson(state: String): String {
    return JsonUnified.toJson(TaskEntityValue(state))
}

fun getTaskProcess(pair: Pair<Int, Int>): TaskProcess =
    (pair.first * 1f / pair.second).let {
        when {
            it >= 0 && it < 0.5 -> TaskProcess.TASK_PROCESS_BEHIND_HALF
            it >= 0.5 && it < 1 -> TaskProcess.TASK_PROCESS_OVER_HALF
            it == 1f -> TaskProcess.TASK_PROCESS_COMPLETE
            else -> TaskProcess.TASK_PROCESS_START
        }
    }

/**
 * Any vipType other than the two known ones, including null, gets the standard video VIP title.
 */
fun getVipTitle(vipType: String?): String = when (vipType) {
    "video_vip" -> ResourceUtils.getString(R.string.task_forvip_privileges_card_video_vip)
    "mongo_video_vip" -> ResourceUtils.getString(R.string.task_forvip_privileges_card_video_svip)
    else -> ResourceUtils.getString(R.string.task_forvip_privileges_card_video_vip)
}

private fun onDialogDismiss(
    vipPresenter: VipPresenter?,
    taskDialogEntity: TaskDialogEntity
) {
    vipPresenter?.showRedeemResult(true, taskDialogEntity.vipType)
}

fun containsChar(input: String, char: Char): Boolean {
    return input.contains(char)
}

fun createReceiveCallback(
    fragmentActivity: FragmentActivity,
    taskDialogEntity: TaskDialogEntity,
    vipPresenter: VipPresenter?,
    taskEntityKey: TaskEntityKey,
    deeplink: String = "",
    isCheckVipPrivilege: Boolean = false,
): VipActivationListener = object : VipActivationListener {
    override fun onActivation(
        result: Int?,
        activationMode: StatisticsValue.CybeBex.ActivationMode
    ) {
        // Both null and 0, including the 0 sent on request errors, show the failure toast.
        if (result != 1) {
            ToastEx.makeText(
                AppContextHolder.getInstance().getAppContext(),
                ResourceUtils.getString(R.string.task_forvip_gift_receive_failed),
                Toast.LENGTH_SHORT
            ).show()
        } else {
            //领取成功后，打开弹窗
            showSuccessPanel(
                fragmentActivity,
                taskDialogEntity,
                taskDialogEntity.vipType,
                taskDialogEntity.vipDays,
                vipPresenter
            )
            //帮用户领取任务后，把领取的任务id写入 sharedpreferences 里面
            SpManager.putString(
                "task_forvip_receive_file",
                CybeBexTaskUtils.getReceiveKeyValueByVipType(taskDialogEntity.vipType),
                JsonUnified.toJson(taskEntityKey)
            )
            vipPresenter?.presentVipSuccess(taskDialogEntity.vipType, isCheckVipPrivilege)
            CybeBexStatUtils.reportTaskActivation(taskDialogEntity, activationMode, deeplink)
        }
    }
}
