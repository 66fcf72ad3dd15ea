/*
 * Single process-wide record of the current playback context, created eagerly in a static block
 * and filled through its public fields by other code. The constructor gives a random UUID session
 * ID and empty strings for most text fields. getReportPageCode maps the current pageType to a page
 * code for reporting.
 */
package com.rallerel.imgo.b;

import java.util.UUID;

public class PlaySession {
    // 频道ID
    public String channelId;
    // 频道名称
    public String channelName;
    // 播放ID
    public String videoId;
    // 播放名称
    public String videoName;
    // 播放模式
    public int playMode;
    // 会话ID
    public String sessionId;
    // 专辑ID
    public String albumId;
    // 专辑名称
    public String albumName;
    // 片段ID
    public String clipId;
    // 片段名称
    public String clipName;
    // 引用链接
    public String refererUrl;
    // 引用标签
    public String refererTag;
    // 屏幕朝向
    public int screenOrientation;
    // 来源
    public String source;
    // 页面来源
    public String pageSource;
    // 页面引用
    public String pageRefer;
    // 网络名称
    public String networkName;
    // 额外信息
    public String extraInfo;
    // 追踪ID
    public String traceId;
    // 用户ID
    public String userId;
    // VIP标志
    public String vipFlag;
    // 页面类型
    public String pageType;
    // 页面标签
    public String pageTag;
    // 诊断模式: 1 时上报日志前先写网络诊断
    public int mode;
    // 诊断标志: 1 时日志压缩包带上诊断文件
    public int diagnoseFlag;

    private static final PlaySession instance;
    static {
        instance = new PlaySession();
    }
    public static PlaySession getInstance() {
        return instance;
    }

    /**
     * All string fields except networkName start as an empty string and all int fields start at 0;
     * sessionId stays the same for the life of the process unless reassigned.
     */
    private PlaySession() {
        channelId = "";
        channelName = "";
        videoId = "";
        videoName = "";
        sessionId = UUID.randomUUID().toString();
        albumId = "";
        albumName = "";
        clipId = "";
        clipName = "";
        refererUrl = "";
        refererTag = "";
        source = "";
        pageSource = "";
        pageRefer = "";
        extraInfo = "";
        traceId = "";
        userId = "";
        vipFlag = "";
        pageType = "";
    }

    /**
     * Matches pageType case-insensitively against card, immersion, detail and live. In the play
     * activity, isReport picks a text code or a numeric one; pageType "Detail" with isReport false
     * gives "8176". Outside it, isReport is ignored and "live" has no entry, so live falls to "1"
     * like any unknown or empty type.
     */
    public String getReportPageCode(boolean isReport, boolean isPlayActivity) {
        if (isPlayActivity) {
            // The constructor is private and only one instance is made, so the singleton's
            // pageType read here is this object's own.
            if ("card".equalsIgnoreCase(PlaySession.getInstance().pageType)) {
                return isReport ? "v_card" : "8129";
            } else if ("immersion".equalsIgnoreCase(PlaySession.getInstance().pageType)) {
                return isReport ? "v_immerse" : "1101";
            } else if ("detail".equalsIgnoreCase(PlaySession.getInstance().pageType)) {
                return isReport ? "v_playDetail" : "8176";
            } else if ("live".equalsIgnoreCase(PlaySession.getInstance().pageType)) {
                return isReport ? "live_play" : "8179";
            } else {
                return isReport ? "v_play" : "40";
            }
        } else {
            if ("card".equalsIgnoreCase(PlaySession.getInstance().pageType)) {
                return "28";
            } else if ("immersion".equalsIgnoreCase(PlaySession.getInstance().pageType)) {
                return "22";
            } else if ("detail".equalsIgnoreCase(PlaySession.getInstance().pageType)) {
                return "29";
            } else {
                return "1";
            }
        }
    }
}
