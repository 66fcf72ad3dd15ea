/*
 * Adds frame ID, frame name and click type as params, then reports a frame show or click event;
 * the setters return this so calls chain before one report method.
 */
package com.heytap.yoli.component.stat

/**
 * 框体上报
 */
class FrameStatistics : StatReporter2() {

    fun setFrame(frameId: String?, frameName: String?): FrameStatistics {
        putParam("frameID", frameId)
        putParam("frameName", frameName)
        return this
    }

    fun setClickType(clickType: String?): FrameStatistics {
        putParam("ClickType", clickType)
        return this
    }

    fun reportFrameShow() {
        reportEvent("10011", "20180101")
    }

    fun reportFrameClick() {
        reportEvent("10011", "20180100")
    }
}
