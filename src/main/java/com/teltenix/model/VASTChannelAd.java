/*
 * Extends VASTAd with an id, a DownloadInfoStatus, a background colour that starts at 255, and six
 * string ad identifier constants. Every tracking getter delegates to the inherited
 * getTrackingEventList, passing "fb" or "view" as the event key together with either a
 * videoIdentity or null.
 */
package com.teltenix.model;

import java.util.List;

public class VASTChannelAd extends VASTAd {
    public static final String AD_DOUBLE_FEED314 = "9000314";
    public static final String AD_DOUBLE_FEED315 = "9000315";
    public static final String AD_DOUBLE_FEED316 = "9000316";
    public static final String AD_FENGCHE = "200050";
    public static final String AD_HORIZONTAL = "200048";
    public static final String AD_HUAXU = "9000167";
    private DownloadInfoStatus downLoadInfoStatus;
    private String id;
    private int mBgColor = 255;

    public List<String> getTrackingEventFb() {
        // The no-argument form passes null as videoIdentity; how null is handled is decided inside
        // getTrackingEventList.
        return getTrackingEventFb(null);
    }

    public List<String> getTrackingEventView() {
        // Same as the fb variant but with the "view" key, again passing null for videoIdentity.
        return getTrackingEventView(null);
    }

    public int getBgColor() {
        return this.mBgColor;
    }

    public DownloadInfoStatus getDownLoadInfoStatus() {
        return this.downLoadInfoStatus;
    }

    public String getId() {
        return this.id;
    }

    public void setBgColor(int bgColor) {
        this.mBgColor = bgColor;
    }

    public void setDownLoadInfoStatus(DownloadInfoStatus downLoadInfoStatus) {
        this.downLoadInfoStatus = downLoadInfoStatus;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Forwards videoIdentity unchanged with the fixed key "fb" and returns whatever list
     * getTrackingEventList gives back.
     */
    public List<String> getTrackingEventFb(String videoIdentity) {
        return getTrackingEventList(videoIdentity, "fb");
    }

    public List<String> getTrackingEventView(String videoIdentity) {
        return getTrackingEventList(videoIdentity, "view");
    }
}
