/*
 * Abstract base for an ad view that keeps a channel ad, a slot id and a weakly held context, and
 * passes loading, error and finish state to an owner-supplied AdViewListener. Subclasses supply
 * attachTo, hide and destroy. The notify methods change the loading flag only when a listener is
 * set. refreshFullScreen reads the listener's AdListener to decide which status string the player
 * gets.
 */
package com.teltenix.ads.api.loader;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;

import com.teltenix.ads.api.AdListener;
import com.teltenix.ads.api.render.AdRenderCallback;
import com.teltenix.ads.api.render.AdRenderTask;
import com.teltenix.conversion.BidResult;
import com.teltenix.model.VASTChannelAd;
import com.cyvenor.ad.slot.BannerAd;
import com.cyvenor.ad.base.AdPresenter;

import java.lang.ref.WeakReference;
import java.util.List;

public abstract class BaseAdView2 implements AdRenderCallback, com.cyvenor.ad.base.AdListener {
    private final String tag = "BaseAdView_CommonPlusVastLoader";
    public VASTChannelAd channelAd;
    public String slotId;
    public BannerAd adPlayer;
    public List<AdPresenter> adPlayers;
    private boolean active;
    public boolean loading = false;
    private int displayMode;
    public boolean released;
    private boolean paused = false;
    /**
     * The context is held weakly so the view does not keep it alive, and getContext returns null
     * once it has been collected.
     */
    public WeakReference<Context> contextRef;
    public boolean hidden = false;
    public boolean attached = false;
    public BaseAdView2.AdViewListener viewListener;

    public BaseAdView2(Context context, VASTChannelAd ad, String slotId) {
        this.channelAd = ad;
        this.slotId = slotId;
        this.contextRef = new WeakReference<Context>(context);
        active = true;
    }

    public void finish() {
        if (viewListener != null) viewListener.onFinish();
    }

    //bind
    @CallSuper
    public int play(ViewGroup container) {
        // play is CallSuper, so subclasses that override it must call this version for active to
        // be cleared; the base version always returns 0.
        active = false;
        return 0;
    }

    public void resumePlayer() {
        if (adPlayer != null) adPlayer.pause();
    }

    public void pausePlayer() {
        if (adPlayer != null) adPlayer.play();
    }

    public void releasePlayer() {
        active = true;
        // Nulling adPlayer after release turns later refreshFullScreen, resumePlayer and
        // pausePlayer calls into no-ops instead of touching a released player.
        released = true;
        if (adPlayer != null) {
            adPlayer.release();
            adPlayer = null;
        }
    }

    public void markActive() {
        active = true;
    }

    @Override
    public void onShow() {
    }

    @Override
    public void onHide() {
    }


    public Context getContext() {
        return contextRef.get();
    }

    public AdsRequestSpec getSession() {
        if (viewListener == null) return null;
        return viewListener.getSessionOf();
    }

    /**
     * Any exception thrown while reading the listener or notifying the player is printed here and
     * does not reach the caller.
     */
    public void safeRefresh() {
        try {
            refreshFullScreen();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void refreshFullScreen() {
        if ((adPlayer != null)) {
            // The player gets "1" when the listener's ad view reports full screen and "2"
            // otherwise, which also covers the case where no listener or ad view is available.
            if (getAdView() != null) {
                adPlayer.notifyStatus((getAdView().isFullScreen() ? "1" : "2"));
            } else {
                adPlayer.notifyStatus("2");
            }
        }
    }

    public void setDisplayMode(int displayMode) {
        this.displayMode = displayMode;
    }

    public void setViewListener(AdViewListener subListener) {
        this.viewListener = subListener;
    }

    public AdListener getAdView() {
        if (viewListener == null) return null;
        else return viewListener.getAdListener();
    }

    public void notifyError(boolean isSuccess, int errorCode) {
        if (viewListener != null) {
            // Without a listener the loading flag stays as it was and no state is delivered, so
            // loading only changes when someone can observe it.
            loading = false;
            viewListener.onState(isSuccess, errorCode);
        }
    }

    public void notifyLoading(int type) {
        if (viewListener != null) {
            loading = true;
            viewListener.onProgress(type);
        }
    }

    public void renderChannel(VASTChannelAd channelAd, @NonNull Context context, String slotId) {
        // AdRenderTask gets this view as its render callback and the slot id, and starts its
        // download right away.
        if (context == null) return;
        new AdRenderTask(this, slotId).startDownload();
    }

    // 广告视图
    public abstract void attachTo(ViewGroup root);

    public void onAdResult(boolean success, BidResult bidResult) {

    }

    /**
     * The owner supplies this through setViewListener; until then getAdView and getSession return
     * null and the notify methods do nothing.
     */
    public interface AdViewListener {
        void onState(boolean isSuccess, int errorCode);

        void onProgress(int type);

        void onFinish();

        AdListener getAdListener();

        AdsRequestSpec getSessionOf();
    }

    // hide
    public abstract void hide();

    // destroy
    public abstract void destroy();
}
