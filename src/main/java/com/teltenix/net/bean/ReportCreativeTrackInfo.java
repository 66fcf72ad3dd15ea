/*
 * Records one creative's request and render timing, its status labels and two flags that mark a
 * report or a trace as already sent. Request start and end come from callers through setters.
 * markRenderEnd stamps the render end with SystemClock.elapsedRealtime. The public duration fields
 * are filled on their own, apart from these stamps.
 */
package com.teltenix.net.bean;

import android.os.SystemClock;

public class ReportCreativeTrackInfo {

    public boolean hasReport = false;//代表是否已经上报了，上报后，不再上报,拉到了就上报,主要解决重启动上报

    private long reqStartTime = 0;
    private long reqEndTime = 0;
    public long reqDuration = 0;

    private long renderStartTime = 0;
    private long renderEndTime = 0;
    public long renderDuration = 0;

    public String adType;
    public String adStatus;
    public String recUrl;
    public String recType;//消费类型
    public String pageStatus;//页面状态

    public boolean hasReportTrace;//上报创意跟踪的标记

    public long getReqStartTime() {
        return reqStartTime;
    }

    public void setReqEndTime(long reqEndTime) {
        this.reqEndTime = reqEndTime;
    }

    public void setReqStartTime(long reqStartTime) {
        this.reqStartTime = reqStartTime;
    }

    public long getRenderStartTime() {
        return renderStartTime;
    }

    public long getRenderEndTime() {
        return renderEndTime;
    }

    public void markRenderEnd() {
        // elapsedRealtime counts from boot and includes deep sleep, so differences stay valid even
        // if the wall clock changes.
        this.renderEndTime = SystemClock.elapsedRealtime();
    }

    public long getRenderCost() {
        // An unset start of 0 yields 0 instead of a difference against the boot clock; for
        // example, a start of 1000 and an end of 1450 give 450 ms.
        if (getRenderStartTime() == 0) {
            return 0;
        }
        return getRenderEndTime() - getRenderStartTime();
    }

    @Override
    public String toString() {
        return "ReportCreativeTrackInfo{" +
                "hasReport=" + hasReport +
                ", reqDaration=" + reqDuration +
                ", renderDuration=" + renderDuration +
                ", adType='" + adType + '\'' +
                ", adStatus='" + adStatus + '\'' +
                ", recUrl='" + recUrl + '\'' +
                ", recType='" + recType + '\'' +
                ", pageStatus='" + pageStatus + '\'' +
                ", hasReportTrace=" + hasReportTrace +
                '}';
    }
}
