/*
 * Holds the fields of one ad item: page and resource URLs, type, title, label, extra data,
 * priority, timing values, counters, position and an enabled flag. Four URL lists hold click,
 * exposure, close and trace tracking. Each list starts empty and grows by one URL per call to its
 * add method. There is no validation, so every value is whatever was last set.
 */
package com.teltenix.model;

import java.util.ArrayList;
import java.util.List;

/**
 * 广告信息
 */
public class AdItemData2 {
    public String getPageUrl() {
        return pageUrl;
    }

    public void setPageUrl(String pageUrl) {
        this.pageUrl = pageUrl;
    }

    private String pageUrl;
    private String adType;
    private String url;
    private String title;
    private String label;
    private String extra;
    private String extraName;
    private int priority;

    /**
     * The timing and count fields default to 0. The code here gives them no unit or range, so
     * callers must agree on both.
     */
    private int interval;
    private int timeout;
    private int delay;
    private int playTime;
    private int skipOffset;
    private int skipTime;
    private int maxCount;
    private int sequence;
    private int position;
    /**
     * Items start disabled, and isEnabled stays false until setEnabled(true) is called.
     */
    private boolean enabled = false;
    /**
     * The tracking lists are never null. The getters hand out these same list objects, so a caller
     * that edits a returned list changes this item.
     */
    private List<String> clickTrack = new ArrayList<>();
    private List<String> exposureTrack = new ArrayList<>();
    private List<String> closeTrack = new ArrayList<>();
    private List<String> trace = new ArrayList<>();

    private String interactOnline;

    /**
     * skipOffset and skipTime are independent values; setting one does not change the other.
     */
    public void setSkipOffset(int skipOffset) {
        this.skipOffset = skipOffset;
    }

    public List<String> getTrace() {
        return trace;
    }

    /**
     * Appends the value as given, as do the other add methods: null entries and repeated URLs are
     * both kept, in call order.
     */
    public void addTrace(String trace) {
        this.trace.add(trace);
    }

    public List<String> getClickTrack() {
        return clickTrack;
    }

    public void addClickTrack(String clickTrack) {
        this.clickTrack.add(clickTrack);
    }

    public List<String> getExposureTrack() {
        return exposureTrack;
    }

    public void addExposureTrack(String exposureTrack) {
        this.exposureTrack.add(exposureTrack);
    }

    public List<String> getCloseTrack() {
        return closeTrack;
    }

    public void addCloseTrack(String closeTrack) {
        this.closeTrack.add(closeTrack);
    }

    public void setInteractOnline(String urlString) {
        this.interactOnline = urlString;
    }

    /**
     * url and pageUrl are separate fields. setUrl stores the resource URL and leaves pageUrl
     * unchanged.
     */
    public void setUrl(String urlString) {
        this.url = urlString;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public int getPriority() {
        return priority;
    }

    public void setPlayTime(int playTime) {
        this.playTime = playTime;
    }

    public int getPlayTime() {
        return playTime;
    }

    public int getSkipOffset() {
        return skipOffset;
    }

    public int getSkipTime() {
        return skipTime;
    }

    public void setSequence(int sequence) {
        this.sequence = sequence;
    }

    public void setSkipTime(int skipTime) {
        this.skipTime = skipTime;
    }

    public int getInterval() {
        return interval;
    }

    public int getTimeout() {
        return timeout;
    }

    public String getAdType() {
        return adType;
    }

    public String getInteractOnline() {
        return interactOnline;
    }

    public int getDelay() {
        return delay;
    }

    public void setAdType(String adType) {
        this.adType = adType;
    }

    public void setInterval(int interval) {

        this.interval = interval;
    }

    public void setTimeout(int timeout) {

        this.timeout = timeout;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public void setExtraName(String extraName) {
        this.extraName = extraName;
    }

    public void setDelay(int delay) {
        this.delay = delay;
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {

        return enabled;
    }
}
