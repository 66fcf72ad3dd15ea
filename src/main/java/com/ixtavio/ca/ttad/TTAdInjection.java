/*
 * Adapts the mix-ad injection hooks to a TTAdLoader: it adds the cached token to outgoing
 * requests, loads the ads that come back, and provides the factory calls that turn a returned Ad
 * into feed objects. Every hook forwards to one loader, which exists only when
 * TTAdUtilities.isTTAdExist() is true at construction. Without a loader, every hook does nothing
 * or returns null. The token cache is preloaded for the bidding in both cases.
 */
package com.ixtavio.ca.ttad;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtavio.ca.core.innerapi.provider.FeedAdImpl;
import com.ixtavio.ca.core.innerapi.provider.MixAdInjection;
import com.ixtavio.ca.mixadpb.api.MixAdRequest;
import com.ixtavio.ca.mixadpb.api.MixSortSdkTransparentRequest;
import com.ixtavio.ca.mixadpb.proto.Ad;
import com.ixtavio.ca.mixadpb.proto.AdPosData;
import com.ixtavio.ca.ttad.api.TTAdUtilities;
import com.ixtavio.ca.ttad.api.TTServerBidding;
import com.ixtavio.feed.api.params.BaseRequest;
import com.ixtavio.feed.nativead.impl.FeedNativeAdImpl;
import com.ixtavio.feed.nativead.impl.StatisticMonitorImpl;

import java.util.Map;

public class TTAdInjection extends MixAdInjection {
    @Nullable
    private final TTAdLoader loader;

    public TTAdInjection(@NonNull BaseRequest request, @NonNull TTServerBidding bidding) {
        super(request);
        // This is decided once, so if the SDK check fails here, this injection does nothing for
        // its whole lifetime, even if the SDK appears later.
        this.loader = TTAdUtilities.isTTAdExist() ? new TTAdLoader(request, bidding) : null;
        TokenCacheManager.getInstance().preload(new TTServerBidding[]{bidding});
    }

    @Override
    public void onAdLoad(@NonNull Map<String, AdPosData> adPositions) {
        if (loader == null) {
            return;
        }
        loader.loadAdPositions(adPositions);
    }

    @Override
    public void onPrepareRequest(@NonNull MixAdRequest.Builder builder, @Nullable Map<String, String> keyInfo) {
        if (loader == null) {
            return;
        }
        // appendSdkToken may return the builder's own map with the cached token added, a new map
        // when the builder had none, or the builder's map unchanged when no token is cached.
        builder.setSdkToken(loader.appendSdkToken(builder.sdkToken));
    }

    @Override
    public void onAdLoad(@NonNull Ad ad) {
        if (loader == null) {
            return;
        }
        loader.loadAd(ad);
    }

    @Override
    public void onPrepareRequest(@NonNull MixSortSdkTransparentRequest.Builder builder, @Nullable Map<String, String> keyInfo) {
        if (loader == null) {
            return;
        }
        builder.setSdkToken(loader.appendSdkToken(builder.sdkToken));
    }

    @Nullable
    @Override
    public FeedAdImpl createFeedAd(@NonNull FeedNativeAdImpl feedNativeAd) {
        return loader != null ? loader.createFeedAd(feedNativeAd) : null;
    }

    @Nullable
    @Override
    public FeedNativeAdImpl.Builder createFeedNativeAdBuilder(@NonNull Ad ad) {
        return loader != null ? loader.createFeedNativeAdBuilder(ad) : null;
    }

    @Nullable
    @Override
    public Map<String, String> createInjectionInfo(@NonNull Ad ad) {
        // The returned map carries the adm id under "tt_ad_adm_id", and createFeedAd later reads
        // that key back to find the matching load state.
        return loader != null ? loader.buildInjectionInfo(ad) : null;
    }

    @Nullable
    @Override
    public StatisticMonitorImpl.Builder createStatisticMonitorBuilder(@NonNull Ad ad, int collectType) {
        return loader != null ? loader.createStatisticMonitorBuilder(ad, collectType) : null;
    }
}
