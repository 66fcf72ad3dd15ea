/*
 * Represents one video card on a page, carrying display text and images, login, pay and VIP
 * status, link data, ads, album and video detail, and playback progress. Most methods are derived
 * checks over these public fields. Completion comes from itemDuration and videoPlayTime, banner
 * title visibility from interactionTemplate, and ad presence from the ads list.
 * getHistoryRecommend turns a progress and duration into a localized tip through the app context's
 * resources. getItemDynamicInfo picks a score, program info or formatted duration by contentType
 * and caches the pick in itemDynamicInfo.
 */
package com.heytap.longvideo.framework.entity;

import android.os.Parcel;

import com.heytap.common.ad.bean.AdLongListBean;
import com.heytap.longvideo.database.history.entity.ContentType;
import com.heytap.longvideo.framework.R;
import com.heytap.longvideo.protocols.player.bean.VideosBean;
import com.heytap.yoli.commoninterface.longvideo.bean.AlbumDetailBean;
import com.heytap.yoli.commoninterface.longvideo.bean.BaseEntity;
import com.heytap.yoli.commoninterface.longvideo.bean.ImmerseColorEntity;
import com.heytap.yoli.commoninterface.longvideo.bean.PageGroupEntity;
import com.heytap.yoli.component.utils.DurationFormatUtils;

import app.log4.YoliLog;

import java.util.ArrayList;
import java.util.Map;

import app.AppContextHolder;

/**
 * 单个视频实体类
 */
public class SignContentEntity extends BaseEntity {

    public int contentPosition;
    public int modulePosition;
    public int loginStatus; // 登录状态
    public int payStatus; // 支付状态
    public String markCode;
    public String pageId;
    public String eid;
    public String source;
    public double score;
    public String title;
    public String imgUrl;
    public String gifUrl;
    public String styleType;

    public String moduleType;

    public String contentType;
    public Map<String, String> contentCommonData; // 通用数据
    public String elementCode;
    public String moduleTitle;

    /*
     * 是否显示评分 0: 不显示, 1:显示
     * */
    public int showScore;

    /*
    * 动态信息，可以是评分，也可以是简介
    * */
    private String itemDynamicInfo;

    public String programInfo;
    public String recommendInfo;

    public String buttonTips;
    public String horizontalIcon;
    public String verticalIcon;
    public int rightTagType;
    public String interactionTemplate;
    public AlbumDetailBean albumDetail;
    public ArrayList<AdLongListBean> ads;
    public VideosBean videoDetail;

    public int itemDuration;
    /**
     * Starts at -1 so that isComplete stays false until a play time is set, even when itemDuration
     * is already known.
     */
    public int videoPlayTime = -1;
    public boolean contentIsShow;
    public long showTime;
    public ImmerseColorEntity immerseColorEntity;
    public int second; // 跑马灯显示时长
    public long elementShowStartTime; // 元素展示起始时间
    public String linkValue;
    public int linkType;
    private static final int DEF_PLAY_PROGRESS = 1;
    public String episodeTitle;

    public int vipType; // 是否是ＶＩＰ的产品  1为vip内容

    public String parentSid;

    /**
     * 此次展示，是不是底部的最后一个视频
     */
    public boolean isLastLine;

    /**
     * 此次展示，是不是列表的第一个视频
     */
    public boolean isFirstElement;
    public boolean isLastElement;

    // 固定资源信息
    public String tagIconCode;
    public String supply;
    // 内容特性类型，观看历史转换时从 HistoryDataEntity.featureType 带过来
    public int featureType;

    public static final String CONTENT_INTERACTION_TEMPLATE_1 = "interactionTemplate1"; // 展示主副标题和短评参与按钮
    public static final String CONTENT_INTERACTION_TEMPLATE_2 = "interactionTemplate2";
    public static final String CONTENT_INTERACTION_TEMPLATE_3 = "interactionTemplate3"; // 只展示主标题和短评参与按钮

    public static final String CONTENT_TITLE_BUTTON_LAYOUT = "titleButtonLayout"; // 标题类型

    public static final int RIGHT_TAG_TYPE_SHOW = 1; // 显示角标
    public static final int RIGHT_TAG_TYPE_HIDE = 0; // 不显示角标

    public static final int SHOW_SCORE_SHOW = 1;
    public static final int SHOW_SCORE_HIDE = 0;

    /**
     * 判断该内容是否是已经看完的卡片
     */
    public boolean isComplete() {
        // Needs a positive duration: itemDuration 120 with videoPlayTime 120 counts as complete,
        // while any play time with itemDuration 0 does not.
        return itemDuration > 0 && videoPlayTime >= itemDuration;
    }

    /**
     * 是否为广告内容
     */
    public boolean isAdType() {
        // True only for a non-null, non-empty list; getAd applies the same test before returning
        // the first entry.
        return ads != null && !ads.isEmpty() ? true : false;
    }

    public boolean isUnLogin() {
        // Here loginStatus 0 means not logged in, and isLoginAndVip treats 2 as logged in with
        // VIP; any other value satisfies neither check.
        return loginStatus == 0;
    }

    public boolean isLoginAndVip() {
        return loginStatus == 2;
    }

    /**
     * 是否显示Banner页面的大标题
     */
    public boolean isShowBannerMainTitle() {
        // interactionTemplate1 shows both the main and sub titles, interactionTemplate3 shows only
        // the main title, and interactionTemplate2 or any other value shows neither. Calling
        // equals on the constant also handles a null template.
        return CONTENT_INTERACTION_TEMPLATE_1.equals(interactionTemplate) || CONTENT_INTERACTION_TEMPLATE_3.equals(interactionTemplate);
    }

    /**
     * banner 副标题是否应该显示
     */
    public boolean isShowBannerSubTitle() {
        return CONTENT_INTERACTION_TEMPLATE_1.equals(interactionTemplate);
    }

    /**
     * 是否为 vip 内容
     */
    public boolean isVipType() {
        return vipType == 1;
    }

    /**
     * 是否为带有标题的列表
     */
    public boolean checkIsTitleContent() {
        return CONTENT_TITLE_BUTTON_LAYOUT.equals(styleType);
    }

    public SignContentEntity() {
        this(null);
    }

    public AdLongListBean getAd() {
        if (ads != null && !ads.isEmpty()) {
            return ads.get(0);
        }

        return null;
    }

    /**
     * Returns the finished text when playProgress has reached a non-zero duration, logging both
     * values. Otherwise it computes a whole percentage, raises it to at least DEF_PLAY_PROGRESS,
     * and appends a percent sign to the formatted string. Example: 450 of 1000 gives 45000 / 1000
     * = 45, and 5 of 1000 gives 0, shown as 1. A duration of 0 skips the division and also shows
     * 1.
     */
    public String getHistoryRecommend(int playProgress, int duration) {
        String progressTip = null;
        if (playProgress >= duration && 0 != duration) {
            // 播放完成
            YoliLog.info("SignContentEntity", "当前播放,进度/总时长：" + playProgress + "/" + duration);

            progressTip = AppContextHolder.getInstance().getContext().getResources().getString(R.string.longvideo_history_play_finnish);
        } else {
            float value = 0;
            if (0 != duration) {
                // The multiply and divide run in int arithmetic before widening to float, so
                // fractions are dropped, and a playProgress above 21,474,836 overflows the
                // multiplication.
                value = playProgress * 100 / duration;
            }

            if (value > DEF_PLAY_PROGRESS) {
                playProgress = (int) value;
            } else {
                playProgress = DEF_PLAY_PROGRESS;
            }

            progressTip = AppContextHolder.getInstance().getContext().getResources().getString(R.string.longvideo_history_play_progress, playProgress) + "%";
        }

        return progressTip;
    }

    /**
     * 获取元素的动态信息 评分或者动态信息
     */
    public String getItemDynamicInfo() {
        // Starts from programInfo, which stays the result for TV, kids, show, comic and
        // documentary types, and for other types whose itemDuration is 0. Movies show the score
        // only when showScore is SHOW_SCORE_SHOW and score is positive, so 8.5 becomes "8.5" and 8
        // becomes "8.0"; otherwise movies get an empty string. All remaining types show
        // itemDuration formatted by DurationFormatUtils.
        String dynamicInfo = programInfo;
        if (ContentType.TV.getType().equals(contentType) || ContentType.KIDS.getType().equals(contentType) || ContentType.SHOW.getType().equals(contentType) || ContentType.COMIC.getType().equals(contentType) || ContentType.DOC.getType().equals(contentType)) {
            dynamicInfo = programInfo;
        } else if (ContentType.MOVIE.getType().equals(contentType)) {
            if (SHOW_SCORE_SHOW == showScore && score > 0) {
                dynamicInfo = "" + score;
            } else {
                dynamicInfo = "";
            }
        } else {
            if (itemDuration != 0) {
                // 播放时长
                dynamicInfo = DurationFormatUtils.formatDuration(itemDuration);
            }
        }

        // A value passed to setItemDynamicInfo lasts only until the next call to this method.
        itemDynamicInfo = dynamicInfo;
        return itemDynamicInfo;
    }

    public void setItemDynamicInfo(String dynamicInfo) {
        this.itemDynamicInfo = dynamicInfo;
    }

    public SignContentEntity(Parcel in) {
        super(in);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    public static final Creator<SignContentEntity> CREATOR = new Creator<SignContentEntity>() {
        @Override
        public SignContentEntity createFromParcel(Parcel in) {
            return new SignContentEntity(in);
        }

        @Override
        public SignContentEntity[] newArray(int size) {
            return new SignContentEntity[size];
        }
    };
}
