/*
 * Defines the read and write surface of an ad request that loaders and controllers pass around:
 * placement views and size, player choice, listener, ad type, URL, params and playback flags. Many
 * setters return the spec so calls can be chained, while others return void, and setAdsListener
 * returns the concrete AdsRequest. getAdsType and getAdParam are marked @NonNull, so
 * implementations must supply defaults instead of null.
 */
package com.teltenix.ads.api.loader;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.teltenix.ads.api.AdListener;
import com.teltenix.params.AdParams;
import com.teltenix.platform.AdView;
import com.teltenix.platform.view.AdTimeEntry;

public interface AdsRequestSpec {
    /**
     * Returns an integer player type chosen by the implementation, which may depend on the given
     * context.
     */
    int resolvePlayerType(Context context);

    AdsRequest setAdsListener(AdListener listener);
    AdsRequestSpec setStarted(boolean started);

    View getContentView();

    AdsRequestSpec setViewConfig(AdTimeEntry config);

    AdsRequestSpec setAdsUrl(String url);

    void setWidth(int width);

    void setContentView(View contentView);

    void setPlayer(AdView player);

    AdsRequestSpec withAdParam(AdParams adParams);

    /** How many ads one request asks for (the native feed API sets it). */
    void setAdCount(int adCount);

    /** Marks the request as one for self-rendered native ads. */
    void setNativeRequest(boolean nativeRequest);

    AdsRequestSpec setAdsType(@NonNull String type);

    AdsRequestSpec setNeedPrepare(boolean needPrepare);

    void setViewParent(ViewGroup parentView);

    void setLayoutParams(RelativeLayout.LayoutParams layoutParams);

    void setHeight(int height);

    void setFloatView(View floatView);

    AdsRequestSpec setLoop(boolean loop);

    int getWidth();

    void setDoublePlayer(AdView player);

    int getHeight();

    void setDisplayType(int displayType);

    int getDisplayType();

    AdsRequestSpec setSkippable(boolean skippable);

    void setPlayerMode(int mode);

    void setShowControls(boolean show);

    boolean isFullScreen();

    int getOrientation();

    void setOrientation(int orientation);

    void setFullscreenOnly(boolean fullscreenOnly);

    View getFloatView();

    AdListener getAdsListener();

    String getAdsUrl();

    @NonNull
    String getAdsType();

    /**
     * Must never return null; AdsRequest meets this by creating an empty AdParams on demand.
     */
    @NonNull
    AdParams getAdParam();

    ViewGroup getViewParent();

    AdView getPlayer();

    AdView getDoublePlayer();

    AdTimeEntry getViewConfig();

    boolean hasPlayed();

    String getFloatUrl();

    boolean needsPrepare();

    boolean showsControls();

    boolean isFullscreenOnly();
}
