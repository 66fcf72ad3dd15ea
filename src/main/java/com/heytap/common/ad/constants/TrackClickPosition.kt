package com.heytap.common.ad.constants

/*
    其他	0
    图片	1
    按钮	2
    厂商名	3
    打开应用	4
    播放 （视频）	5
    标题	6
    订阅 (自服务）	7
 */
enum class TrackClickPosition(val pos:Int) {
    /**
     * Positions run 0 to 7 in the order of the table above.
     */
    OTHER(0),PICTURE(1),BUTTON(2),BRAND_NAME(3),OPEN_APP(4),BTN_PLAY(5),TITLE(6),BTN_SUBSCRIBE(7),
}
