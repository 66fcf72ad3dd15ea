/*
 * Abstract feed ad that adds three things to UniqueAd's data accessors: a required native ad, and
 * an interaction listener and a video controller, either of which may be null.
 */
package com.ixtavio.feed.api.ad;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtavio.feed.api.VideoController;
import com.ixtavio.feed.api.params.AdInteractionListener;
import com.ixtavio.feed.nativead.FeedNativeAd;

public abstract class FeedAd extends UniqueAd {

    @Nullable
    public abstract AdInteractionListener getAdInteractionListener();

    @NonNull
    public abstract FeedNativeAd getNativeAd();

    @Nullable
    public abstract VideoController getVideoController();
}
