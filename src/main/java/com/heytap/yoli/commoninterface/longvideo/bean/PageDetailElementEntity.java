/*
 * Gathers the detail page data: the media detail, comment count, episode unlock task, retain
 * dialog and activity info. It also holds domestic and international ad lists for cards, rolling
 * cards and the top area, with the intervals and refresh limits that go with them. All fields are
 * public and filled from outside; the class has no logic.
 */
package com.heytap.yoli.commoninterface.longvideo.bean;

import com.heytap.common.ad.bean.AdLongListBean;
import com.heytap.common.ad.bean.AdVipGifInfo;

import java.util.ArrayList;
import java.util.List;

public class PageDetailElementEntity {

    public  UnifiedExtendBean  extendBean;

    //卡片国内广告
    public List<AdLongListBean>    cardMixAds;
    //卡片国际广告
    public List<TransAdInfo> cardSdkAds;
    //轮播卡片的国内广告
    public List<AdLongListBean> rollCardMixAds;
    //评论个数
    public int            commentCount;
    //解锁信息和领取积分
    public TaskForEpisode taskForEpisode;
    //详情所有数据的实体类
    public EpisodeBean mediaDetail;
    //国内顶部广告
    public ArrayList<AdLongListBean> topRollAds;
    //国际顶部广告
    public List<TransAdInfo> topRollSdkAds;
    //国内顶部广告展示间隔
    public int           topRollAdsInterval;
    //广告卡片更新次数
    public int           cardAdMaxRefreshTimes;
    //广告卡片刷新间隔
    public int           cardAdRefreshInternal;
    //预渲染广告
    public AdLongListBean  topAd;
    //未登录弹窗数据
    public RetainInfoBean retainDialogInfo;
     //vip礼包
    public AdVipGifInfo  privaRiaInfo;
    //活动信息
    public ActivityInfoBean     activityInfo;

    /**
     * A non-static inner class, so each instance needs an enclosing PageDetailElementEntity; its
     * two flags are private and have no accessors here.
     */
    public class AdTransparent {
        private boolean empty;
        private boolean validUtf8;
    }
}
