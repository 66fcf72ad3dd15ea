/*
 * Holds the details of a content report as a mutable, serializable bean. Callers fill it through
 * setters and read it back through matching getters, with no validation or derived values in
 * between. The accuse type chooses what is reported, using the three type constants.
 * AccuseSubmitArg extends this class and copies most of its fields when a report is submitted.
 */
package com.heytap.yoli.commoninterface.detailfeed.viewmodel.bean;

import java.io.Serializable;
import java.util.Map;

public class AccuseArg implements Serializable {
    /**
     * These are the values meant for setAccuseType, but the setter stores any int without checking
     * it against them.
     */
    public static final int ACCUSE_TYPE_COMMENT = 2;
    public static final int ACCUSE_TYPE_ELLATIA = 3;
    public static final int ACCUSE_TYPE_VIDEO = 1;
    /**
     * Every string field starts as null and stays null until its setter runs; pageId and sPageId
     * are separate fields with separate accessors.
     */
    private String authorId;
    private String authorName;
    private String category;
    private String channel_id;
    private String docid;
    private String fromId;
    private String issuedReason;
    private String source;
    private String statisticsid;
    private String styleType;
    private String title;
    private String topicId;
    private String transparent;
    private String url;
    private String videoImageUrl;
    /**
     * Starts at 0. Like isNotDelete and isFromLikeVideo, it is left out of the copy made by
     * AccuseSubmitArg, so a submitted argument falls back to this default.
     */
    private int contentType = 0;
    private boolean isNotDelete = false;
    private String pageId;
    private String sPageId;
    private boolean isFromLikeVideo = false;
    /**
     * Null until setExtras is called, and not carried over by the AccuseSubmitArg copy
     * constructor.
     */
    private Map<String, String> extras;
    /**
     * Defaults to 1, the value of ACCUSE_TYPE_VIDEO, so an object that is never given a type
     * reports the video type.
     */
    private int accuseType = 1;

    public int getAccuseType() {
        return this.accuseType;
    }

    public String getAuthorId() {
        return this.authorId;
    }

    public String getAuthorName() {
        return this.authorName;
    }

    public String getCategory() {
        return this.category;
    }

    public String getChannel_id() {
        return this.channel_id;
    }

    public int getContentType() {
        return this.contentType;
    }

    public String getDocid() {
        return this.docid;
    }

    public Map<String, String> getExtras() {
        return this.extras;
    }

    public String getFromId() {
        return this.fromId;
    }

    public boolean getIsFromLikeVideo() {
        return this.isFromLikeVideo;
    }

    public boolean getIsNotDelete() {
        return this.isNotDelete;
    }

    public String getIssuedReason() {
        return this.issuedReason;
    }

    public String getPageId() {
        return this.pageId;
    }

    public String getSource() {
        return this.source;
    }

    public String getStatisticsid() {
        return this.statisticsid;
    }

    public String getStyleType() {
        return this.styleType;
    }

    public String getTitle() {
        return this.title;
    }

    public String getTopicId() {
        return this.topicId;
    }

    public String getTransparent() {
        return this.transparent;
    }

    public String getUrl() {
        return this.url;
    }

    public String getVideoImageUrl() {
        return this.videoImageUrl;
    }

    public String getsPageId() {
        return this.sPageId;
    }

    public void setAccuseType(int accuseType) {
        this.accuseType = accuseType;
    }

    public void setAuthorId(String authorId) {
        this.authorId = authorId;
    }

    public void setAuthorName(String authorName) {
        this.authorName = authorName;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setChannel_id(String channel_id) {
        this.channel_id = channel_id;
    }

    public void setContentType(int contentType) {
        this.contentType = contentType;
    }

    public void setDocid(String docid) {
        this.docid = docid;
    }

    /**
     * Keeps the passed map itself, not a copy, so later changes to that map show through
     * getExtras; passing null clears the extras.
     */
    public void setExtras(Map<String, String> extras) {
        this.extras = extras;
    }

    public void setFromId(String fromId) {
        this.fromId = fromId;
    }

    public void setIsFromLikeVideo(boolean fromLikeVideo) {
        this.isFromLikeVideo = fromLikeVideo;
    }

    /**
     * Stored as given. The AccuseSubmitArg copy drops this flag, so a submitted argument reads
     * false here unless it is set again.
     */
    public void setIsNotDelete(boolean notDelete) {
        this.isNotDelete = notDelete;
    }

    public void setIssuedReason(String issuedReason) {
        this.issuedReason = issuedReason;
    }

    public void setPageId(String pageId) {
        this.pageId = pageId;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setStatisticsid(String statisticsid) {
        this.statisticsid = statisticsid;
    }

    public void setStyleType(String styleType) {
        this.styleType = styleType;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTopicId(String topicId) {
        this.topicId = topicId;
    }

    public void setTransparent(String transparent) {
        this.transparent = transparent;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setVideoImageUrl(String videoImageUrl) {
        this.videoImageUrl = videoImageUrl;
    }

    public void setsPageId(String sPageId) {
        this.sPageId = sPageId;
    }
}
