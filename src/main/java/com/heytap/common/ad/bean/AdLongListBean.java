package com.heytap.common.ad.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Same serialization rule as AdListBean: every non-null nested object and list must be
 * serializable.
 */
public class AdLongListBean implements Serializable {

    /**
     * Copies made through AdLongListBeanExpand get a new value, not this one.
     */
    public String adUid = UUID.randomUUID().toString(); //本地生成,仅作为唯一标识广告对象
    public boolean isAdvertorial; //是否软广，true：软广，false：非软广

    public String id; // 广告id
    public String typeCode; // 类型码
    public String styleCode; // 样式
    public ArrayList<AdMat> mats; // 大图、组图内容数组
    public ArrayList<Track> tracks;// 各种点位的监测链接数组

    public String title; // 广告标题
    public String subTitle; // 广告副标题
    public String targetUrl; // 广告的目标url
    public String btnText; // 按钮文字，如：立即下载
    public String dplUrl; // 广告的deeplink跳转url
    public String instantUrl;// 快应用路由url
    public String videoUrl; // 视频url地址
    public int videoDuration; // 视频时长
    public int videoActionType;// 视频类型
    public String pkg; // 广告包名
    public long appSize; // 应用大小
    public String traceId; // 透传的字段
    public String channel; // 渠道ID
    public int bizType; // 内容类型
    public long appId; // 应用id
    //下载凭证
    public String downloadToken;
    //内容为URL地址，打开后为隐私协议页面
    public String privacyJump;
    //应用版本名称
    public String versionName;
    //内容为URL地址，打开后为权限信息列表页面
    public String permissionJump;
    //开发者名称
    public String developer;
    //应用一句话描述
    public String oneWordDesc;
    //广告文案
    public String adText;
    //应用名称
    public String appName;
    //下载次数
    public long downloadCount;
    //应用测试版标识
    public boolean testTag;
    //广告logo
    public AdMat adLogo;
    //app描述-详情地址
    public String appDescUrl;
    //微信小程序id
    public String wechatAppletId;
    //微信小程序路径
    public String wechatAppletPath;
    //是否静音
    public boolean isMute = true;


    //视频的播放进度
    public long lastPlayPosition = 0;

    //扩展信息
    public Ext ext;

    //直播信息
    public LiveInfo liveInfo;

    public List<BlockingTag> blockingTags;//广告屏蔽标签列表

    /**
     * The only style code treated as a small picture.
     */
    private static final String STYLE_LEFT_IMAGE = "1-leftImg";

    // 用于标识是大图还是小图
    public String getAdType() {
        String type = "bigPicture";
        // Exact, case-sensitive match: "1-leftImg" gives "smallPicture"; null, "" or "1-LeftImg"
        // all give "bigPicture".
        if (STYLE_LEFT_IMAGE.equals(styleCode)) {
            type = "smallPicture";
        }
        return type;
    }

    public static class AdMat implements Serializable {
        public String md5;
        public int width; // 宽
        public int height; // 高
        public String url; // 图片或者视频地址
        public int fileType;
        public long size;
    }

    public static class Track implements Serializable {

        public int event; // 事件码
        public ArrayList<String> urls; // 链接地址
    }

    public static class Ext implements Serializable {
        public String json;    //原信息
        public long dlCount;  //广告卡片首页-点赞数
        public String dlDesc;  //广告卡片首页-点赞文案
        public long appId;    //广告卡片首页-应用id
        public int visibleTrack;//是否开启曝光监控


    }

    public static class LiveInfo implements Serializable {
        public String roomId;//  直播间id
        public int position;//  直播位置
        public int liveType; // 直播类型
        public String liveStreamUrl;  // 直播流url
        public String requestId; // 请求id
        public String liveSdkTransparent; // 直播SDK透传字段
    }
}
