/*
 * Display fields for one message user, built by MessageBean.getUserData; status 1 is set only for
 * a user with a non-empty id.
 */
package com.heytap.yoli.mine.information.viewmodel.bean

import androidx.annotation.Keep

@Keep
data class UserData(
        var userId:String = "",
        var name:String = "",
        var avatar:String = "",
        var source:String = "",
        /**
         * 0 不可点击
         * 1 可点击
         */
        var status:Int = 0)
