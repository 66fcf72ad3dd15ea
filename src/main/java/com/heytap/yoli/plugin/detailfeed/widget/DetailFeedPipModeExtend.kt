package com.heytap.yoli.plugin.detailfeed.widget

/**
 * 描述：给详情流的页面提供画中画模式的拓展
 *
 */
object DetailFeedPipModeExtend {

    /**
     * 记录进入画中画后的播放器视图宽度
     */
    var playerViewWidth = 108

    /**
     * 记录进入画中画后的播放器视图高度
     */
    var playerViewHeight = 192

}
