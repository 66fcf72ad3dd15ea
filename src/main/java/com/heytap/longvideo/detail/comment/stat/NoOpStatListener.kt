/*
 * Satisfies EventReporter with a report method that ignores every argument.
 */
package com.heytap.longvideo.detail.comment.stat

import android.content.Context
import app.event4.EventReporter

/**
 * 空实现的统计上报器，不上报任何数据.
 */
class NoOpStatListener : EventReporter {
    override fun report(context: Context, type: Int, category: String, name: String, extras: Map<String, String>) {
    }
}
