package com.heytap.unified.comment.base.common

/**
 * U-Comment 内部功能场景枚举
 * 各业务组件的间距、背景色等的配置，需要多个View来共同统一配置，那么ViewScene用来在场景、组件层面指定，并取得无状态的属性值
 * */
enum class ViewScene {
    // 评论列表
    COMMENT_LIST,
    // 评论列表空页面
    LIST_EMPTY,
    // 评论列表加载中
    LIST_LOADING,
    // 评论列表加载失败
    LIST_ERROR,
    // 评论列表无网络
    LIST_NO_NET,
    // 局部关闭评论
    COMMENT_DISABLE_SHOW,
    // 标题区域
    TOP_BAR,
    // 底部操作区域
    BOTTOM_BAR,
    //h5页面：标题栏
    H5_WINDOW_HEADER,
    //半屏页
    H5_PRE_VIEW,
    //h5页面：异常页
    H5_ERROR_PAGE,
    // 评论服务离线
    SDK_OFF_LINE
}
