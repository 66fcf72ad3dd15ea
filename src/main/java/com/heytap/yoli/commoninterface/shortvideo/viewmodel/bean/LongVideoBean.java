/*
 * Holds one long-video feed entry as public fields set from server data, and presents it to the
 * feed list through the DataItem contract: getItemID returns id, getTitle returns title, and
 * getViewType always returns the long-video style type. The cover image, source type and
 * subscription state are worked out on each call from the raw fields, and several of these read
 * the nested videos bean. genChannelListItemId reads videos without a null check, so videos must
 * be set before it is called. isPlayable and isAdvertPlayable both return false, so the item
 * reports itself as not playable.
 */
package com.heytap.yoli.commoninterface.shortvideo.viewmodel.bean;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.heytap.longvideo.protocols.player.bean.VideosBean;
import com.heytap.yoli.component.constants.StyleServerType;

import java.io.Serializable;
import java.util.List;

import app.ad2.DataItem;

public class LongVideoBean implements Serializable, DataItem {
    public  String id;
    public  String title;
    public String copyrightCode;

    public  String contentType;

    public  String eid;

    public  String description;

    public String verticalIcon;

    public String horizontalIcon;

    public  String programInfo;

    public  String area;

    public  String year;

    public  String directors;

    public  String stars;

    public  String languages;

    public  int payStatus;

    public int refreshTime;

    public String showMsg;

    public String playButtonContent;

    public String issueReason;

    public String sid;

    public String pursuitType;

    public String sourceScore;

    /**
     * Starts as an empty string rather than null, as markCodeUrl does, so an instance built with
     * the constructor prints '' for it until a value is assigned.
     */
    public String tagImageUrl = "";

    private List<String> sourceImageUrls;

    public String algSource;

    public String videoTitle;

    public String recommendInfo;

    private List<String> coverImageList;

    public String coverImageUrl;


    public VideosBean videos;

    public String btnText;

    public int jumpType;

    public String carryEId;

    public String virtualSid;

    public String tags;

    public int cmtCnt;

    public int allowChaseAlbum;

    public int chaseAlbumStatus;

    public String webUrl;

    public String deepLink;

    public String markCodeUrl = "";

    /**
     * Defaults to 2 for an instance built with the constructor when nothing else is assigned.
     */
    public int markCodePos = 2;

    /**
     * Boxed Integer, so it can be null as well as 0; toString prints it as null in that case.
     */
    public Integer status;

    public int showSwitch = 0;

    public int buttonStatus;

    public int albumFeatureType;

    /**
     * Uses the first entry of coverImageList and falls back to coverImageUrl when the list is null
     * or empty, or when its first entry is null or empty. For example, the list ["", "b"] with
     * coverImageUrl "c" gives "c", because only index 0 is checked.
     */
    public String getCoverImage() {
        String coverUrl = "";
        if (coverImageList != null && !coverImageList.isEmpty()) {
            coverUrl = coverImageList.get(0);
        }
        return (coverUrl == null || coverUrl.isEmpty()) ? coverImageUrl : coverUrl;
    }

    /**
     * Returns -1 when videos is null and otherwise the source video type that videos reports;
     * because -1 matches neither value the type checks below test for, both checks are false
     * without videos.
     */
    public int getSourceType() {
        return videos == null ? -1 : videos.getSourceVideoType();
    }

    @Override
    public boolean isPlayable() {
        return false;
    }

    @Override
    public boolean isAdvertPlayable() {
        return false;
    }

    public boolean isFengxingShortType() {
        return 10086 == getSourceType();
    }

    public boolean isUgcType() {
        return 10004 == getSourceType();
    }

    /**
     * Allowed only when allowChaseAlbum is 1 and albumFeatureType is anything but 1; for example,
     * allowChaseAlbum 1 with albumFeatureType 0 gives true, and with 1 gives false.
     */
    public boolean canSubscribe() {
        return allowChaseAlbum == 1 && albumFeatureType != 1;
    }

    /**
     * True only when chaseAlbumStatus is exactly 1; any other value, including the default 0,
     * gives false.
     */
    public boolean hasTelveNex() {
        return chaseAlbumStatus == 1;
    }

    /**
     * Joins id, sid, the video vid and the source video id with underscores; for example, "a",
     * "s", "v", "x" give "a_s_v_x". A null id or sid appears as the text null.
     */
    public String genChannelListItemId() {
        return  id + "_" +  sid + "_" +  videos.getVid() + "_" +  videos.getSourceVideoId();
    }

    @NonNull
    @Override
    public String getItemID() {
        return id;
    }

    @Override
    public int getViewType() {
        return StyleServerType.LONG_VIDEO.getType();
    }

    @Nullable
    @Override
    public String getTitle() {
        return title;
    }

    /**
     * Lists most fields for logging, but sid, refreshTime, playButtonContent, issueReason,
     * pursuitType, coverImageUrl, markCodePos and buttonStatus are left out, and coverImageList is
     * printed under the label coverImage.
     */
    @Override
    public String toString() {
        return "LongVideoBean{" +
                "id='" + id + '\'' +
                ", title='" + title + '\'' +
                ", copyrightCode='" + copyrightCode + '\'' +
                ", contentType='" + contentType + '\'' +
                ", eid='" + eid + '\'' +
                ", description='" + description + '\'' +
                ", verticalIcon=" + verticalIcon +
                ", horizontalIcon=" + horizontalIcon +
                ", programInfo='" + programInfo + '\'' +
                ", area='" + area + '\'' +
                ", year='" + year + '\'' +
                ", directors='" + directors + '\'' +
                ", stars='" + stars + '\'' +
                ", languages='" + languages + '\'' +
                ", payStatus=" + payStatus +
                ", sourceScore=" + sourceScore +
                ", tagImageUrl='" + tagImageUrl + '\'' +
                ", sourceImageUrls=" + sourceImageUrls +
                ", algSource='" + algSource + '\'' +
                ", videoTitle='" + videoTitle + '\'' +
                ", recommendInfo='" + recommendInfo + '\'' +
                ", coverImage=" + coverImageList +
                ", videos=" + videos +
                ", btnText='" + btnText + '\'' +
                ", jumpType='" + jumpType + '\'' +
                ", carryEId='" + carryEId + '\'' +
                ", virtualSid='" + virtualSid + '\'' +
                ", tags='" + tags + '\'' +
                ", cmtCnt='"+cmtCnt+'\''+
                ", allowChaseAlbum='"+allowChaseAlbum+'\''+
                ", chaseAlbumStatus='"+chaseAlbumStatus+'\''+
                ", albumFeatureType='"+albumFeatureType+'\''+
                ", webUrl='"+webUrl+'\''+
                ", deepLink='"+deepLink+'\''+
                ", markCodeUrl='"+markCodeUrl+'\''+
                ", showMsg=" + showMsg +'\''+
                ", showSwitch=" + showSwitch+'\''+
                ", status=" + status +'\''+
                '}';
    }

    /**
     * Returns the stored list reference itself, so a caller that changes it changes this bean's
     * data.
     */
    public List<String> getSourceImageUrls() {
        return sourceImageUrls;
    }

    public void setSourceImageUrls(List<String> sourceImageUrls) {
        this.sourceImageUrls = sourceImageUrls;
    }

    public List<String> getCoverImageList() {
        return coverImageList;
    }

    public void setCoverImageList(List<String> coverImageList) {
        this.coverImageList = coverImageList;
    }
}
