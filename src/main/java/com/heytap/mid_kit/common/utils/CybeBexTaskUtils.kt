/*
 * Persists VIP task state as JSON in SpManager files: the current task with its activity, one
 * activity rule per VIP type, and per-type files whose keys are serialized TaskEntityKey values.
 * refreshCurrentTaskInfo writes the current task first and then the rule for its VIP type.
 * getCurrentTaskInfo and getCurrentTaskVipType read that task back. getLocalTaskListById reads a
 * per-type file and, through clearTaskState, wipes both per-type files once a stored key belongs
 * to another activity or period. The media fragment VIP type lives only in memory, and a boolean
 * in the receive file records whether the pop was shown.
 */
package com.heytap.mid_kit.common.utils

import app.log4.YoliLog
import com.heytap.common.json.JsonUnified
import com.heytap.mid_kit.common.bean.CurrentTaskInfo
import com.heytap.mid_kit.common.bean.RuleInfo
import com.heytap.mid_kit.common.bean.TaskEntityKey
import com.heytap.mid_kit.common.bean.TaskListForVipEntity
import com.heytap.yoli.commoninterface.longvideo.bean.ActivityInfoBean
import com.heytap.yoli.component.sp.SpManager

object CybeBexTaskUtils {

    const val TAG = "CybeBexTaskUtils"

    private const val KEY_CURRENT_TASK = "current_task"
    private const val KEY_CURRENT_RULE = "current_rule"
    private const val KEY_HEYTAP_RECEIVED_TASK = "heytap_received_task"
    private const val KEY_MONGO_RECEIVED_TASK = "mongo_received_task"
    private const val KEY_FIRST_NOT_OPEN = "first_not_open"


    const val TASK_FORVIP_RECEIVE_FILE = "task_forvip_receive_file"
    private const val TASK_FORVIP_HEYTAP_FILE = "task_forvip_heytap_file"
    private const val TASK_FORVIP_MONGO_FILE = "task_forvip_mongo_file"
    private const val TASK_FORVIP_CURRENT_TASK_FILE = "task_forvip_current_task"
    private const val TASK_FORVIP_HEYTAP_RULE_FILE = "task_forvip_heytap_rule_file"
    private const val TASK_FORVIP_MONGO_RULE_FILE = "task_forvip_mongo_rule_file"
    /**
     * Blanks the rule in both rule files, so getCurrentTaskRule returns null for either type
     * afterwards.
     */
    fun clearCurrentTaskRule() {
        SpManager.putString(TASK_FORVIP_MONGO_RULE_FILE, KEY_CURRENT_RULE, "")
        SpManager.putString(TASK_FORVIP_HEYTAP_RULE_FILE, KEY_CURRENT_RULE, "")
    }

    /**
     * Stamps the rule with the current time. Only "mongo_video_vip" goes to the mongo file; any
     * other or null type goes to the heytap file. A null rule is stored as an empty string.
     */
    private fun setCurrentTaskRule(vipType: String?, rule: String?) {
        val bean = RuleInfo(System.currentTimeMillis(), rule ?: "")
        if (vipType == "mongo_video_vip") {
            SpManager.putString(TASK_FORVIP_MONGO_RULE_FILE, KEY_CURRENT_RULE, JsonUnified.toJson(bean))
        } else {
            SpManager.putString(TASK_FORVIP_HEYTAP_RULE_FILE, KEY_CURRENT_RULE, JsonUnified.toJson(bean))
        }
    }

    /**
     * Chooses the file by the same test as setCurrentTaskRule and returns null when nothing or a
     * blank string is stored.
     */
    fun getCurrentTaskRule(vipType: String): RuleInfo? {
        val json = if (vipType == "mongo_video_vip") {
            SpManager.getString(TASK_FORVIP_MONGO_RULE_FILE, KEY_CURRENT_RULE, "")
        } else {
            SpManager.getString(TASK_FORVIP_HEYTAP_RULE_FILE, KEY_CURRENT_RULE, "")
        }
        return if (json.isNullOrEmpty()) null else JsonUnified.fromJson(json, RuleInfo::class.java)
    }

    fun clearTaskState() {
        YoliLog.debug(TAG, "clearTaskState")
        SpManager.clear6(getSpFileNameByVipType("video_vip"))
        SpManager.clear6(getSpFileNameByVipType("mongo_video_vip"))
    }

    /**
     * Only "video_vip" and "mongo_video_vip" have a task file; any other or null type yields an
     * empty name.
     */
    fun getSpFileNameByVipType(vipType: String?): String {
        return if (vipType == "video_vip") {
            TASK_FORVIP_HEYTAP_FILE
        } else if (vipType == "mongo_video_vip") {
            TASK_FORVIP_MONGO_FILE
        } else {
            ""
        }
    }

    fun getReceiveKeyValueByVipType(vipType: String?): String {
        return if (vipType == "video_vip") {
            KEY_HEYTAP_RECEIVED_TASK
        } else if (vipType == "mongo_video_vip") {
            KEY_MONGO_RECEIVED_TASK
        } else {
            ""
        }
    }

    /**
     * Returns the package names stored for the type, or null when an argument is null or empty,
     * the file has no keys, or any key belongs to another activity or period. Each new name is put
     * at the front, so keys with packages x, y, x in iteration order give [y, x].
     */
    fun getLocalTaskListById(activityId: String?, periodId: String?, vipType: String?): MutableList<String>? {
        if (activityId.isNullOrEmpty() || periodId.isNullOrEmpty() || vipType.isNullOrEmpty()) {
            return null
        }
        val keys = SpManager.getKeys(getSpFileNameByVipType(vipType))
        val result = mutableListOf<String>()
        if (keys == null || keys.isEmpty()) {
            return null
        }
        for (key in keys) {
            val fromLocal = JsonUnified.fromJson(key, TaskEntityKey::class.java)
            // a stored task from another activity or period invalidates the local state
            if (fromLocal != null && (activityId != fromLocal.activityId || periodId != fromLocal.periodId)) {
                clearTaskState()
                return null
            }
            if (!result.contains(fromLocal?.pkgName)) {
                result.add(0, fromLocal?.pkgName ?: "")
            }
        }
        return result
    }

    fun refreshCurrentTaskInfo(sid: String, taskListForVipEntity: TaskListForVipEntity, activityInfoBean: ActivityInfoBean) {
        val info = CurrentTaskInfo(sid, System.currentTimeMillis(), taskListForVipEntity, activityInfoBean)
        SpManager.putString(TASK_FORVIP_CURRENT_TASK_FILE, KEY_CURRENT_TASK, JsonUnified.toJson(info))
        setCurrentTaskRule(activityInfoBean.vipType, activityInfoBean.rule)
    }

    /**
     * A stored string that fails to parse is wiped, so later reads do not fail on it again, and
     * the caller gets null.
     */
    fun getCurrentTaskInfo(): CurrentTaskInfo? {
        val currentTaskJsonStr = SpManager.getString(TASK_FORVIP_CURRENT_TASK_FILE, KEY_CURRENT_TASK, "")
        return try {
            JsonUnified.fromJson(currentTaskJsonStr, CurrentTaskInfo::class.java)
        } catch (e: Exception) {
            clearCurrentTaskInfo()
            YoliLog.debug(TAG, "getCurrentTaskInfo error, clearTask")
            null
        }
    }

    fun clearCurrentTaskInfo() {
        SpManager.putString(TASK_FORVIP_CURRENT_TASK_FILE, KEY_CURRENT_TASK, "")
    }

    /**
     * Held only in this object's memory, so it starts empty again in a new process.
     */
    private var mediaFragmentVipType: String = ""

    fun setMediaFragmentVipType(vipType: String) {
        mediaFragmentVipType = vipType
    }

    fun getMediaFragmentVipType(): String {
        return mediaFragmentVipType
    }

    fun clearMediaFragmentVipType() {
        mediaFragmentVipType = ""
    }

    fun getCurrentTaskVipType(): String? {
        return getCurrentTaskInfo()?.activityInfoBean?.vipType
    }

    /**
     * False until refreshPop has stored true under KEY_FIRST_NOT_OPEN in the receive file.
     */
    fun hasShowPop(): Boolean {
        return SpManager.getBoolean(TASK_FORVIP_RECEIVE_FILE, KEY_FIRST_NOT_OPEN, false)
    }

    fun refreshPop() {
        SpManager.putBoolean(TASK_FORVIP_RECEIVE_FILE, KEY_FIRST_NOT_OPEN, true)
    }
}
