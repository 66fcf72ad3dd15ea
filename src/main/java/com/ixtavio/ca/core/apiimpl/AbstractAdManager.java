package com.ixtavio.ca.core.apiimpl;

import androidx.annotation.NonNull;

import com.ixtavio.ca.core.api.ExternalFeature;
import com.ixtavio.ca.core.api.GlobalListener;
import com.ixtavio.feed.api.Downloader;
import com.ixtavio.feed.api.DynamicConfigs;
import com.ixtavio.feed.api.FeedAdNative;
import com.ixtavio.feed.api.GlobalCallback;
import com.ixtavio.feed.api.WebLoader;
import com.ixtavio.feed.api.params.InitConfigs;

/**
 * The feed ad SDK's entry: version, init, ad natives, lifecycle and the host-facing services.
 */
public abstract class AbstractAdManager {
    public abstract String getSDKVersion();

    public abstract int getSDKVersionCode();

    public abstract void init(@NonNull InitConfigs initConfigs);

    @NonNull
    public abstract FeedAdNative createAdNative(FeedAdNative.Config config);

    @NonNull
    public abstract FeedAdNative createAdNative();

    public abstract void enableDebugLog();

    public abstract void prepare();

    public abstract void pause();

    public abstract void resume();

    public abstract Downloader getDownloader();

    @NonNull
    public abstract DynamicConfigs getDynamicConfigs();

    @NonNull
    public abstract GlobalListener getGlobalListener();

    @NonNull
    public abstract GlobalCallback getGlobalCallback();

    @NonNull
    public abstract WebLoader getWebLoader();

    @NonNull
    public abstract ExternalFeature getExternalFeature();
}
