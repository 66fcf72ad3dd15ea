/*
 * Keeps the per-ad state that changes after an ad is loaded. This covers shown and closed flags, a
 * game-reservation flag, an app pass-through map, content URLs and free-form extras. It also holds
 * exposure statistics, statistic codes, the owning UniqueAd and JSON shared with the request. The
 * collection setters copy their input into new containers, while getExposeStat and
 * getStatisticCodes hand back the held objects, so callers change them in place. The UniqueAd is
 * held through a WeakReference, so this object does not keep the ad reachable.
 */
package com.ixtavio.feed.nativead.impl;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtavio.ca.core.innerapi.monitor.ExposeStat;
import com.ixtavio.ca.core.innerapi.utils.FeedUtilities;
import com.ixtavio.cmn.an.logan.LogTool;
import com.ixtavio.feed.api.ad.UniqueAd;
import com.ixtavio.feed.nativead.MutableInfo;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public class MutableInfoImpl extends MutableInfo {
    private static final String TAG = "MutableInfoImpl";
    /**
     * Key strings exposed for callers; nothing in this class reads them.
     */
    public static final String SHOW_WHEN_LOCKED = "ca_show_when_locked";
    public static final String DISPLAY_WITH_CONTENT_AD = "ca_display_with_content_ad";
    public static final String SUPPORT_DISPLAY_WITH_CONTENT_AD = "ca_support_display_with_content_ad";
    public static final String NEED_STAT_PAUSE = "needStatPause";
    public static final String VIDEO_PROGRESS = "videoProgress";

    @NonNull
    @Override
    public JSONObject getRequestSharedData() {
        // When no shared data was set, a new empty object is returned on every call and not
        // stored, so values put into it are lost.
        JSONObject requestSharedData = mRequestSharedData;
        if (requestSharedData == null) {
            LogTool.d(TAG, "getRequestSharedData: not set");
            requestSharedData = new JSONObject();
        }
        return requestSharedData;
    }

    @Nullable
    @Override
    public UniqueAd getUniqueAd() {
        // Returns null both when no ad was set and when the referenced ad has already been garbage
        // collected.
        return (mUniqueAdReference != null) ? mUniqueAdReference.get() : null;
    }

    /**
     * 应用透传
     */
    private Map<String, String> appTransparent;

    /**
     * 内容url List
     */
    private List<String> contentUrls;


    /**
     * 是否已展示过,true：已展示过，false：未展示过
     */
    private boolean visited;

    /**
     * 是否被用户手动关闭,true：被用户手动关闭过，false：无
     */
    private boolean closed;

    /**
     * 自定义扩展
     */
    private final JSONObject mJSONObject = new JSONObject();

    /**
     * true：游戏广告被预定，false：无
     */
    private boolean isGameAdReserved;
    
    /**
     * Created once and returned by the getters, so every caller shares the same instances for the
     * life of this object.
     */
    private final ExposeStat mExposeStat = new ExposeStat();
    private final List<Integer> mStatisticCodes = new ArrayList<>();

    private WeakReference<UniqueAd> mUniqueAdReference;
    private JSONObject mRequestSharedData;

    @Override
    public void setUniqueAd(UniqueAd ad) {
        // Passing null clears the reference instead of wrapping null.
        mUniqueAdReference = ad == null ? null : new WeakReference<>(ad);
    }

    public void setRequestSharedData(JSONObject requestSharedData) {
        mRequestSharedData = requestSharedData;
    }

    @Nullable
    @Override
    public Object get(String key) {
        // Reads from the same JSONObject that put writes to; a key never put gives null.
        return mJSONObject.opt(key);
    }

    @Nullable
    @Override
    public Map<String, String> getAppTransparent() {
        return appTransparent;
    }

    @Nullable
    @Override
    public List<String> getContentUrls() {
        return contentUrls;
    }

    @NonNull
    @Override
    public ExposeStat getExposeStat() {
        return mExposeStat;
    }
    
    @NonNull
    @Override
    public List<Integer> getStatisticCodes() {
        return mStatisticCodes;
    }

    @Override
    public boolean isClosed() {
        return closed;
    }

    @Override
    public boolean isGameAdReserved() {
        return isGameAdReserved;
    }

    @Override
    public boolean isVisited() {
        return visited;
    }

    @Override
    public void put(String key, Object value) {
        try {
            // JSONObject rejects a null key or a non-finite number, and such a call is dropped
            // without a log. A null value removes any existing entry for the key.
            mJSONObject.put(key, value);
        } catch (Exception e) {
            //ignore
        }
    }

    public void setAppTransparent(Map<String, String> appTransparent) {
        try {
            if (appTransparent == null) {
                this.appTransparent = null;
            } else {
                // ConcurrentHashMap rejects null keys and values, so a source map holding one
                // makes putAll throw. The catch only logs it, and the field keeps whatever entries
                // were copied before the failure.
                this.appTransparent = new ConcurrentHashMap<>();
                this.appTransparent.putAll(appTransparent);
            }
        } catch (Throwable e) {
            LogTool.wArray(TAG, "setAppTransparent: ", FeedUtilities.getExceptionMessage(e));
        }
    }

    public void setContentUrls(List<String> contentUrls) {
        if (contentUrls == null) {
            this.contentUrls = null;
        } else {
            // Copies into a new list so later changes to the caller's list do not show here; null
            // clears the field.
            this.contentUrls = new ArrayList<>();
            this.contentUrls.addAll(contentUrls);
        }
    }

    public void setClosed(boolean closed) {
        this.closed = closed;
    }

    public void setGameAdReserved(boolean gameAdReserved) {
        isGameAdReserved = gameAdReserved;
    }

    public void setVisited(boolean visited) {
        this.visited = visited;
    }

    @Override
    public String toString() {
        return "MutableInfoImpl{" +
                "visited=" + visited +
                ", closed=" + closed +
                ", appTransparent=" + appTransparent +
                ", contentUrls.size=" + contentUrlsSize() +
                ", isGameAdReserved=" + isGameAdReserved +
                '}';
    }

    /**
     * Lets toString print a count without failing when no URLs were set.
     */
    private int contentUrlsSize() {
        return contentUrls != null ? contentUrls.size() : 0;
    }
}
