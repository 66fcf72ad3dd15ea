/*
 * Stores one search-entrance activity as a Room entity in the search_entrance_info table, keyed by
 * activityId. It keeps the entrance name, icon, bubble text and frequency, the jump target (given
 * both as an int type and as a string type), a last-show time, a start and end time, and
 * return-tab settings. isDeepLinkType is the only method that computes anything; the rest are
 * accessors that Room and callers use to read and write the columns.
 */
package com.heytap.yoli.commoninterface.shortvideo.viewmodel.bean;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.Serializable;

@Entity(tableName = "search_entrance_info")
public class SearchEntranceInfo implements Serializable {

    public String getBubbleCopywriting() {
        return bubbleCopywriting;
    }

    public void setBubbleCopywriting(String bubbleCopywriting) {
        this.bubbleCopywriting = bubbleCopywriting;
    }

    public String getJumpValue() {
        return jumpValue;
    }

    public void setJumpValue(String jumpValue) {
        this.jumpValue = jumpValue;
    }

    public String getJumpTypeStr() {
        return jumpTypeStr;
    }

    public void setJumpTypeStr(String jumpTypeStr) {
        this.jumpTypeStr = jumpTypeStr;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Primary key of the table; as an int it reads as 0 until set, so two instances that never had
     * it set share the key 0.
     */
    @NonNull
    @PrimaryKey
    private int activityId;
    private String version;
    private String name;
    private String iconUrl;
    private String bubbleCopywriting;
    private int bubbleFrequency;
    private int jumpType;
    private String jumpValue;
    /**
     * String form of the jump type, and the field that isDeepLinkType reads; it is held separately
     * from the int jumpType.
     */
    private String jumpTypeStr;
    /**
     * lastShowTime, startTime and endTime are stored as given; nothing in this class compares them
     * or checks their order.
     */
    private long lastShowTime;
    private long startTime;
    private long endTime;
    private String returnTabType;
    private String returnTabValue;
    private String direction;

    public int getActivityId() {
        return activityId;
    }

    public void setActivityId(int activityId) {
        this.activityId = activityId;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public int getBubbleFrequency() {
        return bubbleFrequency;
    }

    public void setBubbleFrequency(int bubbleFrequency) {
        this.bubbleFrequency = bubbleFrequency;
    }

    public int getJumpType() {
        return jumpType;
    }

    public void setJumpType(int jumpType) {
        this.jumpType = jumpType;
    }

    public long getLastShowTime() {
        return lastShowTime;
    }

    public void setLastShowTime(long lastShowTime) {
        this.lastShowTime = lastShowTime;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public String getReturnTabType() {
        return returnTabType;
    }

    public void setReturnTabType(String returnTabType) {
        this.returnTabType = returnTabType;
    }

    public String getReturnTabValue() {
        return returnTabValue;
    }

    public void setReturnTabValue(String returnTabValue) {
        this.returnTabValue = returnTabValue;
    }

    public String getDirection() {
        return direction;
    }

    public void setDirection(String direction) {
        this.direction = direction;
    }

    /**
     * Compares jumpTypeStr with "deeplink" exactly and case-sensitively, so null, "DeepLink" or
     * any value of the int jumpType never counts. Putting the literal first means a null
     * jumpTypeStr gives false instead of throwing.
     */
    public boolean isDeepLinkType(){
        return "deeplink".equals(jumpTypeStr);
    }
}
