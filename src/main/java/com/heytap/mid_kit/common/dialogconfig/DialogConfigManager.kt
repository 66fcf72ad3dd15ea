/*
 * Keeps the dialog configs fetched from the server and decides which one may pop up at a given
 * position, along with the daily count and per-dialog show history that limit it. saveDialogConfig
 * is the entry point. It merges the nine config groups, sorts them by priority, loads stored show
 * records for their ids and drops dialogs that are exhausted. getMatchPopDialogInfo then walks
 * that list and returns the first match. registerShownDialog records a display: it updates the
 * in-memory record, persists it in the background, bumps the daily counter and removes a dialog
 * once it reaches its limit. The list, the record map and currentDialogConfig are shared state,
 * guarded by synchronizing on this object.
 */
package com.heytap.mid_kit.common.dialogconfig

import androidx.annotation.WorkerThread

import app.common3.BuildFlags
import app.log4.YoliLog
import app.pref.PrefsHelper
import app.service.ServiceRouter

import com.heytap.common.json.JsonUnified
import com.heytap.config.business.DialogDisplayConfigManager
import com.heytap.longvideo.protocols.activity.position.PopPositionConfig
import com.heytap.longvideo.protocols.activity.position.SpecifyDialogTypeChannel
import com.heytap.longvideo.protocols.activity.position.SpecifyTypeProgramConfig
import com.heytap.yoli.commoninterface.dialogconfig.bean.BaseDialogConfig
import com.heytap.yoli.commoninterface.dialogconfig.bean.DialogConfigRespData
import com.heytap.yoli.commoninterface.dialogconfig.bean.ShortCutNoticeViewConfig
import com.heytap.yoli.commoninterface.dialogconfig.bean.ShownDialogInfo
import com.heytap.yoli.commoninterface.dialogconfig.repo.ShownDialogInfoRepo
import com.heytap.yoli.commoninterface.shortcut.provide.connector.IShortcutService
import com.heytap.yoli.component.utils.DateUtils2

import java.util.Collections

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * The init block runs on first access to the object, so the stored daily count is loaded before
 * any other call.
 */
object DialogConfigManager {
    private const val TAG = "DialogConfig_DialogConfigManager"

    /**
     * Stays null until the first saveDialogConfig, so matching and registering before then find
     * nothing.
     */
    @Volatile
    private var dialogConfigList: MutableList<BaseDialogConfig>? = null
    internal val shownDialogRepo = ShownDialogInfoRepo()  //已展示弹窗信息存储
    /**
     * Keyed by dialog id; it is filled from the repository only for ids in the current list.
     */
    private val shownDialogMap = mutableMapOf<Int, ShownDialogInfo>()  //已展示弹窗信息

    //弹窗每日展示次数
    private var currentDayShownTimes: Int = 0
    /**
     * Set by registerShownDialog and cleared by unRegisterShownDialog; isSameShowingDialogPosition
     * reads it.
     */
    private var currentDialogConfig: BaseDialogConfig? = null  //当前正在显示的弹窗配置

    init {
        initShownDialogTimes()
    }

    private fun checkMergeDialogs(dialogInfoList: MutableList<BaseDialogConfig>, list: List<BaseDialogConfig>?) {
        if (!list.isNullOrEmpty()) {
            dialogInfoList.addAll(list)
        }
    }

    //匹配弹窗
    private fun getMatchDialogConfigs(positionConfig: PopPositionConfig): BaseDialogConfig? {
        YoliLog.info(TAG, "getMatchDialogConfigs():the enter  positionConfig is: %s", JsonUnified.toJson(positionConfig))
        // The list is sorted by descending priority, so the first dialog that passes every check
        // is the best one. The inline forEach lets the return inside it leave the whole method
        // while still holding the lock.
        synchronized(this) { dialogConfigList?.forEach { dialogInfo ->
            val shownInfo = shownDialogMap[dialogInfo.id]
            //弹窗距离下次展示的间隔时间还未到则不展示弹窗（测试开关打开时跳过此检查）
            if (!PrefsHelper.isCloseDialogTimeLimit() && shownInfo != null && !shownInfo.isNextShowTimeValid) {
                // In other words, the dialog is skipped while its next show time has not yet come,
                // unless the test switch is on.
                return@forEach
            }
            if (dialogInfo.popPosition == null || dialogInfo.popPosition?.matchPopPosition(positionConfig) == false) {
                return@forEach
            }
            // Every ShortCutNoticeViewConfig counts as special here, so a shortcut dialog always
            // has to pass the shortcut service check. A non-shortcut dialog that matched through
            // exclusive channels or a specific program type is skipped.
            if (isSpecialTypePositionConfig(dialogInfo, positionConfig)) {
                if (dialogInfo is ShortCutNoticeViewConfig) {
                    val shortcutService = ServiceRouter.getService(IShortcutService::class.java)
                    //判断当前数据配置是否满足添加快捷方式的弹窗配置
                    if (!shortcutService.isHitShortcutConfig(dialogInfo, positionConfig)) {
                        return@forEach
                    }
                } else {
                    return@forEach
                }
            }
            return dialogInfo
        } }

        return null
    }


    private fun initDialogConfigList() {
        // An explicit iterator is used so entries can be removed in place while walking the list.
        dialogConfigList?.let {
            with(it.iterator()) {
                while (hasNext()) {
                    val dialogInfo = next()
                    if (dialogInfo.id == -1) {
                        remove()
                        continue
                    }
                    if (shownDialogMap.containsKey(dialogInfo.id)) {
                        val alreadyShowTimes = shownDialogMap[dialogInfo.id]?.showTimes ?: 0
                        // A null showLimit becomes Int.MAX_VALUE, so such dialogs are never
                        // pruned. With showTimes 3 and showLimit 3, the dialog is removed.
                        if (alreadyShowTimes >= (dialogInfo.showLimit ?: Int.MAX_VALUE)) {
                            remove()
                        }
                    }
                }
            }
        }
    }

    private fun initShownDialogMap() {
        val pkList = mutableListOf<Int>()
        dialogConfigList?.forEach {
            pkList.add(it.id)
        }
        if (pkList.isEmpty()) return
        // blockingGet waits on the repository, which is why the caller, saveDialogConfig, is
        // marked @WorkerThread.
        val result = shownDialogRepo.queryShownDialogInfos(pkList).blockingGet()
        // An empty query result leaves the old map untouched instead of clearing it.
        if (result.isNullOrEmpty()) return
        shownDialogMap.clear()
        result.forEach {
            shownDialogMap[it.activityId] = it
        }
    }

    private fun initShownDialogTimes() {
        // isShowDialogSameDate also records today's date, so on a new day the stored count is
        // ignored and the count starts at 0.
        currentDayShownTimes = if (isShowDialogSameDate()) {
            PrefsHelper.getShowDialogTimes()
        } else {
            0
        }
        YoliLog.info(TAG, "init currentDayShowTimes: $currentDayShownTimes")
    }


    /**
     * This check has a side effect. The first call on a new day stores today and returns false,
     * and later calls that day return true. Whichever of isDailyShowLimit or
     * updateAllDialogShowTimes runs first on a new day performs the reset.
     */
    private fun isShowDialogSameDate(): Boolean {
        val nowDate = PrefsHelper.getShowDialogTimeDate()
        val today = DateUtils2.formatDate(System.currentTimeMillis())
        if (nowDate != today) {
            PrefsHelper.saveShowDialogTimeDate(today)
            return false
        }
        return true
    }

    private fun isSpecialTypePositionConfig(dialogInfo: BaseDialogConfig, positionConfig: PopPositionConfig): Boolean {
        if (dialogInfo is ShortCutNoticeViewConfig) return true
        var isSpecialTypeConfig = false
        //根据channel匹配的规则，如果全是专属频道，才优先匹配
        if (dialogInfo.popPosition?.matchByChannelConfig(positionConfig) == true) {
            positionConfig.channelConfig?.lvChannels?.let { lvChannels ->
                isSpecialTypeConfig = lvChannels.all { channel ->
                    channel is SpecifyDialogTypeChannel
                }
            }
        }
        //根据program匹配的规则，如果命中了专属类型，才优先匹配
        else if (dialogInfo.popPosition?.programConfig?.programMatchType != 0 &&
            dialogInfo.popPosition?.matchByProgramConfig(positionConfig) == true
        ) {
            isSpecialTypeConfig = positionConfig.programConfig is SpecifyTypeProgramConfig
        }
        return isSpecialTypeConfig
    }

    @Synchronized
    private fun registerShownDialogInternal(activityId: Int?) {
        YoliLog.debug(TAG, "registerShownDialog:  activityId=$activityId")
        if (activityId == null) {
            return
        }
        val matchConfig = dialogConfigList?.find { it.id == activityId } ?: return
        currentDialogConfig = matchConfig
        // For example, hour mode with displayInterval 2 gives 7,200,000 ms, so the next show time
        // is (now + 7,200,000) / 1000 in epoch seconds.
        val playMilliSeconds = if (PrefsHelper.isDialogNoTimeLimit()) {
            0L
        } else {
            val interval = if (PrefsHelper.isDialogMinuteTimeLimit()) {
                60 * 1000L
            } else {
                60 * 60 * 1000L
            }
            // Interval is a Long, so multiplying by displayInterval stays in milliseconds without
            // wrapping, even for long hour-mode intervals.
            interval * matchConfig.displayInterval
        }

        val readyShowNextDate = (System.currentTimeMillis() + playMilliSeconds) / 1000
        // An existing record has its count incremented and its next time moved forward. A first
        // show creates a record with count 1.
        val activityShowTimes = shownDialogMap[activityId]?.let {
            it.showTimes = it.showTimes + 1
            it.nextShowTime = readyShowNextDate.toInt()
            it.showTimes
        } ?: run {
            shownDialogMap[activityId] = ShownDialogInfo(activityId, 1, readyShowNextDate.toInt())
            1
        }

        // The record is persisted before it may be removed from the map below. The stored count is
        // what lets initDialogConfigList prune this dialog again after the next save.
        shownDialogMap[activityId]?.let { updateShownDialogInfoCache(it) }

        matchConfig.showLimit?.let { showLimit ->
            if (activityShowTimes >= showLimit) {
                // removeDialogConfig synchronizes on the same object, so this reentrant call does
                // not block.
                currentDialogConfig?.let { removeDialogConfig(it) }
            }
            YoliLog.debug(
                TAG,
                "registerShownDialogInternal: activityId=$activityId, showLimit=$showLimit, activityShowTimes=$activityShowTimes"
            )
        }
    }

    //注销本次展示的弹窗
    fun unRegisterShownDialog(match: BaseDialogConfig?) {
        currentDialogConfig = null
    }

    //每日展示次数有限
    fun isDailyShowLimit(): Boolean {
        // When the test switch is on, the daily limit is never reported as reached.
        if (PrefsHelper.isCloseDialogTimeLimit()) {
            if (BuildFlags.isDebug) {
                YoliLog.debug(TAG, "Test Switch isOpen: isCloseDialogIntervelAndCountLimit = true")
            }
            return false
        }
        if (!isShowDialogSameDate()) {
            currentDayShownTimes = 0
            if (BuildFlags.isDebug) {
                YoliLog.debug(TAG, "isShowDialogSameDate = false")
            }
            return false
        }
        if (BuildFlags.isDebug) {
            YoliLog.error(
                TAG,
                "isDailyShowLimit: currentDayShownTimes=$currentDayShownTimes, dailyDisplayLimit=${DialogDisplayConfigManager.getDailyDisplayLimit()}"
            )
        }
        // The limit is reached once the count equals the configured daily limit. With limit 2 and
        // count 2, this returns true.
        return currentDayShownTimes >= DialogDisplayConfigManager.getDailyDisplayLimit()
    }

    @Synchronized
    private fun removeDialogConfig(dialogInfo: BaseDialogConfig) {
        dialogConfigList?.remove(dialogInfo)
        shownDialogMap.remove(dialogInfo.id)
    }

    //更新所有弹窗的展示次数
    private fun updateAllDialogShowTimes(match: BaseDialogConfig?) {
        // On a new day the count restarts at 1 whatever dailyLimit is. On the same day, only
        // dialogs with dailyLimit true add to it. The result is saved every time.
        if (!isShowDialogSameDate()) {
            currentDayShownTimes = 1
        } else if (match?.dailyLimit == true) {
            currentDayShownTimes++
        }
        PrefsHelper.saveShowDialogTimes(currentDayShownTimes)
    }

    /**
     * 判断推送弹窗是否能够显示
     * @return true 可以显示；false 不可以显示
     */
    fun canShowPushDialog(): Boolean {
        // A push dialog is blocked by the daily limit. Otherwise it is allowed if push has
        // priority or if no dialog matches the all-tab position.
        if (isDailyShowLimit()) return false
        return DialogDisplayConfigManager.isPushPriorityEnabled() || !hasAllTabsDialogConfig()
    }


    /**
     * 获取是否能够显示给到指定类型Tab的弹窗
     * @param popPositionConfig 弹窗的位置信息
     * @return 命中的弹窗类型配置
     */
    fun getMatchPopDialogInfo(popPositionConfig: PopPositionConfig): BaseDialogConfig? {
        // A position with none of the four sub-configs set never matches.
        if (popPositionConfig.channelConfig == null && popPositionConfig.liveConfig == null && popPositionConfig.programConfig == null && popPositionConfig.tabConfig == null) {
            return null
        }
        YoliLog.info(TAG, "start match positionConfig")
        val match = getMatchDialogConfigs(popPositionConfig)
        if (match == null) {
            if (BuildFlags.isDebug) {
                YoliLog.debug(
                    TAG,
                    "getMatchPopDialogInfo: no position match dialogConfig, position:%s",
                    JsonUnified.toJson(popPositionConfig)
                )
            }
        } else
            YoliLog.info(
                TAG,
                "getMatchPopDialogInfo: position match dialogConfig,\n position: %s;\n dialogInfo: %s",
                JsonUnified.toJson(popPositionConfig),
                JsonUnified.toJson(match)
            )
        return match
    }

    private fun hasAllTabsDialogConfig(): Boolean {
        //一个关键参数都没传，即获取全部Tab的弹窗
        val allTabPositionConfig = PopPositionConfig.newTabConfig()
        return getMatchPopDialogInfo(allTabPositionConfig) != null
    }

    // 在子线程中调用
    // Call this on a background thread (worker thread)
    @WorkerThread
    @Synchronized
    fun saveDialogConfig(data: DialogConfigRespData) {
        if (BuildFlags.isDebug) {
            YoliLog.debug(TAG, "saveDialogConfig")
        }
        // The list is cleared in place when it exists, so the reference is reused. Otherwise a
        // synchronized list is created.
        dialogConfigList?.clear() ?: run { dialogConfigList = Collections.synchronizedList(mutableListOf()) }
        dialogConfigList?.let {
            checkMergeDialogs(it, data.signVipDialogs)
            checkMergeDialogs(it, data.privaRiaDialogs)
            checkMergeDialogs(it, data.operationDialogConfigs)
            checkMergeDialogs(it, data.operationNoticeViewConfigs)
            checkMergeDialogs(it, data.privaRiaNoticeViewConfigs)
            checkMergeDialogs(it, data.lvAdTaskV2DialogConfigs)
            checkMergeDialogs(it, data.albumSubscribeConfigs)
            checkMergeDialogs(it, data.shortCutConfigs)
            checkMergeDialogs(it, data.taskForEpisodeDialogs)
        }
        // The sort is descending by priority. It is a stable sort, so dialogs with equal priority
        // keep the merge order of the groups above.
        dialogConfigList?.sortWith { o1, o2 -> o2.priority - o1.priority }
        // The map must be loaded first, because initDialogConfigList reads it to drop dialogs that
        // are already exhausted.
        initShownDialogMap()
        initDialogConfigList()
    }

    fun registerShownDialog(shownDialog: BaseDialogConfig?) {
        // The order matters: the per-dialog record is updated first, then the red-pocket time is
        // saved, then the daily count is updated.
        registerShownDialogInternal(shownDialog?.id)
        if (shownDialog?.isRedPocket == true) {
            PrefsHelper.saveRedPocketDialogShowTime()
        }
        updateAllDialogShowTimes(shownDialog)
    }

    @Synchronized
    fun discardDialogConfig(discardDialog: Int) {
        // An id that is not in the list is ignored.
        val discardInfo = dialogConfigList?.find { it.id == discardDialog } ?: return
        removeDialogConfig(discardInfo)
    }

    // 在协程中保存已展示的弹窗信息
    // Save the shown dialog info in a coroutine.
    private fun updateShownDialogInfoCache(shownDialogInfo: ShownDialogInfo) {
        // The save is fire-and-forget. The in-memory record passed here can still be changed by
        // later registrations.
        GlobalScope.launch {
            shownDialogRepo.saveShownDialogInfo(shownDialogInfo)
        }
    }

    fun isSameShowingDialogPosition(popPosition: PopPositionConfig): Boolean {
        // This returns false when no dialog is currently registered.
        return currentDialogConfig?.popPosition?.matchPopPosition(popPosition) == true
    }
}
