/*
 * Room entity that records, for each dialog, how many times it was shown and when it may show
 * next.
 */
package com.heytap.yoli.commoninterface.dialogconfig.bean

import androidx.room.Entity
import androidx.room.PrimaryKey

import java.io.Serializable

@Entity(tableName = "show_dialog_info")
class ShownDialogInfo(@PrimaryKey(autoGenerate = true)
                      var activityId: Int,//dialog popupId,定一条活动也就是一个弹窗这个值唯一

                      var showTimes: Int,
                      var nextShowTime: Int): Serializable {

    /**
     * 下次弹窗时间是否已经到了
     */
    val isNextShowTimeValid: Boolean
        get() {
            // nextShowTime is compared in epoch seconds, so a value of 0 makes this always true.
            return System.currentTimeMillis() / 1000 > nextShowTime
        }
}
