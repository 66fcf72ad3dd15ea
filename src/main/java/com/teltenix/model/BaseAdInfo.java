/*
 * Holds the creative data of one ad: media and landing URLs, names, sizes, counters, click info
 * and an attached AdGroup2. Two URL maps sit beside these fields. trackingEvents is filled by
 * addTrackingEvent and read by getTrackingUrls, and keeps every URL added per event name.
 * keyedUrls is filled by addKeyedUrl through getOrCreateList, keeps only unique non-empty URLs,
 * and folds empty keys into "[DEFAULT]".
 */
package com.teltenix.model;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BaseAdInfo {

    private int delayTime, templateType;
    private int clickCount = 0;
    private int showCount = 0;
    public String adTitle;
    private String description, materialId;
    private String videoUrl, iconUrl, coverUrl, landingUrl, fallbackUrl, packageName, sourceName, appName, buttonText;
    /**
     * Creative id, name and type start as empty strings rather than null.
     */
    public String creativeId = "";
    public String creativeName = "";
    public String creativeType = "";
    private int height;
    private int width;
    private int skipTime;// 跳过广告时间
    private AdGroup2 voteMessage;
    /**
     * Created once, and lists are never removed from it. A list returned by getTrackingUrls is the
     * stored one, so later adds show through it.
     */
    private final Map<String, List<String>> trackingEvents = new HashMap<String, List<String>>();
    private Map<String, List<String>> keyedUrls = new HashMap<>();

    private int autoPlay;
    private Clicks clickInfo;
    private Clicks videoClickInfo;

    /**
     * Find-or-create for trackingEvents. A null event name is a valid HashMap key and gets its own
     * list, and the result is never null.
     */
    private List<String> getOrCreateTrackingList(String eventName) {

        if (trackingEvents.containsKey(eventName)) {
            return trackingEvents.get(eventName);
        }
        List<String> urlsList = new ArrayList<>();
        trackingEvents.put(eventName, urlsList);
        return urlsList;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setSourceName(String sourceName) {
        this.sourceName = sourceName;
    }

    /**
     * Unlike the create path, an unknown state returns null rather than an empty list, so callers
     * must null-check.
     */
    public List<String> getTrackingUrls(String state) {
        if (trackingEvents.containsKey(state)) {
            return trackingEvents.get(state);
        }
        return null;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }


    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public void setLandingUrl(String landingUrl) {
        this.landingUrl = landingUrl;
    }


    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }


    public void setClickInfo(Clicks clickInfo) {
        this.clickInfo = clickInfo;
    }

    /**
     * No empty check or de-duplication here: adding the same URL twice for "start" stores it
     * twice, and a null url is stored as null.
     */
    public void addTrackingEvent(String eventType, String url) {
        List<String> eventTrackingUrl = getOrCreateTrackingList(eventType);
        if (eventTrackingUrl != null) {
            eventTrackingUrl.add(url);
        }
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public String getLandingUrl() {
        return landingUrl;
    }


    public String getPackageName() {
        return packageName;
    }

    /**
     * Only the value 1 means autoplay; 0, 2 or any other value reads as false.
     */
    public boolean isAutoPlay() {
        return autoPlay == 1;
    }

    public String getButtonText() {
        return buttonText;
    }

    public String getMaterialId() {
        return materialId;
    }

    public void setTemplateType(int templateType) {
        this.templateType = templateType;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setAutoPlay(int autoPlay) {
        this.autoPlay = autoPlay;
    }

    public void setClickCount(int clickCount) {
        this.clickCount = clickCount;
    }

    public void setDelayTime(int delayTime) {
        this.delayTime = delayTime;
    }

    public void setShowCount(int showCount) {
        this.showCount = showCount;
    }

    public void setSkipTime(int skipTime) {
        this.skipTime = skipTime;
    }

    /**
     * Empty or null URLs are ignored and repeats under one key are skipped. Calling
     * addKeyedUrl("", "a") twice leaves ["a"] under "[DEFAULT]".
     */
    public void addKeyedUrl(String key, String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        List<String> list = getOrCreateList(keyedUrls, key);
        if (list != null && !list.contains(url)) {
            list.add(url);
        }
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setWidth(int width) {
        this.width = width;
    }


    public void setVideoClickInfo(Clicks videoClicks) {
        this.videoClickInfo = videoClicks;
    }

    /**
     * Returns null only when the map is null. Otherwise it returns the list held in the map, so
     * additions through it persist in keyedUrls.
     */
    private List<String> getOrCreateList(Map<String, List<String>> keyedUrls, String key) {
        if (keyedUrls == null) {
            return null;
        }
        if (TextUtils.isEmpty(key)) {
            key = "[DEFAULT]";
        }
        List<String> list = keyedUrls.get(key);
        if (list != null) {
            return list;
        }

        list = new ArrayList<>();
        keyedUrls.put(key, list);
        return list;
    }

    public AdGroup2 getVoteMessage() {
        return voteMessage;
    }

    public void setVoteMessage(AdGroup2 voteMessage) {
        this.voteMessage = voteMessage;
    }

    public void setButtonText(String buttonText) {
        this.buttonText = buttonText;
    }

    public void setMaterialId(String materialId) {
        this.materialId = materialId;
    }

    public void setFallbackUrl(String fallbackUrl) {
        this.fallbackUrl = fallbackUrl;
    }
}
