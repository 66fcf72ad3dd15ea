/*
 * Holds the mutable UI state of the local video list: edit mode, sort and filter choices, list or
 * paged layout, column count and selection type. The defaults for the layout and for the
 * open-online card are read once when an instance is built. Later changes to those settings or to
 * the network are not picked up unless the field is reassigned.
 */
package com.oplus.localvideo.bean

import app.localvideo.LocalVideoListSwitch
import app.pref.PrefsHelper
import local.video.prefs.ViewTypeConfig
import com.garberex.component.responsiveui.ResponsiveUIModel
import com.heytap.longvideo.framework.utils.NetworkUtils

/**
 * 本地视频列表的ui状态
 */
data class LocalVideoUiBundle(
    // 是否编辑（多选）状态，（默认非编辑状态）
    var editMode: Boolean = false,
    // 排序规则
    var sortType: Int = 0,
    // 筛选规则
    var filterType: Int = 0,
    // 列表分页展示，（true，列表展示，false，分页展示）
    var showTypeIsList: Boolean = ViewTypeConfig.isShowTypeList(),
    // 横竖列表的样式
    var responsiveUIModel: ResponsiveUIModel? = null,
    // 应用列数的总数
    var itemColumnCount: Int = 4,
    // 是否需要展示打开在线视频的卡片
    var needShowOpenMore: Boolean =
        LocalVideoListSwitch.isLocalVideoListEnabled() && PrefsHelper.isOnlineVideo() && NetworkUtils.isNetworkAvailable(),
    // 视频分类的名称
    var videoCategoryName: String = "",
    // 列表刷新的类型
    var listRefreshType: ListRefreshType = ListRefreshType.REFRESH_TYPE_ALL,
    // 当前列表需要多选的类型
    var videoSelectType: VideoSelectType = VideoSelectType.NONE,
) {
    /** The name the list builder and the category screens use for videoSelectType. */
    var selectType: VideoSelectType
        get() = videoSelectType
        set(value) {
            // The setter writes straight into videoSelectType, so both names share one value, and
            // copy, equals and toString see it only as videoSelectType.
            videoSelectType = value
        }
}
