/*
 * Process-wide holder for the splash ad that is linked to another view. It stores the linked ad's
 * uid, its round-corner animation parameters and a weak reference to its view, with plain setters
 * and getters and no further logic.
 */
package com.ixtavio.ca.biz.cmn.splash.ui.apiimpl.manager;

import com.ixtavio.ca.core.innerapi.provider.ISplashLinkManager;
import com.ixtavio.ca.core.innerapi.provider.params.RoundCornerParams;
import com.ixtavio.cmn.an.logan.LogTool;
import com.ixtavio.feed.api.view.NativeAdTemplateView;

import java.lang.ref.WeakReference;

/**
 * @Descrip: 闪屏广告联动管理类
 */
public class SplashLinkManager extends ISplashLinkManager {
    private static volatile SplashLinkManager instance = null;
    private String linkAdUid = "";
    private RoundCornerParams linkAniRoundCorner;
    private WeakReference<NativeAdTemplateView> linkAdView;

    private SplashLinkManager() {

    }

    /**
     * Double-checked locking: the volatile field lets threads that skip the synchronized block see
     * a fully constructed instance.
     */
    public static SplashLinkManager getInstance() {
        if (instance == null) {
            synchronized (SplashLinkManager.class) {
                if (instance == null) {
                    instance = new SplashLinkManager();
                }
            }
        }
        return instance;
    }

    // 获取联动广告View
    @Override
    public NativeAdTemplateView getLinkAdView() {
        return linkAdView != null ? linkAdView.get() : null;
    }

    @Override
    public void setLinkAdView(NativeAdTemplateView linkAdView) {
        // The view is held weakly so this singleton does not keep it alive. getLinkAdView returns
        // null once the view is collected, before any set, or after null is set.
        this.linkAdView = linkAdView == null ? null : new WeakReference<NativeAdTemplateView>(linkAdView);
        LogTool.i("SplashLinkManager", "setLinkAdView: linkAdView = " + linkAdView);
    }

    // 获取联动广告Uid
    @Override
    public String getLinkAdUid() {
        return linkAdUid;
    }

    @Override
    public RoundCornerParams getLinkAniRoundCorner() {
        return linkAniRoundCorner;
    }

    @Override
    public void setLinkAdUid(String adUid) {
        linkAdUid = adUid;
    }

    @Override
    public void setLinkAniRoundCorner(RoundCornerParams roundCornerParams) {
        linkAniRoundCorner = roundCornerParams;
    }
}
