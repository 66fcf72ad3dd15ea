/*
 * Groups weighted ads under an id, title, URL and click-through URL, with a selected flag. Adding
 * an ad copies the group's current click-through into that ad's click tracking, so setClickThrough
 * should be called before addAd.
 */
package com.teltenix.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Container for multiple ads with weights
 */
public class AdGroup2 {
    private String groupId;
    private boolean selected = false;
    private String title;
    private List<WeightedAd> ads = new ArrayList<>();
    private String url;
    private String clickThrough;

    /**
     * A later setClickThrough does not reach ads already added. A null ad skips the copy but is
     * still stored in the list.
     */
    public void addAd(WeightedAd ad) {
        if (ad != null) {
            ad.setClickTracking(clickThrough);
        }
        ads.add(ad);
    }

    public String getGroupId() {
        return groupId;
    }

    public boolean isSelected() {
        return selected;
    }

    public String getTitle() {
        return title;
    }

    public void setUrl(String urlString) {
        this.url = urlString;
    }

    public void setClickThrough(String urlString) {
        this.clickThrough = urlString;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<WeightedAd> getAds() {
        return ads;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getUrl() {
        return url;
    }

    public String getClickThrough() {
        return clickThrough;
    }
}
