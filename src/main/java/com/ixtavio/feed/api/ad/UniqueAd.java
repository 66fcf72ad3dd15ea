/*
 * Abstract read-only view of one ad. It covers ids for tracking and requests, display content such
 * as titles, materials and image mode, app and action data, a set of boolean layout and type
 * flags, and pass-through JSON and string maps. Every member is abstract, so the concrete ad
 * supplies all of the data. Callers must null-check any accessor marked @Nullable. setTransparent
 * is the only member that writes rather than reads.
 */
package com.ixtavio.feed.api.ad;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtavio.ca.core.nativead.Interactive;
import com.ixtavio.ca.core.nativead.ItemInfo;
import com.ixtavio.feed.nativead.Action;
import com.ixtavio.feed.nativead.AppInfo;
import com.ixtavio.feed.nativead.ExtraInfo;
import com.ixtavio.feed.nativead.Material;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public abstract class UniqueAd {
    public abstract String getId();

    public abstract String getTitle();

    public abstract String getSubTitle();

    @Nullable
    public abstract List<Material> getMaterials();

    @Nullable
    public abstract Material getVideoCover();

    public abstract int getImageMode();

    public abstract boolean isVideoMode();

    @Nullable
    public abstract AppInfo getAppInfo();

    @Nullable
    public abstract Interactive getInteractive();

    @Nullable
    public abstract ItemInfo getItemInfo();

    /**
     * Both lists hold UniqueAd itself, so ads can nest inside ads to any depth; either list may be
     * null.
     */
    @Nullable
    public abstract List<UniqueAd> getGroupAds();

    @Nullable
    public abstract List<UniqueAd> getSubItems();

    @NonNull
    public abstract Action getAction();

    public abstract int getAdSource();

    public abstract boolean isAdvertorial();

    @Nullable
    public abstract String getPackageName();

    public abstract String getPosId();

    public abstract String getAdFlagText();

    public abstract boolean isBrokenWindow();

    public abstract boolean isTopped();

    public abstract boolean isRedPacket();

    @Nullable
    public abstract String getTkLiveRoomId();

    public abstract boolean isVerticalAd();

    public abstract boolean isContentAd();

    public abstract String getTraceId();

    /**
     * Non-null by contract, unlike getId and getTraceId, which carry no annotation.
     */
    @NonNull
    public abstract String getAdUid();

    public abstract String getRequestId();

    public abstract int getInteractionType();

    public abstract boolean isSkyFullAd();

    @NonNull
    public abstract JSONObject getMediaTransparent();

    public abstract ExtraInfo getExtraInfo();

    @Nullable
    public abstract Map<String, String> getStatTransparent();

    /**
     * The only mutator in this type; an implementation decides how the map it receives affects
     * later reads.
     */
    public abstract void setTransparent(Map<String, String> transparent);


}
