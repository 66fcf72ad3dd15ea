/*
 * Small helpers for the selected-film cards: a start index for a looping list, issue-number
 * formatting, a tag line joined with " / ", and the check for which status values get the
 * recommendation suffix. The report manager uses formatAheadZero and isShowRecommendInWeek
 * together to build the issue title it sends.
 */
package com.heytap.yoli.utils

import android.content.Context
import com.heytap.yoli.data.entity.SelectedFilmCardEntity

object SelectedFilmHelper {

    private const val NUMBER_NINE = 9

    const val MAX_LOOPER_COUNT = 5000

    /**
     * 默认选中从2500起第一个能被step整除的位置（再加上偏移），从而让用户尽可能的滑不到底
     */
    @JvmStatic
    fun getSFStartItemIndex(step: Int, listDataSize: Int): Int {
        // A step of 0 would make pos % step divide by zero, so 0 is returned first.
        if (step == 0) return 0
        // Example: step 3 and listDataSize 4 start at 2500. 2500 % 3 is 1, so pos climbs to 2502,
        // then adds 4 for 2506. Both branches add listDataSize.
        var pos = MAX_LOOPER_COUNT / 2
        if (pos % step != 0) {
            while (pos % step != 0) {
                pos++
            }
            pos += listDataSize
        } else {
            pos += listDataSize
        }

        return pos
    }

    /**
     * 小于10补位
     * 比如: 1 变成 01 返回，10变成10
     *
     * @param issue 精选集的期数
     * @return String类型的issue信息
     */
    fun formatAheadZero(issue: Long): String {
        // Values up to 9 get one leading zero, so 0 becomes "00" and 10 stays "10".
        return if (issue > NUMBER_NINE) "$issue" else "0$issue"
    }

    /**
     * 用string资源格式化期数文案。
     *
     * @param issue 精选集的期数
     * @param context 需要上下文从资源读取文本内容。
     * @return 格式化后的期数文案
     */
    fun formatAheadZeroWithIssue(issue: Long, context: Context): String {
        // The issue is narrowed to Int to fill the format argument of the string resource.
        return context.resources.getString(2131887147, issue.toInt())
    }

    /**
     * e.g. 喜剧 / 台湾 / 2013
     */
    fun getTags(entity: SelectedFilmCardEntity): String {
        val tags = StringBuilder("")
        // Each part is skipped when empty. An empty tag with a non-empty area gives a result that
        // starts with " / ".
        if (entity.tag.isNotEmpty()) {
            tags.append(entity.tag)
        }

        if (entity.area.isNotEmpty()) {
            tags.append(" / ")
            tags.append(entity.area)
        }

        if (entity.year.isNotEmpty()) {
            tags.append(" / ")
            tags.append(entity.year)
        }
        return tags.toString()
    }

    /**
     * 是否要在期数后面显示本期推荐，当需要显示的时候才在期数后面显示
     *
     * @param state 收费类型。
     * @return Boolean类型的issue信息，true-需要显示本期推荐，false-不需要显示本期推荐
     */
    fun isShowRecommendInWeek(state: Int): Boolean {
        // Only statuses 1 and 2 qualify. The report manager tags these as "limitFree" and
        // "suggest".
        return (state == 2
                || state == 1)
    }
}
