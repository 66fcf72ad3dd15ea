package com.heytap.yoli.commoninterface.longvideo.bean;

import java.util.ArrayList;

/**
 * 描述      :  挽留弹窗类型，为弹窗样式、计时器
 */
public class RetainInfoBean {

    //挽留弹窗样式
    //1：资源位样式
    //2：视频样式
    //3：视频资源位和弹窗样式复合使用
    public int type;
    //计时器起始时间的（小窗/全屏）播放时长的时间阈值
    public long timeThreshold;
    //计时器时间间隔
    public int displayInterval;
    //首页弹窗显示次数
    public int showLimit;
    //资源位弹窗图片
    public String picUrl;
    //弹窗
    public PicDialogBean picDialog;
    //视频资源位
    public ArrayList<RetainDialogVideoBean> dialogVideoList;
    //页面标题
    public String title;
}
