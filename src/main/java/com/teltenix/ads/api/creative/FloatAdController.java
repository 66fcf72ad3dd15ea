/*
 * Adds to the base controller a list of float ads and a per-placement display cap, and empties
 * that list when stopped.
 */
package com.teltenix.ads.api.creative;

import android.text.TextUtils;

import com.teltenix.ads.api.viewmode.BaseViewMode;
import com.teltenix.model.VASTFloatAd;
import com.teltenix.params.AdParams;
import com.teltenix.platform.view.AdTimeEntry;

import java.util.ArrayList;
import java.util.List;

/**
 * 浮层广告处理逻辑
 */
public abstract class FloatAdController extends BaseAdController {
    public List<VASTFloatAd> floatAds = new ArrayList<>();

    public FloatAdController(AdParams adInfo, BaseViewMode adListener) {
        super(adInfo, adListener);
    }

    // 同一gid的浮层广告数量达到上限时不再展示
    public boolean canShowAd(String placementId) {
        // Counts float ads whose entry gid equals placementId ignoring case; the cap is the cnt of
        // the last matching entry. With three matches and cnt 3 it returns false, with two it
        // returns true; an empty list, empty id or no match returns true.
        if (floatAds != null && floatAds.size() > 0 && !TextUtils.isEmpty(placementId)) {
            int no = 0;
            AdTimeEntry temp = null;
            for (VASTFloatAd vastAd : floatAds) {
                AdTimeEntry adTimeEntry = vastAd.getEntry();
                if (adTimeEntry != null && placementId.equalsIgnoreCase(adTimeEntry.getGid())) {
                    no++;
                    temp = adTimeEntry;
                }
            }
            if (temp != null && no >= temp.getCnt()) {
                return false;
            }
        }
        return true;
    }

    /**
     * An entry is valid only when it exists and its trigger value is positive, so zero or negative
     * counts as invalid.
     */
    public static boolean isEntryValid(AdTimeEntry ad) {
        return ad != null && ad.getTriggerNt() > 0;
    }

    @Override
    public void stop() {
        super.stop();
        if (floatAds != null && floatAds.size() > 0) {
            floatAds.clear();
        }
    }
}
