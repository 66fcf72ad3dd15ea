/*
 * Immutable configuration for the ad-SDK integration, built through Builder, holding the app id
 * and an optional array of bidding entries to preload tokens for. Constructing it also calls
 * TTAdFeatureFeedUiAdapter.getInstance(), so building a feature ensures that singleton exists.
 * TTAdUtilities reads the app id when it builds a default SDK config and passes the preload array
 * to TokenCacheManager.preload.
 */
package com.ixtavio.ca.ttad.api;

import androidx.annotation.Nullable;

import com.ixtavio.ca.core.api.params.IFeature;
import com.ixtavio.ca.ttad.TTAdFeatureFeedUiAdapter;

import java.util.Arrays;

/**
 * class for Feature
 */
public class TTAdFeature implements IFeature {

    private final String ttAppId;
    private final TTServerBidding[] preloadTTServerBidding;

    @Override
    public String toString() {
        return "TTCaFeature{" +
                "ttAppId='" + ttAppId +
                "', preloadTTServerBidding=" + Arrays.toString(preloadTTServerBidding) +
                '}';
    }

    private TTAdFeature(Builder builder) {
        ttAppId = builder.ttAppId;
        // The array is stored by reference, so an array passed to setPreloadTTServerBidding is
        // shared and later changes to it show through here.
        preloadTTServerBidding = builder.preloadTTServerBidding;
        TTAdFeatureFeedUiAdapter.getInstance();
    }

    /**
     * return TTServerBidding array if it is configured, or else return null
     */
    @Nullable
    public TTServerBidding[] getPreloadTTServerBidding() {
        // Null when the builder never set it; TokenCacheManager.preload treats null or empty as
        // nothing to do.
        return preloadTTServerBidding;
    }

    public String getTTAppId() {
        return ttAppId;
    }

    public static class Builder {
        private String ttAppId;
        private TTServerBidding[] preloadTTServerBidding;

        /**
         * TTServerBidding array
         */
        public Builder setPreloadTTServerBidding(TTServerBidding... ttServerBidding) {
            preloadTTServerBidding = ttServerBidding;
            return this;
        }

        public Builder setTTAppId(String ttAppId) {
            this.ttAppId = ttAppId;
            return this;
        }

        public TTAdFeature build() {
            return new TTAdFeature(this);
        }
    }

}
