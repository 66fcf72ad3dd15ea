package com.ixtavio.feed.nativead;

import androidx.annotation.Nullable;

import com.ixtavio.feed.nativead.impl.StatisticMonitorImpl;

import java.util.List;
import java.util.Map;

/**
 * 关于广告监测项 <br>
 * Statistical monitoring items
 */
public abstract class StatisticMonitors {

    /**
     * 曝光开始 expose report begin<br>
     */
    public static final int TYPE_EXPOSE_START = 1;
    /**
     * 点击 click report<br>
     */
    public static final int TYPE_CLICK = 2;
    /**
     * 下载开始 download Report begin<br>
     */
    public static final int TYPE_DOWNLOAD_START = 3;
    /**
     * 安装完成 install Report end<br>
     */
    public static final int TYPE_INSTALL_COMPLETE = 4;
    /**
     * 曝光结束 Expose Report end<br>
     */
    public static final int TYPE_EXPOSE_END = 5;
    /**
     * 下载完成 download Report complete<br>
     */
    public static final int TYPE_DOWNLOAD_COMPLETE = 31;
    /**
     * 下载取消 download report cancel<br>
     */
    public static final int TYPE_DOWNLOAD_CANCEL = 32;
    /**
     * 安装开始 install report start<br>
     */
    public static final int TYPE_INSTALL_START = 33;
    /**
     *  外部曝光 External exposure report<br>
     */
    public static final int TYPE_EXTERNAL_EXPOSE = 34;

    /**
     * 反馈曝光 Feedback Exposure Reporting Buttons<br>
     */
    public static final int TYPE_FEEDBACK_EXPOSE = 501;

    /**
     * 反馈点击 Feedback Click Reporting Button<br>
     */
    public static final int TYPE_FEEDBACK_CLICK = 502;

    /**
     * 视频全屏播放 video full screen play<br>
     */
    public static final int TYPE_VIDEO_FULL_SCREEN_PLAY = 107;
    /**
     * 视频播放开始 video start report<br>
     */
    public static final int TYPE_VIDEO_PLAY_START = 101;
    /**
     * 视频播放25%    video Report 25% (25-50%)<br>
     */
    public static final int TYPE_VIDEO_PLAY_25_PERCENT = 102;
    /**
     * 视频播放50% video Report 50% (50-75%)<br>
     */
    public static final int TYPE_VIDEO_PLAY_50_PERCENT = 103;
    /**
     * 视频播放75%      video Report 75% (75-100%)<br>
     */
    public static final int TYPE_VIDEO_PLAY_75_PERCENT = 104;
    /**
     * 视频播放结束 video end report<br>
     */
    public static final int TYPE_VIDEO_PLAY_END = 105;
    /**
     * 广告预约成功 Advertising Reservation Successfully<br>
     */
    public static final int TYPE_APPOINTMENT_SUCCESS = 601;
    /**
     * 广告预约取消 Advertising Booking Cancellation<br>
     */
    public static final int TYPE_APPOINTMENT_CANCEL = 602;
    /**
     * 广告预约失败 Advertising Booking Failed Report<br>
     */
    public static final int TYPE_APPOINTMENT_FAIL = 603;

    /**
     * 视频播放暂停或停止 video play pause or stop<br>
     */
    public static final int TYPE_VIDEO_PLAY_PAUSE_OR_STOP = 109;

    /**
     * 视频播放进度上报 video progress time report<br>
     */
    public static final int TYPE_VIDEO_PLAY_TRACK = 211;

    /**
     * 返回广告埋点统计信息<br>
     *
     * @return 广告监测消息 {@link StatisticMonitor}<br>Advertising monitoring messages
     */
    @Nullable
    public abstract StatisticMonitor getVideoPlayStart();

    /**
     * Monitor for the TYPE_VIDEO_PLAY_FULL_SCREEN_PLAY event, which is code 107. It is null when
     * the ad defines no such monitor.
     */
    @Nullable
    public abstract StatisticMonitor getVideoFullScreenPlay();
    /**
     * 返回广告埋点统计信息<br>
     *
     * @return 广告监测消息 {@link StatisticMonitor}<br>advertising monitoring message.
     */
    @Nullable
    public abstract StatisticMonitor getVideoPlay25Percent();

    /**
     * 返回广告埋点统计信息<br>
     *
     * @return 广告监测消息 {@link StatisticMonitor}<br>advertising monitoring message.
     */
    @Nullable
    public abstract StatisticMonitor getVideoPlay50Percent();

    /**
     * 返回广告埋点统计信息<br>
     *
     * @return 广告监测消息 {@link StatisticMonitor}<br>advertising monitoring message.
     */
    @Nullable
    public abstract StatisticMonitor getVideoPlay75Percent();

    /**
     * 返回广告埋点统计信息<br>
     *
     * @return 广告监测消息 {@link StatisticMonitor}<br>advertising monitoring message.
     */
    @Nullable
    public abstract StatisticMonitor getVideoPlayEnd();

    /**
     * 返回广告埋点统计信息<br>
     *
     * @return 广告监测消息 {@link StatisticMonitor}<br>advertising monitoring message.
     */
    @Nullable
    public abstract StatisticMonitor getVideoPlayPauseOrStop();

    /**
     * 下载开始<br>
     * download Report begin
     *
     * @return 广告监测消息 {@link StatisticMonitor}<br>advertising monitoring message.
     */
    @Nullable
    public abstract StatisticMonitor getDownloadStart();

    /**
     * 安装开始<br>
     * install Report begin
     *
     * @return 广告监测消息 {@link StatisticMonitor}<br>advertising monitoring message.
     */
    @Nullable
    public abstract StatisticMonitor getInstallStart();

    /**
     * 广告开始计费事件<br>
     * Advertising Billing Events Start
     *
     * @return 广告监测消息 {@link StatisticMonitor}<br>advertising monitoring message.
     */
    @Nullable
    public abstract StatisticMonitor getExposeStart();

    /**
     * 反馈曝光事件<br>
     *
     * @return 广告监测消息 {@link StatisticMonitor}<br>advertising monitoring message.
     */
    @Nullable
    public abstract StatisticMonitor getFeedbackExpose();

    /**
     * 反馈点击事件<br>
     *
     * @return 广告监测消息 {@link StatisticMonitor}<br>advertising monitoring message.
     */
    @Nullable
    public abstract StatisticMonitor getFeedbackClick();

    /**
     * 广告曝光结束事件<br>
     *
     * @return 广告监测消息 {@link StatisticMonitor}<br>advertising monitoring message.
     */
    @Nullable
    public abstract StatisticMonitor getExposeEnd();

    /**
     * 下载完成<br>
     * download report complete
     *
     * @return 广告监测消息 {@link StatisticMonitor}<br>advertising monitoring message.
     */
    @Nullable
    public abstract StatisticMonitor getDownloadComplete();

    /**
     * 点击事件<br>
     *
     * @return 广告监测消息 {@link StatisticMonitor}<br>advertising monitoring message.
     */
    @Nullable
    public abstract StatisticMonitor getClick();

    /**
     * 安装完成<br>
     * install report complete
     *
     * @return 广告监测消息 {@link StatisticMonitor}<br>advertising monitoring message.
     */
    @Nullable
    public abstract StatisticMonitor getInstallComplete();

    /**
     * 下载取消<br>
     * download report cancel
     *
     * @return 广告监测消息 {@link StatisticMonitor}<br>advertising monitoring message.
     */
    @Nullable
    public abstract StatisticMonitor getDownloadCancel();

    /**
     * 外部曝光事件<br>
     * External exposure report<br>
     *
     * @return 广告监测消息 {@link StatisticMonitorImpl}<br>advertising monitoring message.
     */
    @Nullable
    public abstract StatisticMonitorImpl getExternalExpose();

    /**
     * 广告预约成功事件<br>
     * Advertising Reservation Success Event
     *
     * @return 广告监测消息 {@link StatisticMonitor}<br>advertising monitoring message.
     */
    @Nullable
    public abstract StatisticMonitor getAppointmentSuccess();

    /**
     * 广告预约失败事件<br>
     * Advertising Reservation Failure Event
     *
     * @return 广告监测消息 {@link StatisticMonitor}<br>advertising monitoring message.
     */
    @Nullable
    public abstract StatisticMonitor getAppointmentFail();

    /**
     * 广告预约取消事件<br>
     * Advertising Reservation Cancellation Event
     *
     * @return 广告监测消息 {@link StatisticMonitor}<br>advertising monitoring message.
     */
    @Nullable
    public abstract StatisticMonitor getAppointmentCancel();

    /**
     * Generic lookup by event code, using one of the TYPE_ constants above. The codes are not
     * contiguous: they run 1 to 5, 31 to 34, 101 to 109, 211, 501 to 502 and 601 to 603. Because
     * of these gaps, callers must pass a declared constant and must not iterate over a numeric
     * range. The method returns null when there is no monitor for that type.
     */
    @Nullable
    public abstract StatisticMonitor getStatisticMonitor(int monitorType);

    /**
     *
     * Advertising monitoring information
     */
    public abstract static class StatisticMonitor {
        /**
         * 监测sdk类型，自研监测<br>
         * Monitoring SDK Type Self-R&D Monitoring</br>
         */
        public static final int MONITOR_SDK_TYPE_OWN = 0;

        /**
         * 监测sdk类型，MZ通用监测<br>
         * Monitoring the general monitoring of SDK Type MZ</br>
         */
        public static final int MONITOR_SDK_TYPE_MZ_NORMAL = 1;

        /**
         * 监测sdk类型，MZ可视化监测<br>
         * Visual Monitoring the SDK Type MZ</br>
         */
        public static final int MONITOR_SDK_TYPE_MZ_VISIBLE = 2;

        /**
         * 监测sdk类型，MMA可用性监测<br>
         * Monitoring SDK Type MMA Availability</br>
         */
        public static final int MONITOR_SDK_TYPE_MMA_VISIBLE = 3;

        /**
         * 未定义，所有sdk均尝试上报<br>
         * Undefined, all SDK attempted reports.</br>
         */
        public static final int MONITOR_SDK_TYPE_UNDEFINED = -1;

        /**
         * 监测sdk类型最大值<br>
         * Maximum value for monitoring SDK type</br>
         */
        public static final int MONITOR_SDK_MAX_TYPE = 3;

        /**
         * 事件类型<br/>
         * <br>{@link #TYPE_VIDEO_PLAY_START}</li>
         * <br>{@link #TYPE_VIDEO_PLAY_25_PERCENT}</li>
         * <br>{@link #TYPE_VIDEO_PLAY_50_PERCENT}</li>
         * <br>{@link #TYPE_VIDEO_PLAY_75_PERCENT}</li>
         * <br>{@link #TYPE_VIDEO_PLAY_END}</li>
         * <br>{@link #TYPE_DOWNLOAD_START}</li>
         * <br>{@link #TYPE_DOWNLOAD_COMPLETE}</li>
         * <br>{@link #TYPE_DOWNLOAD_CANCEL}</li>
         * <br>{@link #TYPE_INSTALL_START}</li>
         * <br>{@link #TYPE_INSTALL_COMPLETE}</li>
         * <br>{@link #TYPE_EXTERNAL_EXPOSE}</li>
         * <br>{@link #TYPE_EXPOSE_START}</li>
         * <br>{@link #TYPE_EXPOSE_END}</li>
         * <br>{@link #TYPE_CLICK}</li>
         * <br>{@link #TYPE_APPOINTMENT_SUCCESS}</li>
         * <br>{@link #TYPE_APPOINTMENT_CANCEL}</li>
         * <br>{@link #TYPE_APPOINTMENT_FAIL}</li>
         * <br>{@link #TYPE_VIDEO_PLAY_TRACK}</li>
         * <br>{@link #TYPE_FEEDBACK_EXPOSE}</li>
         * <br>{@link #TYPE_FEEDBACK_CLICK}</li>
         * event type<br/>
         * <br>Video start report</li>
         * <br>Video Report 25% (25-50%)</li>
         * <br>video Report 50% (50-75%)</li>
         * <br>video Report 75% (75-100%)</li>
         * <br>video end report</li>
         * <br>Download Report start</li>
         * <br>download report complete</li>
         * <br>Download report cancel</li>
         * <br>Install Report start</li>
         * <br>install report complete</li>
         * <br>External exposure report</li>
         * <br>Expose Report begin</li>
         * <br>Expose Report end</li>
         * <br>Click Report</li>
         * <br>Advertising Reservation Successfully</li>
         * <br>Cancel advertising</li>
         * <br>Advertising Booking Failed Report</li>
         * <br>Video progress time report</li>
         * <br>Feedback exposure report</li>
         * <br>Feedback report click</li>
         *
         * @return 事件类型 <br/>
         * <br/ >{@link #TYPE_VIDEO_PLAY_START}</li >
         * <br/ >{@link #TYPE_VIDEO_PLAY_25_PERCENT}</li >
         * <br/ >{@link #TYPE_VIDEO_PLAY_50_PERCENT}</li >
         * <br/ >{@link #TYPE_VIDEO_PLAY_75_PERCENT}</li >
         * <br/ >{@link #TYPE_VIDEO_PLAY_END}</li >
         * <br/ >{@link #TYPE_DOWNLOAD_START}</li >
         * <br/ >{@link #TYPE_DOWNLOAD_COMPLETE}</li >
         * <br/ >{@link #TYPE_DOWNLOAD_CANCEL}</li >
         * <br/ >{@link #TYPE_INSTALL_START}</li >
         * <br/ >{@link #TYPE_INSTALL_COMPLETE}</li >
         * <br/ >{@link #TYPE_EXTERNAL_EXPOSE}</li >
         * <br/ >{@link #TYPE_EXPOSE_START}</li >
         * <br/ >{@link #TYPE_EXPOSE_END}</li >
         * <br/ >{@link #TYPE_CLICK}</li >
         * <br/ >{@link #TYPE_APPOINTMENT_SUCCESS}</li >
         * <br/ >{@link #TYPE_APPOINTMENT_CANCEL}</li >
         * <br/ >{@link #TYPE_APPOINTMENT_FAIL}</li >
         * <br/ >{@link #TYPE_VIDEO_PLAY_TRACK}</li >
         * <br/ >{@link #TYPE_FEEDBACK_EXPOSE}</li >
         * <br/ >{@link #TYPE_FEEDBACK_CLICK}</li >
         */
        public abstract int getType();

        /**
         * 获取上报链接<br>
         *
         * @return 上报链接 <br>Reporting Links
         */
        @Nullable
        public abstract List<String> getMonitorUrls();

        /**
         * 点击事件的各项参数<br>
         *
         * @return 点击事件的各项参数<br>The parameters of the click event
         */
        @Nullable
        public abstract Map<String, String> getReplaceMap();

        /**
         * 获取统计上报信息<br>
         *
         * @return 统计上报信息<br>Statistical reporting information
         */
        @Nullable
        public abstract Map<String, String> getStatisticMap();

        /**
         * 获取广告透传字段<br>
         * appstore、securityCheckResult、cat,tags, callbackurl,sha,code,ctr,bidEcpm,riskControl
         *
         * @return appstore,securityCheckResult,cat,tags,callbackurl,sha,code,ctr,bidEcpm, riskControl, related with advertising
         */
        @Nullable
        public abstract String getStatisticTransparent();

        /**
         * 获取曝光上报信息<br>
         *
         * @return 曝光上报信息<br>Exposure reporting information
         */
        public abstract Map<String, String> getTrackTransparent();

        /**
         * 获取上报时间间隔<br>
         *
         * @return 上报时间间隔<br>Reporting interval
         */
        public abstract long getTimeInterval();

        /**
         * 停止上报时间<br>
         *
         * @return 停止上报时间<br>Stop reporting times
         */
        public abstract long getEndTime();

        /**
         * 是否需要去重<br>
         *
         * @return true 需要去重<br>Whether duplicates need to be removed<br>
         */
        public abstract boolean duplicateRemoval();

        /**
         * 上报sdk类型列表<br>
         * A list of escalation sdk types</br>
         *
         * @return 上报sdk类型列表<br>A list of escalation sdk types</br>
         */
        @Nullable
        public abstract List<Integer> getMonitorSdkTypes();

        /**
         * 是否是mz上报曝光视频<br>
         *
         * @return true 是否是mz上报曝光视频<br>Is a video exposure from Mz?
         */
        public abstract boolean isVisibleTrackMonitor();

    }

}
