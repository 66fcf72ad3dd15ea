/*
 * Process-wide entry point of the feed ad SDK: a lazily created singleton that forwards every call
 * to one AdManagerImpl built from the first context it receives. Through it callers initialize the
 * SDK, create FeedAdNative instances and reach the downloader, dynamic configs, global listener
 * and callback, web loader and external features.
 */
package com.ixtavio.feed.api;

import android.content.Context;

import androidx.annotation.NonNull;

import com.ixtavio.ca.core.api.ExternalFeature;
import com.ixtavio.ca.core.api.GlobalListener;
import com.ixtavio.ca.core.apiimpl.AbstractAdManager;
import com.ixtavio.ca.core.apiimpl.AdManagerImpl;
import com.ixtavio.feed.api.params.InitConfigs;

/**
 * 广告 SDK 入口类
 */
public class FeedAdManager extends AbstractAdManager {

    /**
     * Volatile so the double-checked creation in getInstance publishes a fully constructed
     * instance to other threads.
     */
    private static volatile FeedAdManager sFeedAdManager;
    /**
     * Every public method delegates here; this class keeps no other state.
     */
    private final AbstractAdManager mFeedAdManagerImpl;

    private FeedAdManager(Context context) {
        mFeedAdManagerImpl = new AdManagerImpl(context);
    }

    /**
     * Only the first call's context is used; later calls return the same instance whatever context
     * they pass. The unlocked first check keeps the common path free of locking, and the second
     * check inside the lock stops two threads from each creating one.
     */
    public static FeedAdManager getInstance(Context context) {
        if (sFeedAdManager == null) {
            synchronized (FeedAdManager.class) {
                if (sFeedAdManager == null) {
                    sFeedAdManager = new FeedAdManager(context);
                }
            }
        }
        return sFeedAdManager;
    }

    /**
     * 获取广告 SDK 版本名
     */
    @Override
    public String getSDKVersion() {
        return mFeedAdManagerImpl.getSDKVersion();
    }

    /**
     * 获取广告 SDK 版本号
     */
    @Override
    public int getSDKVersionCode() {
        return mFeedAdManagerImpl.getSDKVersionCode();
    }

    /**
     * 初始化信息流广告 sdk
     *
     * @param initConfigs 初始化参数
     */
    @Override
    public void init(@NonNull InitConfigs initConfigs) {
        mFeedAdManagerImpl.init(initConfigs);
    }

    @Override
    @NonNull
    public FeedAdNative createAdNative(FeedAdNative.Config config) {
        return mFeedAdManagerImpl.createAdNative(config);
    }

    @Override
    @NonNull
    public FeedAdNative createAdNative() {
        return mFeedAdManagerImpl.createAdNative();
    }

    @Override
    public void enableDebugLog() {
        mFeedAdManagerImpl.enableDebugLog();
    }

    @Override
    public void prepare() {
        mFeedAdManagerImpl.prepare();
    }

    @Override
    public void pause() {
        mFeedAdManagerImpl.pause();
    }

    @Override
    public void resume() {
        mFeedAdManagerImpl.resume();
    }

    @Override
    public Downloader getDownloader() {
        return mFeedAdManagerImpl.getDownloader();
    }

    @NonNull
    @Override
    public DynamicConfigs getDynamicConfigs() {
        return mFeedAdManagerImpl.getDynamicConfigs();
    }

    @NonNull
    @Override
    public GlobalListener getGlobalListener() {
        return mFeedAdManagerImpl.getGlobalListener();
    }

    @NonNull
    @Override
    public GlobalCallback getGlobalCallback() {
        return mFeedAdManagerImpl.getGlobalCallback();
    }

    @NonNull
    @Override
    public WebLoader getWebLoader() {
        return mFeedAdManagerImpl.getWebLoader();
    }

    @NonNull
    @Override
    public ExternalFeature getExternalFeature() {
        return mFeedAdManagerImpl.getExternalFeature();
    }
}
