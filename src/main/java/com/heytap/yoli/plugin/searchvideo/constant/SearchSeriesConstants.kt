package com.heytap.yoli.plugin.searchvideo.constant

/**
 * <pre>
 *      desc   : search series page 相关常量
 * </pre>
 */
object SearchSeriesConstants {

    // 系列卡code
    var CODE = "code"

    // 系列卡顶部标题
    var TITLE = "title"

    // 当前tab的index
    var PAGE_INDEX = "page_index"

    // 埋点信息
    var TYPE = "type"
}
