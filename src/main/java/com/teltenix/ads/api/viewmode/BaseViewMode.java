/*
 * Abstract base for ad view modes. It holds the ad schedule, controller, container and listener
 * supplied by bind, plus a weakly held context. Subclasses implement onStart, showAd and pauseAd,
 * and may override the empty touch-mode and detach hooks. release clears the bound references, so
 * calls made after it find no controller until bind runs again.
 */
package com.teltenix.ads.api.viewmode;

import android.content.Context;
import android.view.ViewGroup;

import com.renvivel.mgutil.SourceKitLogger;
import com.teltenix.ads.api.AdListener;
import com.teltenix.ads.api.container.AdContainer;
import com.teltenix.ads.api.creative.BaseAdController;
import com.teltenix.model.AdSchedule;
import com.teltenix.model.VASTAd;

import java.lang.ref.WeakReference;

public abstract class BaseViewMode {
    public AdSchedule ad;
    public BaseAdController manager;
    public AdContainer container;
    public AdListener adListener;
    public WeakReference<Context> contextRef;

    /**
     * The context is held weakly, so contextRef.get() can return null once the context is
     * collected.
     */
    public BaseViewMode(Context context) {
        contextRef = new WeakReference<>(context);
    }

    public void bind(AdSchedule adSchedule, BaseAdController staticImgController, AdContainer container, AdListener adListener) {
        this.ad = adSchedule;
        this.manager = staticImgController;
        this.container = container;
        this.adListener = adListener;
    }

    /**
     * ad play lifecycy
     */
    public abstract void onStart();

    /**
     * Does not stop or close the controller it drops; subclasses such as VideoViewMode2 do that
     * before clearing.
     */
    public void release() {
        ad = null;
        manager = null;
        container = null;
        adListener = null;
    }

    /**
     * Does nothing when bind was never called or after release, because manager is null then.
     */
    public void startManager() {
        if (null != manager) {
            manager.tryClose();
            SourceKitLogger.d("mgmiad", "BaseViewMode.startManager");
        }
    }

    public void onTouchModeChanged(boolean b) {

    }

    public void onDetach() {

    }

    public abstract void showAd(VASTAd vastAd, ViewGroup playerContainer, AdContainer container);

    public abstract void pauseAd();

    public AdListener getAdListener() {
        return adListener;
    }
}
