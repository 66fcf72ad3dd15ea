/*
 * Serializable ad record made mostly of public fields that are assigned directly. The expose and
 * click URL lists are private and reached through plain getters and setters, which store and
 * return the list reference as given. adUid gets a new random UUID string from its field
 * initializer, so each constructed bean has its own identifier whatever its other data.
 */
package com.heytap.common.ad.bean;

import com.heytap.video.pb.pojo.common.AppInfoBean;

import java.io.Serializable;
import java.util.List;
import java.util.UUID;

public class AdListBean implements Serializable {

    public String adId; // 广告id
    /**
     * Because this is a field initializer, two beans built from identical server data still end up
     * with different adUid values.
     */
    public String adUid = UUID.randomUUID().toString(); //本地生成,仅作为唯一标识广告对象
    public String posId; // 广告位Id
    public String traceId; // 透传的字段
    public String adSource; // 广告来源
    public String targetUrl; // 广告的目标url
    public String dplUrl; // 广告的deeplink跳转url
    public String channel; // 渠道ID

    public int validTime;// 广告有效时长
    public int bizType; // 内容类型
    public int typeCode; // 类型码
    public int specCode; // 规格码
    public String brandName; // 广告品牌
    public String brandLogo; // 广告品牌Logo
    public String copyWriter; // 文案

    private List<String> exposeUrls;// 曝光链接，含宏
    private List<String> clickUrls;// 点击链接，含宏

    public List<MatInfo> picUrls; // 素材信息

    public List<TrackInfo> tracking;// 监测链接，含宏
    public String transparent;// 透传字段

    public AppInfoBean app; //     app信息

    public List<BlockingTag> blockingTags;//广告屏蔽标签列表

    public int isNotAd;    //是否为广告（0：广告，1：非广告）

    public int isTop;    //广告是否置顶展示（0：否，1：是）

    public long updateTime;  //更新时间

    public int isNative;//是否原生广告

    public int visibleTrack;//是否开启曝光监控

    public int appGrade; // 应用等级

    public int appSize;  // 应用大小

    public int videoDuration; //视频时长

    public int videoStyle; //视频类型

    /**
     * Returns the stored list itself, so changes made through it show up in this bean.
     */
    public List<String> getClickUrls() {
        return clickUrls;
    }

    public void setClickUrls(List<String> clickUrls) {
        this.clickUrls = clickUrls;
    }

    public List<String> getExposeUrls() {
        return exposeUrls;
    }

    public void setExposeUrls(List<String> exposeUrls) {
        this.exposeUrls = exposeUrls;
    }
}
