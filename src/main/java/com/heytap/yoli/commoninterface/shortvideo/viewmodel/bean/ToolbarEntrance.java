/*
 * Holds one toolbar entrance: an id, a name, an icon URL, a jump type and value, and red-dot
 * settings, with plain accessors and a toString that prints every field.
 */
package com.heytap.yoli.commoninterface.shortvideo.viewmodel.bean;

import java.io.Serializable;

public class ToolbarEntrance implements Serializable {
    private String id;
    private String name;
    private String iconUrl;
    /**
     * Boxed Boolean, so it has three states: null when never set, true or false. Unboxing it to
     * boolean throws on null, so a null check must come first.
     */
    private Boolean showRedDot;
    private String jumpType;
    private String jumpValue;
    /**
     * Plain int, so it reads as 0 when not set.
     */
    private int redDotFrequency;

    public String getIconUrl() {
        return iconUrl;
    }

    public String getId() {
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

    public int getRedDotFrequency() {
        return redDotFrequency;
    }

    /**
     * Returns the boxed value as stored, which may be null.
     */
    public Boolean getShowRedDot() {
        return showRedDot;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setId(String id) {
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

    public void setRedDotFrequency(int redDotFrequency) {
        this.redDotFrequency = redDotFrequency;
    }

    public void setShowRedDot(Boolean showRedDot) {
        this.showRedDot = showRedDot;
    }

    /**
     * Quotes the string fields but prints showRedDot and redDotFrequency unquoted; a null string
     * appears as null inside the quotes.
     */
    @Override
    public String toString() {
        return "ToolbarEntrance{" +
                "id='" + id + '\'' +
                ", name='" + name + '\'' +
                ", iconUrl='" + iconUrl + '\'' +
                ", showRedDot=" + showRedDot +
                ", jumpType='" + jumpType + '\'' +
                ", jumpValue='" + jumpValue + '\'' +
                ", redDotFrequency=" + redDotFrequency +
                '}';
    }
}
