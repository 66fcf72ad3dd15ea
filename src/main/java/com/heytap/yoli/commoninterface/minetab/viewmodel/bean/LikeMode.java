/*
 * Holds one row of the likes Room table, a video the user liked, keyed by a string id that the
 * caller must set because the key is not generated. Each non-ignored field is a column named after
 * the field, read and written through plain getters and setters. Room builds rows with the
 * no-argument constructor. The other constructor and mVideoArticleEntity only carry a
 * UnifiedVideoArticleEntity in memory and are never stored.
 */
package com.heytap.yoli.commoninterface.minetab.viewmodel.bean;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import com.heytap.video.unified.biz.entity.UnifiedVideoArticleEntity;

import java.io.Serializable;

/**
 * 我的页面喜欢的记录的bean
 */
@Entity(tableName = "likes")
public class LikeMode implements Serializable {
    /**视频id*/
    @NonNull
    @PrimaryKey
    private String id;
    /**频道id*/
    private String channelId;
    /**点赞数*/
    private int likes;
    /** 播放次数*/
    private int playCnt;
    /**评论地址*/
    private String commentUrl;
    /**评论数*/
    private int commentCnt;
    /**视频描述*/
    private String videoDesc;
    /**标题*/
    private String title;
    /** 视频来源 */
    private String source;
    /**视频地址*/
    private String videoUrl;
    /**视频缩略图地址*/
    private String imageUrl;
    /**日期*/
    private Long date;
    /**点赞*/
    private boolean isLike;
    /** 视频分享链接 */
    private String shareUrl;
    private String statisticid;
    private String statisticName;
    /**视频大小*/
    private long videoSize;
    /**视频大小（字节）*/
    private long videoSizeByte;
    /**视频时长*/
    private int videoTime;
    /**短视频渠道名称*/
    private String sourcename;
    /**发布者信息*/
    private String publisherInfo;
    /**视频样式区分*/
    private int styleType;

    /**
     * Public and not stored, so a LikeMode read from the table has this set to null until code
     * assigns it.
     */
    @Ignore
    public UnifiedVideoArticleEntity mVideoArticleEntity;

    @Ignore
    public LikeMode(UnifiedVideoArticleEntity articleEntity) {

        this.mVideoArticleEntity = articleEntity;
    }

    /**
     * Room uses this constructor when reading rows, then fills each column through its setter.
     */
    public LikeMode() {
    }

    public String getChannelId() {
        return channelId;
    }

    public int getCommentCnt() {
        return commentCnt;
    }

    public String getCommentUrl() {
        return commentUrl;
    }

    /**
     * Boxed Long, so it can be null for a row saved without a date; unboxing that null into a long
     * throws NullPointerException.
     */
    public Long getDate() {
        return date;
    }

    public String getId() {
        return id;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public int getLikes() {
        return likes;
    }

    public int getPlayCnt() {
        return playCnt;
    }

    public String getPublisherInfo() {
        return publisherInfo;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public String getSource() {
        return source;
    }

    public String getSourcename() {
        return sourcename;
    }

    public String getStatisticName() {
        return statisticName;
    }

    public String getStatisticid() {
        return statisticid;
    }

    public int getStyleType() {
        return styleType;
    }

    public String getTitle() {
        return title;
    }

    public String getVideoDesc() {
        return videoDesc;
    }

    public long getVideoSize() {
        return videoSize;
    }

    /**
     * videoSize and videoSizeByte are separate fields, and setting one never updates the other.
     */
    public long getVideoSizeByte() {
        return videoSizeByte;
    }

    public int getVideoTime() {
        return videoTime;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public boolean isLike() {
        return isLike;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public void setCommentCnt(int commentCnt) {
        this.commentCnt = commentCnt;
    }

    public void setCommentUrl(String commentUrl) {
        this.commentUrl = commentUrl;
    }

    public void setDate(Long date) {
        this.date = date;
    }

    /**
     * Sets the primary key, so the table cannot hold two rows with the same id.
     */
    public void setId(String id) {
        this.id = id;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setLike(boolean like) {
        isLike = like;
    }

    public void setLikes(int likes) {
        this.likes = likes;
    }

    public void setPlayCnt(int playCnt) {
        this.playCnt = playCnt;
    }

    public void setPublisherInfo(String publisherInfo) {
        this.publisherInfo = publisherInfo;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setSourcename(String sourcename) {
        this.sourcename = sourcename;
    }

    public void setStatisticName(String statisticName) {
        this.statisticName = statisticName;
    }

    public void setStatisticid(String statisticid) {
        this.statisticid = statisticid;
    }

    public void setStyleType(int styleType) {
        this.styleType = styleType;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setVideoDesc(String videoDesc) {
        this.videoDesc = videoDesc;
    }

    public void setVideoSize(long videoSize) {
        this.videoSize = videoSize;
    }

    public void setVideoSizeByte(long videoSizeByte) {
        this.videoSizeByte = videoSizeByte;
    }

    public void setVideoTime(int videoTime) {
        this.videoTime = videoTime;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }
}
