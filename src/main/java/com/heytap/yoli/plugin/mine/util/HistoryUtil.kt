package com.heytap.yoli.plugin.mine.util

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import com.heytap.common.utils.ConvertUtils

object HistoryUtil {
    private val margin: Int
    private val gap: Int
    private val mineHistoryCardWidth: Int
    private val itemHistoryCardWidth: Int

    init {
        // Pixel sizes are fixed the first time the object is used, so later density changes are
        // not picked up.
        margin = ConvertUtils.dp2px(16f)
        gap = ConvertUtils.dp2px(8f)
        mineHistoryCardWidth = ConvertUtils.dp2px(110f)
        itemHistoryCardWidth = ConvertUtils.dp2px(102f)
    }

    private fun findActivity(context: Context): Activity? {
        return when (context) {
            is Activity -> {
                context
            }
            is ContextWrapper -> {
                findActivity(context.baseContext)
            }
            else -> {
                null
            }
        }
    }

    /**
     * Cards that fit after both margins, plus one partly visible card. For example, at 2.0 density
     * and width 1080: (1080-64)/(204+16)+1 = 5.
     */
    fun calItemHistoryCardShowMaxSize(width: Int): Int {
        return (width - margin * 2) / (itemHistoryCardWidth + gap) + 1
    }

    fun calMineHistoryCardShowMaxSize(width: Int): Int {
        // Uses four margins, so the mine page reserves twice the side spacing of the item list.
        return (width - margin * 4) / (mineHistoryCardWidth + gap) + 1
    }
}
