/*
 * Describes one serializable entry in a dynamic list. Its identity, link, text, icon, ordering and
 * time fields are fixed at construction, while click, avatar, unread and grouping state can be set
 * afterwards.
 */
package com.heytap.yoli.commoninterface.minetab.viewmodel.bean

import app.user.LatestUser
import java.io.Serializable

data class DynamicEntryInfo(
    val id: String,
    val url: String,
    val title: String,
    val description: String,
    val iconUrl: String,
    val order: Int = 0,
    val startTime: Long = 0,
    val endTime: Long = 0,
    val updateTime: Long = 0,
    var clicked: Int = 0,
    val directType: String? = "",
    val bannerStrategyID: String? = "",
) : Serializable {
    /**
     * 头像信息
     */
    var latestUsers: List<LatestUser>? = null

    /**
     * 未读数
     */
    var unreadMsgCount: Int = 0

    var moduleTitle: String = ""

    /**
     * Category and module type default to the my-service grouping unless reassigned.
     */
    var category:String = "myService"

    var moduleType:String = "my_service"
}
