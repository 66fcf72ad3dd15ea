/*
 * Sends push-related statistics: each function builds a new StatReporter2, puts the same fixed
 * messageStyle with the given title and subtitle, and reports it under category "10010". The three
 * functions differ only in the event id passed to report.
 */
package com.heytap.taskForBenefits.domain.stat

import com.heytap.yoli.component.stat.StatReporter2

object TaskForBenefitStat {

    fun reportGetVideoPushOne(title: String, subTitle: String) {
        StatReporter2().let {
            it.put("messageStyle", "task_get_video")
            it.put("pushTitle", title)
            it.put("pushMsgExtend", subTitle)
            // Only this second argument to report tells the three pushes apart.
            it.report("10010", "23081011")
        }
    }

    fun reportGetVideoPushTwo(title: String, subTitle: String) {
        StatReporter2().let {
            it.put("messageStyle", "task_get_video")
            it.put("pushTitle", title)
            it.put("pushMsgExtend", subTitle)
            it.report("10010", "23081012")
        }
    }

    fun reportGetVideoPushThree(title: String, subTitle: String) {
        StatReporter2().let {
            it.put("messageStyle", "task_get_video")
            it.put("pushTitle", title)
            it.put("pushMsgExtend", subTitle)
            it.report("10010", "23081010")
        }
    }
}
