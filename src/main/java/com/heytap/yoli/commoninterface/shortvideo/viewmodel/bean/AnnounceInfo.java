/*
 * Room entity for the announce_info table, one row per channel, keyed by channelId. It holds an
 * announcement's title, subtitle, image, link and jump data, its display and refresh rule strings,
 * and an isClear flag. All members are plain getters and setters with no validation. An
 * AnnounceInfo is always looked up or replaced through its channel id.
 */
package com.heytap.yoli.commoninterface.shortvideo.viewmodel.bean;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.Serializable;

@Entity(tableName = "announce_info")
public class AnnounceInfo implements Serializable {

    private String id;
    private String image;
    private String jumptype;
    private String jumpvalue;
    private String refreshtype;
    private String showrule;
    private String subTitle;
    private String title;
    private String url;
    /**
     * The primary key, so the table holds at most one announcement per channel. It must be set
     * before Room inserts the row, because the column is declared non-null.
     */
    @NonNull
    @PrimaryKey
    private String channelId;
    /**
     * Stored as a column like the other fields. Its getter is named isClear() and its setter
     * setClear(), following the bean naming Room uses to match the field.
     */
    private boolean isClear;

    @NonNull
    public String getChannelId() {
        return channelId;
    }

    public String getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getJumptype() {
        return jumptype;
    }

    public String getJumpvalue() {
        return jumpvalue;
    }

    public String getRefreshtype() {
        return refreshtype;
    }

    public String getShowrule() {
        return showrule;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public boolean isClear() {
        return isClear;
    }

    public void setChannelId(@NonNull String channelId) {
        this.channelId = channelId;
    }

    public void setClear(boolean clear) {
        isClear = clear;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setJumptype(String jumptype) {
        this.jumptype = jumptype;
    }

    public void setJumpvalue(String jumpvalue) {
        this.jumpvalue = jumpvalue;
    }

    public void setRefreshtype(String refreshtype) {
        this.refreshtype = refreshtype;
    }

    public void setShowrule(String showrule) {
        this.showrule = showrule;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
