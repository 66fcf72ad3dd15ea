/*
 * Builds a FullFieldTaskData from a protobuf award task in two passes: first a direct copy of the
 * task fields, then extra values read from the JSON text in ext when it is non-empty. Numeric
 * fields that arrive as strings are parsed leniently. Two ext values can come from either of two
 * key names, so both key spellings fill the same bean fields.
 */
package com.heytap.mid_kit.common.network.parser

import android.text.TextUtils
import com.heytap.common.json.JsonUnified
import com.heytap.mid_kit.common.network.pb.PbAwardsResult
import com.heytap.yoli.commoninterface.award.viewmodel.bean.FullFieldTaskData

object AwardsParser {

    @JvmStatic
    fun parseFrom(input: PbAwardsResult.Task): FullFieldTaskData {
        val taskData = FullFieldTaskData()
        taskData.apply {
            id = input.id
            taskId = input.taskId
            title = input.title
            description = input.description
            icon = input.icon
            eventType = input.eventType
            condition = input.condition
            rewardType = input.rewardType
            credits = input.credits
            effectAt = input.effectAt
            expireAt = input.expireAt
            jumpType = input.jumpType
            deeplink = input.deeplink
            undoneText = input.undoneText
            doneText = input.doneText
            gotText = input.goText
            doneToast = input.doneToast
            // A null or non-integer string becomes 0, e.g. "12" gives 12 while "" or "abc" gives
            // 0; the next three fields follow the same rule.
            progress = input.progress?.toIntOrNull() ?: 0
            done = input.done?.toIntOrNull() ?: 0
            category = input.category?.toIntOrNull() ?: 0
            classTag = input.classTag?.toIntOrNull() ?: 0
            ext = input.ext
        }
        if (!TextUtils.isEmpty(input.ext)) {
            val jsonObject = JsonUnified.parseObject(input.ext)
            // A null parse result skips every ext-derived field, leaving them at the bean
            // defaults.
            jsonObject?.run {
                taskData.sid = getString("sid")
                getString("pkgName").let {
                    // An empty pkgName falls back to the pkg key.
                    taskData.pkgName = if (TextUtils.isEmpty(it)) {
                        getString("pkg")
                    } else {
                        it
                    }
                }
                taskData.appName = getString("appName")
                taskData.appId = getInt("appId")
                taskData.customType = getInt("custom_type")
                // awardRecallType is read only when callbackRewardType is absent as a key.
                taskData.callbackRewardType = if (containsKey("callbackRewardType")) {
                    getInt("callbackRewardType")
                } else {
                    getInt("awardRecallType")
                }
                getJsonArray("awardCount")?.run {
                    val data = IntArray(this.size)
                    for (i in 0 until this.size) {
                        data[i] = getInt(i)
                    }
                    taskData.awardCount = data
                }
            }
        }
        return taskData
    }
}
