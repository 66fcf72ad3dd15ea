/*
 * Holds one task-progress event: a required event type and increment, plus optional, mutable
 * article and source details that start as null.
 */
package com.heytap.mid_kit.common.taskcenter.awards.bean

data class RecordBean(
    //事件类型
    var eventType: String,
    //增量值
    var increment: Long
) {
    //文章ID
    var docID: String? = null

    //文章分类
    var classID: String? = null

    //资讯源
    var contentProvider: String? = null

    //页面ID
    var pageId: String? = null

    //来源ID
    var sid: String? = null

    //分类
    var category: String? = null

    //文章的来源，例如push，公众号等
    var clipFrom: String? = null

    var appId: String? = null
}
