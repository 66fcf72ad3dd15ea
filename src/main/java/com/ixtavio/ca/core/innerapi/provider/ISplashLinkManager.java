package com.ixtavio.ca.core.innerapi.provider;

import com.ixtavio.ca.core.innerapi.provider.params.RoundCornerParams;
import com.ixtavio.feed.api.view.NativeAdTemplateView;

/**
 * Links a splash ad to the feed ad that continues it: the linked ad's uid and view, and the
 * corner radii the hand-over animation ends with.
 */
public abstract class ISplashLinkManager {
    public abstract NativeAdTemplateView getLinkAdView();

    public abstract void setLinkAdView(NativeAdTemplateView linkAdView);

    public abstract String getLinkAdUid();

    public abstract void setLinkAdUid(String adUid);

    public abstract RoundCornerParams getLinkAniRoundCorner();

    public abstract void setLinkAniRoundCorner(RoundCornerParams roundCornerParams);
}
