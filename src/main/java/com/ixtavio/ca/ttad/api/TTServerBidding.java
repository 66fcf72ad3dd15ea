/*
 * Holds the settings for one server-bidding ad placement: code id, slot type, timeout and an
 * optional Activity, all set through the nested Builder and fixed once built. The constructor
 * assigns every field and then passes the new instance to TokenCacheManager.preload, so preloading
 * sees complete values. getMixAdInjection creates a single TTAdInjection for the instance on first
 * use and returns that same object on every later call.
 */
package com.ixtavio.ca.ttad.api;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtavio.ca.core.innerapi.provider.MixAdInjection;
import com.ixtavio.ca.core.innerapi.provider.ServerBidding;
import com.ixtavio.ca.ttad.TTAdInjection;
import com.ixtavio.ca.ttad.TokenCacheManager;
import com.ixtavio.feed.api.params.BaseRequest;

import java.lang.ref.WeakReference;

public class TTServerBidding extends ServerBidding {

    /**
     * Values for setAdSlotType. The Builder uses AD_SLOT_TYPE_FEED when no slot type is set.
     */
    public static final int AD_SLOT_TYPE_DRAW_FEED = 9;
    public static final int AD_SLOT_TYPE_FEED = 5;
    public static final int AD_SLOT_TYPE_REWARD_VIDEO = 7;
    private final int adSlotType;
    private final long admTimeout;
    /**
     * Held weakly so this object does not keep the Activity alive. It is null when the builder had
     * no activity.
     */
    private final WeakReference<Activity> activityReference;
    private final String codeId;
    private MixAdInjection mMixAdInjection;
    private TTServerBidding(Builder builder) {
        activityReference = builder.activity != null ? new WeakReference<>(builder.activity) : null;
        codeId = builder.codeId;
        adSlotType = builder.adSlotType;
        admTimeout = builder.admTimeout;
        // Runs last in the constructor because preload receives this instance, and all four fields
        // must already hold their values.
        TokenCacheManager.getInstance().preload(this);
    }

    @Override
    public @Nullable
    synchronized MixAdInjection getMixAdInjection(@NonNull BaseRequest baseRequest) {
        if (null == mMixAdInjection) {
            mMixAdInjection = new TTAdInjection(baseRequest, this);

        }
        return mMixAdInjection;
    }
    @Nullable
    public Activity getActivity() {
        // Returns null both when no activity was set and when the Activity has been garbage
        // collected, so callers must handle null either way.
        return activityReference != null ? activityReference.get() : null;
    }

    public int getAdSlotType() {
        return adSlotType;
    }

    public long getAdmTimeout() {
        return admTimeout;
    }

    public String getCodeId() {
        return codeId;
    }

    @Override
    public String toString() {
        return "TTServerBidding{" +
                "codeId='" + codeId + '\'' +
                ", adSlotType=" + adSlotType +
                ", admTimeout=" + admTimeout +
                '}';
    }

    public static class Builder {
        private Activity activity;
        private int adSlotType = AD_SLOT_TYPE_FEED;
        /**
         * The timeout stays -1 unless setAdmTimeout is called.
         */
        private long admTimeout = -1;
        private String codeId;

        public TTServerBidding build() {
            return new TTServerBidding(this);
        }

        public Builder setActivity(Activity activity) {
            this.activity = activity;
            return this;
        }


        public Builder setAdSlotType(int adSlotType) {
            this.adSlotType = adSlotType;
            return this;
        }

        public Builder setAdmTimeout(long timeout) {
            this.admTimeout = timeout;
            return this;
        }

        public Builder setCodeId(String codeId) {
            this.codeId = codeId;
            return this;
        }
    }
}
