/*
 * Serializable bean for one search entrance entry: an id, an icon, the copy text, a name, a jump
 * type and target, and a start and end time, each with a plain getter and setter.
 */
package com.heytap.yoli.commoninterface.search.viewmodel.bean;

import java.io.Serializable;

/**
 * The id defaults to 1 rather than 0, while the string fields default to empty text and the times
 * to 0L.
 */
public class DarkwordEntranceInfo implements Serializable {

    /**
     * 入口id
     */
    private int id = 1;
    /**
     * Strings start empty rather than null, so a bean built without setters returns empty text; a
     * setter can still store null.
     */
    private String icon = "";
    /**
     * 文案
     */
    private String copywriter = "";

    /**
     * 名称
     */
    private String name = "";

    private String jumpType = "";
    /**
     * 跳转地址
     */
    private String jumpValue = "";

    /**
     * Both times default to 0L, and this class does no checks on their range or order, so callers
     * decide how to read them.
     */
    private long startTime = 0L;

    private long endTime = 0L;

    public String getCopywriter() {
        return copywriter;
    }

    public long getEndTime() {
        return endTime;
    }

    public String getIcon() {
        return icon;
    }

    public int getId() {
        return id;
    }

    public String getJumpType() {
        return jumpType;
    }

    public String getJumpValue() {
        return jumpValue;
    }

    public String getName() {
        return name;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setCopywriter(String copywriter) {
        this.copywriter = copywriter;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setJumpType(String jumpType) {
        this.jumpType = jumpType;
    }

    public void setJumpValue(String jumpValue) {
        this.jumpValue = jumpValue;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }
}
