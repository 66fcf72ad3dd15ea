/*
 * Serializable data holder for one video entry. It carries ids (sid, vid, source video and album
 * ids), title, play URL, content and source types, pay and feature flags, dislike reason lists,
 * head and tail time, watch time, duration and a related range with its type. It holds no logic:
 * each getter returns its field as stored and each setter overwrites it, so unset strings and
 * lists read as null and unset numbers as 0.
 */
package com.heytap.longvideo.protocols.player.bean;

import com.heytap.video.pb.pojo.common.ReasonObjBean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so Java derives one from the class structure; adding, removing
 * or retyping a field makes earlier serialized instances fail to deserialize with
 * InvalidClassException.
 */
public class VideosBean implements Serializable {

    /**
     * 视频Id
     */
    private String sid;
    private String title;
    /**
     * 视频播放类型
     */
    private String contentType;
    /**
     * Flat list of reason strings, kept apart from the multi-level list below; setting one never
     * changes the other.
     */
    private List<String> dislikeReasons;
    /**
     * Serializing this bean succeeds only if the assigned list object and each ReasonObjBean in it
     * are themselves serializable.
     */
    private List<ReasonObjBean> multiLevelDislikeReasons;
    /**
     * 视频的播放url，资源地址
     */
    private String url;

    /**
     * 视频来源类型
     */
    private int sourceVideoType;


    /**
     * vid is stored independently of sid and sourceVideoId; nothing in this class keeps the three
     * ids consistent.
     */
    private String vid;

    /**
     * The related range is stored as given; relateStart and relateEnd are not checked against each
     * other or against relateType.
     */
    private long relateStart;
    private long relateEnd;
    private String relateType;
    private int payStatus;
    private int featureType;

    /**
     * 头部不计入时长
     */
    private int headTime;
    /**
     * 尾部不计入时长
     */
    private int tailTime;
    /**
     * 渠道来源
     */
    private String source;

    /**
     * 内容来源
     */
    private String supply;

    /**
     * watchTime is a long while duration, headTime and tailTime are ints, so mixing them in
     * arithmetic widens to long, and assigning back to an int needs an explicit cast.
     */
    private long watchTime;


    private String sourceVideoId;
    /**
     * 专辑ID
     */
    private String sourceAlbumId;

    private int duration;

    /**
     * 来源平台
     */
    private String sourceSite;

    public String getContentType() {
        return contentType;
    }

    /**
     * Returns the stored list itself, not a copy, so changes a caller makes to it show through
     * this bean.
     */
    public List<String> getDislikeReasons() {
        return dislikeReasons;
    }

    public int getDuration() {
        return duration;
    }

    public int getFeatureType() {
        return featureType;
    }

    public int getHeadTime() {
        return headTime;
    }

    public List<ReasonObjBean> getMultiLevelDislikeReasons() {
        return multiLevelDislikeReasons;
    }

    public int getPayStatus() {
        return payStatus;
    }

    public long getRelateEnd() {
        return relateEnd;
    }

    public long getRelateStart() {
        return relateStart;
    }

    public String getRelateType() {
        return relateType;
    }

    public String getSid() {
        return sid;
    }

    public String getSource() {
        return source;
    }

    public String getSourceAlbumId() {
        return sourceAlbumId;
    }

    public String getSourceSite() {
        return sourceSite;
    }

    public String getSourceVideoId() {
        return sourceVideoId;
    }

    public int getSourceVideoType() {
        return sourceVideoType;
    }

    public String getSupply() {
        return supply;
    }

    public int getTailTime() {
        return tailTime;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }


    public String getVid() {
        return vid;
    }

    public long getWatchTime() {
        return watchTime;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    /**
     * Keeps the caller's list reference, so later changes to that list appear here too.
     */
    public void setDislikeReasons(List<String> dislikeReasons) {
        this.dislikeReasons = dislikeReasons;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setFeatureType(int featureType) {
        this.featureType = featureType;
    }

    public void setHeadTime(int headTime) {
        this.headTime = headTime;
    }

    public void setMultiLevelDislikeReasons(List<ReasonObjBean> multiLevelDislikeReasons) {
        this.multiLevelDislikeReasons = multiLevelDislikeReasons;
    }

    public void setPayStatus(int payStatus) {
        this.payStatus = payStatus;
    }

    public void setRelateEnd(long relateEnd) {
        this.relateEnd = relateEnd;
    }

    public void setRelateStart(long relateStart) {
        this.relateStart = relateStart;
    }

    public void setRelateType(String relateType) {
        this.relateType = relateType;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setSourceAlbumId(String sourceAlbumId) {
        this.sourceAlbumId = sourceAlbumId;
    }

    public void setSourceSite(String sourceSite) {
        this.sourceSite = sourceSite;
    }

    public void setSourceVideoId(String sourceVideoId) {
        this.sourceVideoId = sourceVideoId;
    }

    public void setSourceVideoType(int sourceVideoType) {
        this.sourceVideoType = sourceVideoType;
    }

    public void setSupply(String supply) {
        this.supply = supply;
    }

    public void setTailTime(int tailTime) {
        this.tailTime = tailTime;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrl(String url) {
        this.url = url;
    }


    public void setVid(String vid) {
        this.vid = vid;
    }


    public void setWatchTime(long watchTime) {
        this.watchTime = watchTime;
    }


}
