/*
 * Holds one recommended long-video item from a task list and exposes it through DataItem, giving
 * its id as the unique key and a fixed long-video view type.
 */
package com.heytap.mid_kit.common.bean

import app.ad2.DataItem
import com.heytap.mid_kit.common.constants.TaskFilmContentType

data class TaskListRecommendationEntity(
    val id: String,
    val contentType: String,
    val contentTypeName: String,
    val deepLink: String,
    val featureType: Int,
    val horizontalIcon: String,//横版背景图
    val linkType: Int,
    val linkValue: String,
    val payStatus: Int,//付费状态
    val score: String,
    val source: String,
    val verticalIcon: String,//竖版背景图
    val vipType: Int,
    val subTitle: String,
    val markCodeUrl: String,
    val validEpisode: Int,
    @get:JvmName("titleValue") val title: String,//标题
) : DataItem {
    /**
     * The property getter is renamed to titleValue on the JVM, so this override can supply
     * getTitle without a signature clash.
     */
    override fun getTitle(): String = title

    /**
     * @return String 返回DataItem的唯一值，使用id
     */
    override fun getItemID(): String {
        return id
    }

    /**
     * @return Int 长视频类型的ViewType
     */
    override fun getViewType(): Int {
        return TaskFilmContentType.LONG_VIDEO_TYPE.type
    }
}
