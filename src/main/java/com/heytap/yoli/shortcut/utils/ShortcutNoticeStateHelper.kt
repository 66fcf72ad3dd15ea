/*
 * Decides whether a shortcut-notice dialog config may be shown, and keeps a per-id record of
 * whether a shortcut was seen present or found missing. The records are stored as JSON in shared
 * preferences and also kept in an in-memory copy. Each foreground event after privacy agreement,
 * and each addShortcutInfo call, prunes and rewrites them under one mutex. isHitShortcutConfig
 * reads only the in-memory copy.
 */
package com.heytap.yoli.shortcut.utils

import android.app.Activity
import com.google.gson.reflect.TypeToken
import com.heytap.common.json.JsonUnified
import com.heytap.common.utils.TimeUtils
import com.heytap.longvideo.protocols.activity.position.PopPositionConfig
import com.heytap.longvideo.protocols.activity.position.SpecifyDialogTypeChannel
import com.heytap.longvideo.protocols.activity.position.SpecifyTypeProgramConfig
import com.heytap.yoli.commoninterface.dialogconfig.bean.BaseDialogConfig
import com.heytap.yoli.commoninterface.dialogconfig.bean.ShortCutNoticeViewConfig
import com.heytap.yoli.component.extendskt.hasText
import com.heytap.yoli.component.sp.SpManager
import com.heytap.yoli.shortcut.core.Shortcut
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import app.lifecycle3.AppStateListener
import app.log4.YoliLog
import app.pref.PrefsHelper

object ShortcutNoticeStateHelper : AppStateListener {
    private const val TAG = "ShortcutNoticeStateHelper"
    private const val EXPIRE_DAYS = 7
    /**
     * In-memory copy of the records. It stays null until the first refresh finds a non-empty list,
     * and isHitShortcutConfig reads it without taking the mutex.
     */
    private var cacheExistInfo: List<ShortcutExistInfo>? = null
    /**
     * Serializes read-modify-write of the records. It is not reentrant, so callers take the lock
     * and checkAndRefreshShortcutInfoCacheDaily must not take it again.
     */
    private val existInfoMutex = Mutex()

    fun isHitShortcutConfig(severDialogConfig: BaseDialogConfig, positionConfig: PopPositionConfig): Boolean {
        if (severDialogConfig !is ShortCutNoticeViewConfig) {
            return false
        }

        // A channel match requires every lvChannels entry to be a SpecifyDialogTypeChannel of type
        // 8. An empty list passes, because all() is true on an empty list.
        if (severDialogConfig.popPosition?.matchByChannelConfig(positionConfig) == true) {
            val channelConfig = positionConfig.channelConfig ?: return false
            val lvChannels = channelConfig.lvChannels ?: return false
            val allShortCutType = lvChannels.all {
                it is SpecifyDialogTypeChannel && it.dialogConfigType == 8
            }
            if (!allShortCutType) {
                return false
            }
        } else if (severDialogConfig.popPosition?.programConfig?.programMatchType != 0 && severDialogConfig.popPosition?.matchByProgramConfig(positionConfig) == true) {
            val programConfig = positionConfig.programConfig
            if (!(programConfig is SpecifyTypeProgramConfig && programConfig.dialogConfigType == 8)) {
                return false
            }
        }

        val id = severDialogConfig.id.toString()
        if (Shortcut.isShortcutExist(id)) {
            YoliLog.info(TAG, "isHitShortcutConfig false, isShortcutExit")
            return false
        }

        if (cacheExistInfo == null) {
            YoliLog.warn(TAG, "isHitShortcutConfig, cacheExistInfo is null")
        }

        // Any record for this id with existState false, updated within EXPIRE_DAYS, blocks the
        // dialog. A null cache blocks nothing.
        val isAllowPullShortcut = (cacheExistInfo ?: emptyList()).any {
            it.shortcutId == id && !it.existState && !TimeUtils.isOverDays(it.updateTime, EXPIRE_DAYS)
        }
        if (isAllowPullShortcut) {
            YoliLog.info(TAG, "isHitShortcutConfig false, isShortcutExistInfoValid")
            return false
        }

        return true
    }

    override fun onAppForeground(lastFocusedActivity: Activity, fromBackground: Boolean) {
        val privacy = PrefsHelper.getPrivacyAgreeVersion()
        if (privacy.isNullOrEmpty()) {
            YoliLog.info(TAG, "onAppForeground skip for Privacy is not allow")
            return
        }

        // Runs off the main thread, and holding the mutex keeps this refresh from interleaving
        // with addShortcutInfo.
        GlobalScope.launch { existInfoMutex.withLock { checkAndRefreshShortcutInfoCacheDaily() } }
    }

    // Nothing is refreshed when the app goes to the background.
    override fun onAppBackground(activity: Activity) {}

    data class ShortcutExistInfo(
        val shortcutId: String,
        val existState: Boolean,
        val updateTime: Long
    )

    const val DELAY_MS = 2000L

    /**
     * Appends a present-state record stamped with the current time to the stored list, then prunes
     * and persists the list inside the same locked section.
     */
    suspend fun addShortcutInfo(shortcutId: String) = existInfoMutex.withLock {
        val currentList = (getShortcutExistInfo() ?: emptyList()).toMutableList()
        currentList.add(ShortcutExistInfo(shortcutId, true, System.currentTimeMillis()))

        checkAndRefreshShortcutInfoCacheDaily(currentList)
    }

    private suspend fun checkAndRefreshShortcutInfoCacheDaily(list: List<ShortcutExistInfo>? = null) {
        withContext(Dispatchers.Default) {
            val tempList = list ?: getShortcutExistInfo()

            // Example: a record {a, true, t} whose shortcut no longer exists becomes {a, false,
            // now}. Once TimeUtils.isOverDays reports it over EXPIRE_DAYS, isExpired drops it and
            // id a no longer blocks the dialog.
            val newList = tempList?.filterNot {
                it.isExpired()
            }?.map {
                if (it.existState && !Shortcut.isShortcutExist(it.shortcutId)) {
                    ShortcutExistInfo(it.shortcutId, false, System.currentTimeMillis())
                } else {
                    it
                }
            }?.toList()

            // When pruning leaves nothing, storage keeps its old JSON. The cache takes the
            // unpruned list only if that list had entries.
            if (!newList.isNullOrEmpty()) {
                val json = JsonUnified.toJson(newList)
                YoliLog.info(TAG, "recordShortcutExistInfo, $json")

                SpManager.putString("activity_dialog_config", "shortcut_exist_info", json)
                cacheExistInfo = newList
            } else {
                YoliLog.info(TAG, "recordShortcutExistInfo, $tempList")
                if (!tempList.isNullOrEmpty()) {
                    // 刷新缓存
                    cacheExistInfo = tempList
                }
            }
        }
    }

    /**
     * Only records already marked missing can expire; present-state records are kept however old
     * they are.
     */
    private fun ShortcutExistInfo.isExpired(): Boolean {
        return !existState && TimeUtils.isOverDays(updateTime, EXPIRE_DAYS)
    }

    private suspend fun getShortcutExistInfo(): List<ShortcutExistInfo>? {
        return withContext(Dispatchers.IO) {
            val jsonStr = SpManager.getString("activity_dialog_config", "shortcut_exist_info", "")
            // An empty stored string and JSON that fails to parse both yield null, which callers
            // treat as no records.
            if (jsonStr.hasText()) {
                try {
                    JsonUnified.fromJson(jsonStr, object : TypeToken<List<ShortcutExistInfo>>() {}.type)
                } catch (throwable: Throwable) {
                    YoliLog.warn(TAG, "getShortcutExistInfo error:$throwable")
                    null
                }
            } else {
                null
            }
        }
    }
}
