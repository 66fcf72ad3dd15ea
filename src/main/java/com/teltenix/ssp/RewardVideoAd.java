/*
 * Wraps a rewarded-video ad around the static entry points of IncentiveVideoActivity. Callers
 * configure it through chained setters, then call create(), which passes the stored settings and
 * this object as listener to IncentiveVideoActivity.startAd. After that, loadAd() and showAd()
 * call that activity's static loadAd and launch. Each listener callback from the activity is
 * relayed to the caller's IncentiveVideoListener, if one is set.
 */
package com.teltenix.ssp;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.teltenix.activity.IncentiveVideoActivity;

import java.lang.ref.WeakReference;

public class RewardVideoAd implements IncentiveVideoListener {
    public static final int VERTICAL = 1;
    public static final int HORIZONTAL = 2;

    @NonNull
    private String appid = "";
    @NonNull
    private String posID = "";
    /**
     * Stays 0, which matches neither VERTICAL nor HORIZONTAL, until setOrientation is called.
     */
    private int orientation;
    private int timeout = 1000;
    private boolean nativeUi = false;
    private boolean mResizeVideo = false;
    private boolean mCloseBtnVisible = false;
    private IncentiveVideoListener listener;
    /**
     * Held weakly so this object does not keep the activity alive; create() reads it once.
     */
    private WeakReference<Activity> activityWeakReference;

    private IncentiveVideoAd mIncentiveVideoAd;

    public RewardVideoAd(@NonNull Activity activity) {
        this.activityWeakReference = new WeakReference<>(activity);
    }

    /**
     * Each callback below forwards only when a listener is set, so events raised before
     * setIncentiveVideoListener are dropped rather than queued.
     */
    @Override
    public void onAdClick() {
        if (this.listener != null) {
            this.listener.onAdClick();
        }
    }

    @Override
    public void onAdClosed() {
        if (this.listener != null) {
            this.listener.onAdClosed();
        }
    }

    @Override
    public void onAdComplete() {
        if (this.listener != null) {
            this.listener.onAdComplete();
        }
    }

    @Override
    public void onAdError(@NonNull AdError adError) {
        if (this.listener != null) {
            this.listener.onAdError(adError);
        }
    }

    @Override
    public void onAdPrepared() {
        if (this.listener != null) {
            this.listener.onAdPrepared();
        }
    }

    @Override
    public void onAdStart() {
        if (this.listener != null) {
            this.listener.onAdStart();
        }
    }

    @Override
    public void onNoAd(@NonNull AdError adError) {
        if (this.listener != null) {
            this.listener.onNoAd(adError);
        }
    }

    @Override
    public void onUpdateAdTime(int i) {
        if (this.listener != null) {
            this.listener.onUpdateAdTime(i);
        }
    }

    /**
     * All settings are passed by value at this point, so setter calls made after create() do not
     * reach the ad already started.
     */
    public RewardVideoAd create() {
        IncentiveVideoActivity.startAd(activityWeakReference.get(), appid, posID,
                this, timeout, nativeUi, mCloseBtnVisible, mResizeVideo, orientation);
        return this;
    }

    public RewardVideoAd loadAd() {
        IncentiveVideoActivity.loadAd();
        return this;
    }

    /**
     * Returns void, unlike the other steps, so it ends a call chain.
     */
    public void showAd() {
        IncentiveVideoActivity.launch();
    }

    public RewardVideoAd setAppId(@NonNull String appid) {
        this.appid = appid;
        return this;
    }

    public RewardVideoAd setCloseBtnVisible(boolean mCloseBtnVisible) {
        this.mCloseBtnVisible = mCloseBtnVisible;
        return this;
    }

    public RewardVideoAd setIncentiveVideoListener(IncentiveVideoListener incentiveVideoListener) {
        this.listener = incentiveVideoListener;
        return this;
    }

    public RewardVideoAd setNativeUi(boolean nativeUi) {
        this.nativeUi = nativeUi;
        return this;
    }

    public RewardVideoAd setOrientation(int orientation) {
        this.orientation = orientation;
        return this;
    }

    public RewardVideoAd setPosid(@NonNull String posID) {
        this.posID = posID;
        return this;
    }

    public RewardVideoAd setResizeVideo(boolean mResizeVideo) {
        this.mResizeVideo = mResizeVideo;
        return this;
    }

    /**
     * Stored unchanged and handed to startAd by create(); the default is 1000, in whatever unit
     * startAd expects.
     */
    public RewardVideoAd setTimeout(int timeout) {
        this.timeout = timeout;
        return this;
    }
}
