/*
 * Mutable holder for the header data of a short video screen: description, watch and like counts,
 * like state and source name. The constructor sets those five values; the relation info and video
 * entity stay null until their setters are called. Every field can be changed later through plain
 * setters.
 */
package com.heytap.mid_kit.common.bean;

import com.heytap.video.pb.pojo.shortvideo.RelationInfoBean;
import com.heytap.video.unified.biz.entity.UnifiedVideoArticleEntity;

import java.io.Serializable;

/**
 * ShortVideo的界面Head数据
 */
public class HeadInfo implements Serializable{

    private String desc;
    private int watchTimes;
    private int likes;
    private boolean isLike;
    private String sourceName;
    private RelationInfoBean relationInfo;
    /**
     * Set only through setVideoInfo; the constructor never fills it.
     */
    private UnifiedVideoArticleEntity videoInfo;

    /**
     * The relation info and video entity are not taken here, so getRelationInfo and getVideoInfo
     * return null until they are set.
     */
    public HeadInfo(String desc, int watchTimes, int likes, boolean isLike, String sourceName) {
        this.desc = desc;
        this.watchTimes = watchTimes;
        this.likes = likes;
        this.isLike = isLike;
        this.sourceName = sourceName;
    }

    public String getDesc() {
        return desc;
    }

    public int getLikes() {
        return likes;
    }

    public RelationInfoBean getRelationInfo() {
        return relationInfo;
    }

    public String getSourceName() {
        return sourceName;
    }

    public UnifiedVideoArticleEntity getVideoInfo() {
        return videoInfo;
    }

    public int getWatchTimes() {
        return watchTimes;
    }

    public boolean isLike() {
        return isLike;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    /**
     * Changes only the like flag; the likes count is not adjusted, so callers update it
     * separately.
     */
    public void setLike(boolean like) {
        isLike = like;
    }

    public void setLikes(int likes) {
        this.likes = likes;
    }

    public void setRelationInfo(RelationInfoBean relationInfo) {
        this.relationInfo = relationInfo;
    }

    public void setSourceName(String sourceName) {
        this.sourceName = sourceName;
    }

    public void setVideoInfo(UnifiedVideoArticleEntity videoInfo) {
        this.videoInfo = videoInfo;
    }

    public void setWatchTimes(int watchTimes) {
        this.watchTimes = watchTimes;
    }
}
