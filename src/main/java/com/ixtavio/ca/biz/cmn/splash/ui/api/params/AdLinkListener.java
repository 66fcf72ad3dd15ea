package com.ixtavio.ca.biz.cmn.splash.ui.api.params;

import androidx.annotation.Nullable;

import com.ixtavio.feed.api.ad.FeedAd;

/**
 * The app's side of a linked splash ad (the splash that shrinks into an ad in the feed): it gives
 * the animation's safe area and hears when the animation starts and when the linked ad is dropped.
 */
public interface AdLinkListener {
    /** @return the animation's parameters, or null when the linked ad cannot be shown now */
    @Nullable
    LinkConfigParams getAdLinkAnimationParams(FeedAd feedAd, String linkUid);

    void onAdLinkAnimationStart(FeedAd feedAd, String linkUid);

    /** The animation ended (or was cancelled) and the splash is closed. */
    void onAdLinkAnimationEnd(FeedAd feedAd, String linkUid);

    void onRemoveLinkAd(FeedAd feedAd, String linkUid);
}
