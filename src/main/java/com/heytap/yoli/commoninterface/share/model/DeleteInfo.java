/*
 * Carries the identifiers of one item a user asks to remove, in a serializable form so it can be
 * passed between components. Each constructor fills one group of fields: channel and article IDs,
 * ad IDs with an optional ad UID, or a click position with a reason. Fields outside the chosen
 * group keep their defaults until a setter changes them.
 */
package com.heytap.yoli.commoninterface.share.model;

import java.io.Serializable;

public class DeleteInfo implements Serializable{
    private String channelId;
    private String articleId;
    private String adId;
    private String fromId;
    private String posId;
    /**
     * -1 marks "no click position". isLongVideoDelete reads this marker, so an object built by any
     * other constructor reports false.
     */
    private int clickPosition = -1;
    private String clickReason;
    /**
     * Defaults to an empty string rather than null, so getAdUid returns "" unless the
     * four-argument constructor or setAdUid stores something else.
     */
    private String adUid = "";
    public DeleteInfo(String channelId, String articleId) {
        this.channelId = channelId;
        this.articleId = articleId;
    }

    public DeleteInfo(String adId, String fromId, String posId) {
        this.adId = adId;
        this.fromId = fromId;
        this.posId = posId;
    }

    public DeleteInfo(String adId, String fromId, String posId, String adUid) {
        this.adId = adId;
        this.fromId = fromId;
        this.posId = posId;
        this.adUid = adUid;
    }

    public DeleteInfo(int clickPosition, String clickReason){
        this.clickPosition = clickPosition;
        this.clickReason = clickReason;
    }

    public String getAdId() {
        return adId;
    }

    public String getAdUid() {
        return adUid;
    }

    public String getArticleId() {
        return articleId;
    }

    public String getChannelId() {
        return channelId;
    }

    public int getClickPosition() {
        return clickPosition;
    }

    public String getClickReason() {
        return clickReason;
    }

    /**
     * True only after the int constructor or setClickPosition stores a value other than -1;
     * passing -1 there still gives false.
     */
    public boolean isLongVideoDelete() {
        return clickPosition != -1;
    }

    public String getFromId() {
        return fromId;
    }

    public String getPosId() {
        return posId;
    }

    public void setAdId(String adId) {
        this.adId = adId;
    }

    public void setAdUid(String adUid) {
        this.adUid = adUid;
    }

    public void setArticleId(String articleId) {
        this.articleId = articleId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public void setClickPosition(int clickPosition) {
        this.clickPosition = clickPosition;
    }

    public void setClickReason(String clickReason) {
        this.clickReason = clickReason;
    }

    public void setFromId(String fromId) {
        this.fromId = fromId;
    }

    public void setPosId(String posId) {
        this.posId = posId;
    }
}
