package com.teltenix.ads.api;

import com.teltenix.model.VASTAd;
import com.teltenix.net.bean.BootDataItem;

/**
 * Remembers what the user last clicked before a landing page opened: the video ad or boot
 * (splash) ad item, and the video type code of the playback it came from ("from" in the
 * tracking reports; empty until a loader sets it).
 */
public final class LandingTrackingManager {
    private static volatile LandingTrackingManager instance;

    private volatile String videoType = "";
    private volatile VASTAd videoAd;
    private volatile BootDataItem bootData;

    private LandingTrackingManager() {
    }

    public static LandingTrackingManager getInstance() {
        if (instance == null) {
            synchronized (LandingTrackingManager.class) {
                if (instance == null) {
                    instance = new LandingTrackingManager();
                }
            }
        }
        return instance;
    }

    public String getVideoType() {
        return videoType;
    }

    public void setVideoType(String videoType) {
        this.videoType = videoType == null ? "" : videoType;
    }

    public VASTAd getVideoAd() {
        return videoAd;
    }

    /** A video ad click replaces any boot ad remembered before. */
    public void setVideoAd(VASTAd ad) {
        this.videoAd = ad;
        this.bootData = null;
    }

    public BootDataItem getBootData() {
        return bootData;
    }

    /** A boot ad click replaces any video ad remembered before. */
    public void setBootData(BootDataItem bootData) {
        this.bootData = bootData;
        this.videoAd = null;
    }
}
