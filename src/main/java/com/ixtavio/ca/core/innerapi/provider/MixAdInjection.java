/*
 * Gives a base for hooks into mixed-ad loading. Every method except getBaseRequest is an empty
 * callback or returns null, and the only state is the request passed to the constructor.
 * Subclasses override only the hooks they need: request preparation, ad parsing, load callbacks,
 * and creation of feed ads, native ad builders, statistic monitors and injection info.
 */
package com.ixtavio.ca.core.innerapi.provider;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtavio.ca.mixadpb.api.MixAdRequest;
import com.ixtavio.ca.mixadpb.api.MixSortSdkTransparentRequest;
import com.ixtavio.ca.mixadpb.proto.Ad;
import com.ixtavio.ca.mixadpb.proto.AdPosData;
import com.ixtavio.feed.api.params.BaseRequest;
import com.ixtavio.feed.nativead.impl.FeedNativeAdImpl;
import com.ixtavio.feed.nativead.impl.StatisticMonitorImpl;

import java.util.Map;

/**
 * 混排广告注入
 */
public abstract class MixAdInjection {

    /**
     * Set once in the constructor and handed back unchanged by getBaseRequest.
     */
    private final BaseRequest mAadRequest;

    public MixAdInjection(@NonNull BaseRequest aadRequest) {
        mAadRequest = aadRequest;
    }

    public void onParseAd(@NonNull Ad ad, @NonNull FeedNativeAdImpl.Builder builder) {

    }

    /**
     * 广告加载成功回调
     */
    public void onAdLoad(@NonNull Ad ad) {

    }

    @Nullable
    public StatisticMonitorImpl.Builder createStatisticMonitorBuilder(@NonNull Ad ad, int adTemplate) {
       return null;
    }

    /**
     * The two overloads let one subclass adjust either kind of request builder; injectionInfo may
     * be null.
     */
    public void onPrepareRequest(@NonNull MixAdRequest.Builder builder, @Nullable Map<String, String> injectionInfo) {

    }

    public void onPrepareRequest(@NonNull MixSortSdkTransparentRequest.Builder builder, @Nullable Map<String, String> injectionInfo) {

    }

    @Nullable
    public FeedAdImpl createFeedAd(@NonNull FeedNativeAdImpl nativeAd) {
        return null;
    }

    @Nullable
    public FeedNativeAdImpl.Builder createFeedNativeAdBuilder(@NonNull Ad ad) {
        return null;
    }

    @NonNull
    public BaseRequest getBaseRequest() {
        return mAadRequest;
    }

    public void onAdLoad(@NonNull Map<String, AdPosData> adPosDataMap) {

    }

    @Nullable
    public Map<String, String> createInjectionInfo(@NonNull Ad ad) {
        return null;
    }
}
