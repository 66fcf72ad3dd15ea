package com.heytap.yoli.commoninterface.longvideo.bean;

/**
 * 描述      :  挽留弹窗资源位配置内容
 */
public class RetainDialogVideoBean {
    /**
     * 影片海报
     */
    public String gifUrl;
    /**
     * 影片剧情介绍
     */
    public String programInfo;
    /**
     * 影片剧情介绍颜色
     */
    public String programInfoColor;

    /**
     * 拉起详情的策略id
     */
    public String linkType;

    /**
     * 拉起详情的策略id对应的值
     */
    public String linkValue;

    /**
     * 拉起详情的点击id
     */
    public String deepLink;
    /**
     * 该资源位的起始播放时间(视频起止播放时间判断标准为服务端返回的系统时间)，默认获取不倒序的第一个资源位
     */
    public String startTime;
    /**
     * 该资源位所属视频对应的上一层频道id，用于集数定位时的上报参数
     */
    public String source;
}
