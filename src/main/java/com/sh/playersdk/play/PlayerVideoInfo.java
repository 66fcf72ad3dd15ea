package com.sh.playersdk.play;

import java.util.List;
import java.util.Map;

/**
 * 视频详情
 */
public class PlayerVideoInfo {

    /** 播放地址 */
    public String playUrl;
    /** 当前清晰度 */
    public int currentDefinition;
    /** 当前清晰度文件大小(预览地址没有大小则显示为0) */
    public long currentSize;
    /** 支持的所有清晰度 */
    public List<Integer> allDefinitions;
    /** 所有清晰度对应的文件大小 */
    public Map<Integer, Long> definitionSizMap;
    /** 视频时长 */
    public int videoDuration;
    /** 预览时长 -1为不限制观看 */
    public int previewDuration;
    /** 视频是否下载回来的 */
    public boolean isOffLine;
    /** 视频是否预览例如没开通VIP用户这里为true */
    public boolean isPreview;
    /** 视频是否支持DLNA推送 */
    public boolean supportDlna;
    /** 是否是直播 */
    public boolean isLive;
    /** 是否可以拖动进度条 */
    public boolean canBuffering;
    /** 是否是DRM视频 */
    public boolean isDrmVideo;
    /** 视频宽*/
    public int videoWidth;
    /** 视频高*/
    public int videoHeight;
}
