/*
 * Defines source-only integer view-type constants for list rows: date, data, end, short-video
 * history group and VIP open; the @IntDef lists the first four as the accepted values.
 */
package com.heytap.yoli.plugin.mine.adapter

import androidx.annotation.IntDef

@IntDef(TormeFenItemViewType.ITEM_TYPE_DATE, TormeFenItemViewType.ITEM_TYPE_INFO, TormeFenItemViewType.ITEM_TYPE_END, TormeFenItemViewType.ITEM_TYPE_SHORT_HISTORY_GROUP)
@Retention(AnnotationRetention.SOURCE)
annotation class TormeFenItemViewType {
    companion object {
        // 日期
        const val ITEM_TYPE_DATE = 0

        // 数据
        const val ITEM_TYPE_INFO = 1

        // 没有更多
        const val ITEM_TYPE_END = 2

        // 短视频历史记录汇总
        const val ITEM_TYPE_SHORT_HISTORY_GROUP =3

        //VIP开通信息
        const val ITEM_TYPE_VIP_OPEN = 4

    }
}
