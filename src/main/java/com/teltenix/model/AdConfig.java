/*
 * Holds the settings for placing one ad: the provider parameters, slot id, target view, width,
 * height, padding, tag and retry count. Most setters return this, so a configuration can be built
 * in one chained expression. setRetryCount and setTag return nothing and must be called as
 * separate statements. All fields are also public, so they can be read or changed directly without
 * the accessors.
 */
package com.teltenix.model;

import com.teltenix.params.AdParams;
import com.teltenix.platform.view.AdTimeEntry;

public class AdConfig {
    public AdParams provider;
    public String slotId;
    public String tag = null;

    public AdParams getProvider() {
        return provider;
    }

    public AdTimeEntry getAdView() {
        return adView;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public AdConfig setProvider(AdParams provider) {
        this.provider = provider;
        return this;
    }

    public AdConfig setHeight(int height) {
        this.height = height;
        return this;
    }

    public AdConfig setPadding(int padding) {
        this.padding = padding;
        return this;
    }

    public void setRetryCount(int retryCount) {
        this.retryCount = retryCount;
    }

    public AdTimeEntry adView;
    public int width;
    public int height;
    public int padding;

    public AdConfig setAdView(AdTimeEntry adView) {
        this.adView = adView;
        return this;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public AdConfig setWidth(int width) {
        this.width = width;
        return this;
    }

    public AdConfig setSlotId(String slotId) {
        this.slotId = slotId;
        return this;
    }

    public int getPadding() {
        return padding;
    }

    public String getSlotId() {
        return slotId;
    }

    public String getTag() {
        return tag;
    }

    /**
     * Starts at 0. The only method that changes it is setRetryCount, but the public field can also
     * be written directly.
     */
    public int retryCount = 0;

    public int getRetryCount() {
        return retryCount;
    }
}
