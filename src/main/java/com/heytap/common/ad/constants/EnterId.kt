package com.heytap.common.ad.constants

/**
 * The numbers are not contiguous, so use enterId rather than ordinal.
 */
enum class EnterId(val enterId: Int) {
    /**
     * 从信息流中进入
     */
    IFLOW_LIST(1),

    /**
     * 从 跳转链接中进入，开启应用商店 下载
     */
    DEEP_LINK(7),

    /**
     * 从 应用商店详情页 ， 打开主页面 或 快应用页面
     */
    OPEN_APP_MAIN(8),

    /**
     * 从 应用商店详情页 ， 打开快应用 主页面、快应用详情页面 、“加入快捷方式”，并从快捷方式中进入快应用
     */
    OPEN_INSTANT_APP(9),

    /**
     * 从发起静默下载 开始安装 时
     */
    MARKET_DOWNLOAD(15)
}
