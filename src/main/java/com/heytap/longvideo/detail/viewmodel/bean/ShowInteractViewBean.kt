package com.heytap.longvideo.detail.viewmodel.bean

/**
 * Plain holder for the guide view state; needAnimation only matters when isShow is true.
 */
data class ShowInteractViewBean(
        /*显示引导视图*/
        var isShow: Boolean,
        /*显示引导视图的动画*/
        var needAnimation: Boolean
)
