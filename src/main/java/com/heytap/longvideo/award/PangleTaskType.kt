package com.heytap.longvideo.award

/**
 *任务类型
 */
enum class PangleTaskType(val eventType: Int, val pangleTaskType: Int, val category: String, val countType:Int) {
    /**
     * 长视次数
     */
    LV_WATCH_AMOUNT(300, 1001, "longVideo", 2),

    /**
     * 长视时长
     */
    LV_WATCH_DURATION(30, 1002, "longVideo", 1),

    /**
     * 短视次数
     */
    SV_WATCH_AMOUNT(16, 1003, "shortVideo", 2),

    /**
     * 短视时长
     */
    SV_WATCH_DURATION(22, 1004, "shortVideo", 1),

    /**
     * 小视频次数
     */
    SMV_WATCH_AMOUNT(17, 1005, "smallVideo", 2),

    /**
     * 小视频时长
     */
    SMV_WATCH_DURATION(23, 1006, "smallVideo", 1),

    /**
     * 推荐视频次数
     */
    MV_WATCH_AMOUNT(15, 1007, "mixVideo", 2),

    /**
     * 推荐视频时长
     */
    MV_WATCH_DURATION(21, 1008, "mixVideo", 1),

    /**
     * 某个视频次数
     */
    SOME_SID_WATCH_AMOUNT(40, 1009, "sid", 2),

    //应用
    /**
     * 应用下载
     */
    APP_DOWNLOAD(37, 1000, "manual", 3),

    /**
     * 广告应用下载
     */
    AD_APP_DOWNLOAD(39, 1000, "ad", 3),

    /**
     * 弹出红包
     */
    DIALOG_RED_PACKET(1010, 1010, "", 4)
}
