/*
 * Base for creative controllers: holds the ad parameters and the view mode passed in, requires
 * subclasses to handle events, start and pause, and gives empty default hooks for the display
 * lifecycle.
 */
package com.teltenix.ads.api.creative;

import android.view.ViewGroup;

import com.teltenix.ads.api.AdEventType;
import com.teltenix.ads.api.viewmode.BaseViewMode;
import com.teltenix.params.AdParams;

/**
 * 各种广告创意控制器的通用抽象
 */
public abstract class BaseAdController {
    public AdParams adParams;
    public BaseViewMode container;

    public BaseAdController(AdParams adInfo, BaseViewMode adListener) {
        this.adParams = adInfo;
        this.container = adListener;
    }

    public abstract void onAdEvent(AdEventType eventType, String msg);

    public abstract void start();

    public abstract void pause();

    /**
     * The default close attempt runs one onTick and reports false, meaning not closed, unless a
     * subclass overrides it.
     */
    public boolean tryClose() {
        onTick();
        return false;
    }

    /**
     * Subclasses that override stop should call super so the private reset still runs.
     */
    public void stop() {
        resetState();
    }

    public void onPrepared() {

    }

    public void onShown() {

    }

    public void onHidden() {

    }

    public void onClosed() {

    }

    public void attachView(ViewGroup container) {

    }

    public void onTick() {

    }

    private void resetState() {

    }
}
