/*
 * Process-wide singleton map from an ad time entry's time to the InnerVideo of a schedule's first
 * float ad. cacheInnerVideo returns early on any missing piece and stamps the video with the ad's
 * duration. It stores the video only when the ad is not marked for player use. clear empties the
 * map.
 */
package com.teltenix.cache;

import com.teltenix.model.InnerVideo;
import com.teltenix.model.AdSchedule;
import com.teltenix.model.VASTFloatAd;
import com.teltenix.platform.view.AdTimeEntry;

import java.util.HashMap;
import java.util.List;

public class FloatVideoCache {
    private HashMap<Float, InnerVideo> videos = new HashMap<>();

    public static FloatVideoCache getInstance() {
        // The holder class is initialized on first access, creating the single instance lazily.
        return InstanceHolder.INSTANCE;
    }

    public void clear() {
        if (videos != null) {
            videos.clear();
        }
    }

    public void cacheInnerVideo(AdTimeEntry mCurrentAdTimeEntry, AdSchedule mCurrentSchedule) {
        if (mCurrentSchedule == null) {
            return;
        }
        if (mCurrentAdTimeEntry == null) {
            return;
        }
        List<VASTFloatAd> ads = mCurrentSchedule.getFloatAds();
        if (ads == null || ads.size() == 0) {
            return;
        }
        // Only the first float ad is considered; later ones are ignored.
        VASTFloatAd ad = ads.get(0);
        if (ad == null) {
            return;
        }
        InnerVideo innerVideo = ad.getInnerVideo();
        if (innerVideo == null) {
            return;
        }
        // Mutates the shared InnerVideo before the player-use check, so the duration is set even
        // when nothing is stored.
        innerVideo.videoDuration = ad.getDuration();
        if (!ad.isPlayerUse()) {
            if (videos != null) {
                // An existing entry for the same time is replaced.
                videos.put(mCurrentAdTimeEntry.getTime(), innerVideo);
            }
        }
    }


    public static class InstanceHolder {
        public static final FloatVideoCache INSTANCE = new FloatVideoCache();
    }
}
