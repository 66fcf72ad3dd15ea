
/*
 * Turns download states into report status strings, works out a task dialog's status, joins app
 * names with "&", and sends the task center's statistics events. Ad clicks and ad tracking go
 * through the ad stat helpers, and push events are built with a fresh StatReporter2 each time.
 * Task load, click, activation and status-change events are key/value maps sent through
 * FilmEventReportUtil under event group "10010", each with its own event id. All of these take the
 * page info from the dialog entity's taskStatEntity. reportTaskResult picks the load state and ad
 * type for the load event, and exposes the result ads only for type 1 tasks.
 */
package com.heytap.longvideo.cybebex.utils

import app.AppContextHolder
import app.statreport.FilmEventReportUtil
import app.task4.TaskDialogEntity
import com.heytap.common.ad.bean.AdListBean
import com.heytap.common.ad.bean.TrackInfo
import com.heytap.common.ad.market.bean.DownStatus
import com.heytap.common.ad.stat.AdStatUtil
import com.heytap.common.ad.tracking.reportTaskAdTrack as trackTaskAdTrack
import com.heytap.mid_kit.common.bean.TaskListForVipEntity
import com.heytap.mid_kit.common.stat_impl.GameStatUtils
import com.heytap.mid_kit.common.utils.CybeBexTaskUtils
import com.heytap.video.pb.pojo.common.AppInfoBean
import com.heytap.yoli.component.stat.StatReporter2
import com.heytap.yoli.component.stat.constants.StatisticsValue

/** The task center reports, called as CybeBexStatUtils.xxx by its users. */
object CybeBexStatUtils {

/**
 * done overrides every status. A status with no branch (for example PREPARE) returns lastStatus
 * unchanged, so the previous reported status carries over: PREPARE with lastStatus "pause" gives
 * "pause".
 */
fun resolveTaskStatus(
    status: DownStatus,
    lastStatus: String,
    done: Boolean = false
) = when {
    done -> {
        "done"
    }
    status == DownStatus.RUNNING -> {
        "downloading"
    }
    status == DownStatus.PAUSED -> {
        "pause"
    }
    status == DownStatus.INSTALLING -> {
        "installing"
    }
    status == DownStatus.INSTALLED -> {
        "access"
    }
    else -> {
        lastStatus
    }
}

/**
 * Not the same mapping as resolveTaskStatus: RUNNING gives "pause" here but "downloading" there.
 * INSTALLING and any other status without a branch give an empty string.
 */
fun getDownStatusText(status: DownStatus) = when (status) {
    DownStatus.PREPARE -> {
        "install"
    }
    DownStatus.RUNNING -> {
        "pause"
    }
    DownStatus.PAUSED -> {
        "continue"
    }
    DownStatus.INSTALLED -> {
        "access"
    }
    else -> {
        ""
    }
}

/**
 * The received check runs first, so a received gift reports "closed" even while a current task
 * exists. A null current task only leads to "not_started" when the gift is not received.
 */
fun getTaskDialogStatus(taskDialogEntity: TaskDialogEntity): String {
    val currentTaskInfo = CybeBexTaskUtils.getCurrentTaskInfo()
    val taskDialogEntityKey = buildTaskEntityKey(taskDialogEntity, null)
    val isReceived: Boolean =
        isGiftReceived(
            taskDialogEntityKey,
            false,
            taskDialogEntity.vipType
        )

    return if (isReceived) {
        // 已领取
        "closed"
    } else if (currentTaskInfo == null) {
        // 未开始
        "not_started"
    } else {
        // 任务中
        "in_progress"
    }
}

fun getAppNameList(taskListForVipEntity: TaskListForVipEntity): String {
    val adList = taskListForVipEntity.ads ?: return ""
    val str = StringBuilder()
    // Bounded by both showAppNum and the ad list size, so a zero or negative showAppNum yields an
    // empty string.
    for (i in 0 until taskListForVipEntity.showAppNum) {
        if (i >= adList.size) break
        // An ad without app or pkgName still adds an entry, with an empty package name passed to
        // getAppNameForPkg.
        val pkgName = adList[i].app?.pkgName ?: ""
        val appName = getAppNameForPkg(taskListForVipEntity, pkgName)
        str.append(appName)
        // No separator after whichever bound ends the loop: showAppNum 3 with two ads gives "A&B",
        // and showAppNum 2 with five ads also gives "A&B".
        if (i != taskListForVipEntity.showAppNum - 1 && i != adList.size - 1) {
            str.append("&")
        }
    }
    return str.toString()
}

//VIP卡片广告点击上报
fun reportVipCardAdClick(appInfo: AppInfoBean) {
    // The ad entity is built from appInfo with all ten extra string fields empty, then reported as
    // a click with the "packageAll" and "adVipCard" values.
    AdStatUtil.statAdvertClickByAdEntity(
        1,
        AdStatUtil.convertToAdEntity(
            appInfo,
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            ""
        ),
        "packageAll",
        "adVipCard",
        null
    )
}

/**
 * 任务广告监测上报
 * @param adList 广告列表
 * @param position 位置
 * @param type 要分发的 type
 */
fun reportTaskAdTrack(
    adList: List<TrackInfo>? = null,
    position: Int,
    type: Int
) {
    val context = AppContextHolder.getInstance().appContext
    // Type 3 selects tab id "6"; every other type uses "3".
    val tabID = if (3 == type) "6" else "3"
    // adList may be null and is forwarded as is; position is sent as its decimal string.
    trackTaskAdTrack(
        context,
        adList,
        type,
        "2",
        tabID,
        "$position",
        "1",
        "1",
        "2"
    )
}


/**
 * The four push reporters differ only in the event id. Each puts the fixed messageStyle
 * "task_get_vip" plus the given title and extension, then reports under group "10010".
 */
fun pushVipTaskPush23081013(pushTitle: String, pushMsgExtend: String) {
    val statReporter = StatReporter2()
    statReporter.put("messageStyle", "task_get_vip")
    statReporter.put("pushTitle", pushTitle)
    statReporter.put("pushMsgExtend", pushMsgExtend)
    statReporter.report("10010", "23081013")
}

fun pushVipTaskPush23081011(pushTitle: String, pushMsgExtend: String) {
    val statReporter = StatReporter2()
    statReporter.put("messageStyle", "task_get_vip")
    statReporter.put("pushTitle", pushTitle)
    statReporter.put("pushMsgExtend", pushMsgExtend)
    statReporter.report("10010", "23081011")
}

fun pushVipTaskPush23081012(pushTitle: String, pushMsgExtend: String) {
    val statReporter = StatReporter2()
    statReporter.put("messageStyle", "task_get_vip")
    statReporter.put("pushTitle", pushTitle)
    statReporter.put("pushMsgExtend", pushMsgExtend)
    statReporter.report("10010", "23081012")
}

fun pushVipTaskPush23081010(pushTitle: String, pushMsgExtend: String) {
    val statReporter = StatReporter2()
    statReporter.put("messageStyle", "task_get_vip")
    statReporter.put("pushTitle", pushTitle)
    statReporter.put("pushMsgExtend", pushMsgExtend)
    statReporter.report("10010", "23081010")
}


//预加载/已安装上报
fun reportTaskAdLoad(
    taskDialogEntity: TaskDialogEntity,
    adLoaded: Int = 0,
    adInstalled: Int = 0,
    loadState: String,
    adType: String = "download_activation",
    deeplink: String? = ""
) {
    // A null deeplink is stored as an empty string, so "deepUrl" is always present in the map.
    val map = HashMap<String, String>()
    map["strategyID"] = taskDialogEntity.activityId
    map["adType"] = adType
    map["adLoaded"] = adLoaded.toString()
    map["adInstalled"] = adInstalled.toString()
    map["loadState"] = loadState
    map["deepUrl"] = deeplink ?: ""
    val pageId = taskDialogEntity.taskStatEntity.sourcePageInfoEntity
    // The load event uses id 23081001 and takes the dialog entity's source page info as its page
    // argument.
    FilmEventReportUtil.reportCustomEvent(
        "10010",
        "23081001",
        map,
        pageId
    )
}

//点击上报
fun reportTaskAdClick(
    taskDialogEntity: TaskDialogEntity,
    clickPosition: String,
    clickAction: String,
    activationMode: StatisticsValue.CybeBex.ActivationMode,
    deeplink: String = ""
) {
    // The click event uses id 23081004 and records the activation mode by its value string.
    val map = HashMap<String, String>()
    map["strategyID"] = taskDialogEntity.activityId
    map["activationMode"] = activationMode.value
    map["clickPosition"] = clickPosition
    map["clickAction"] = clickAction
    map["deepUrl"] = deeplink
    val pageId = taskDialogEntity.taskStatEntity.sourcePageInfoEntity
    FilmEventReportUtil.reportCustomEvent(
        "10010",
        "23081004",
        map,
        pageId
    )
}

//激活上报
fun reportTaskActivation(
    taskDialogEntity: TaskDialogEntity,
    activationMode: StatisticsValue.CybeBex.ActivationMode,
    deeplink: String = ""
) {
    // The activation event uses id 23081009 and carries only strategy, activation mode and deep
    // link.
    val map = HashMap<String, String>()
    map["strategyID"] = taskDialogEntity.activityId
    map["activationMode"] = activationMode.value
    map["deepUrl"] = deeplink
    val pageId = taskDialogEntity.taskStatEntity.sourcePageInfoEntity
    FilmEventReportUtil.reportCustomEvent(
        "10010",
        "23081009",
        map,
        pageId
    )
}

// 任务状态发生变化
fun reportTaskStatusChange(
    taskDialogEntity: TaskDialogEntity,
    taskNo: Int,
    taskName: String,
    statusBefore: String,
    statusAfter: String,
    activationMode: StatisticsValue.CybeBex.ActivationMode,
    deeplink: String = ""
) {
    // The status-change event uses id 23081008; taskNo is sent as a string, and the before and
    // after statuses are passed through as given.
    val map = HashMap<String, String>()
    map["strategyID"] = taskDialogEntity.activityId
    map["noTask"] = taskNo.toString()
    map["taskName"] = taskName
    map["statusBefore"] = statusBefore
    map["statusAfter"] = statusAfter
    map["activationMode"] = activationMode.value
    map["deepUrl"] = deeplink
    val pageId = taskDialogEntity.taskStatEntity.sourcePageInfoEntity
    FilmEventReportUtil.reportCustomEvent(
        "10010",
        "23081008",
        map,
        pageId
    )
}

//任务结果上报
fun reportTaskResult(
    taskListForVipEntity: TaskListForVipEntity,
    taskDialogEntity: TaskDialogEntity,
    adLoaded: Int,
    adInstalled: Int,
    resultAdList: List<AdListBean>,
    deeplink: String = ""
) {
    // Reward tasks report "rewardedAdUnionTask"; all others report "download_activation".
    val adType =
        if (taskListForVipEntity.isRewardTask()) "rewardedAdUnionTask" else "download_activation"
    // Type 1 reports loadState "backup_ads" and then one "vip_task" exposure per result ad (none
    // if the list is empty). Any other type reports "success" with no exposures.
    if (taskListForVipEntity.type == 1) {
        reportTaskAdLoad(taskDialogEntity, adLoaded, adInstalled, "backup_ads", adType, deeplink)
        resultAdList.forEach {
            GameStatUtils.reportExpose(
                null,
                null,
                null,
                0,
                it.app,
                "vip_task",
                null,
                null,
                null
            )
        }
    } else {
        reportTaskAdLoad(taskDialogEntity, adLoaded, adInstalled, "success", adType, deeplink)
    }
}
}
