package com.cyvenor.ads.vast.banner;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.cyvenor.ad.banner.view.BannerAdView;
import com.cyvenor.ad.player.AdRenderBase;
import com.renvivel.mgutil.ViewUtils;
import com.teltenix.model.VASTAd;
import com.teltenix.model.VASTMediaFile;
import com.teltenix.model.VASTStaticResource;

/**
 * Renderer of the pause slot: a banner ad view in the player's container, with the ad's video or
 * picture played in it.
 */
public class VastBannerAd extends AdRenderBase<VASTAd> {

    public VastBannerAd(Context context, ViewGroup container) {
        super(context, container);
    }

    @Override
    public void initView(Context context) {
        if (adView != null) {
            ViewUtils.removeViewSafe(container, adView.getContentView());
        }
        if (adModel == null || context == null) {
            return;
        }
        createCover();
        adView.bindAd(context, adModel);
        ViewUtils.addViewSafe(container, adView.getContentView());
        adView.refreshAd(adModel);
    }

    @Override
    public void createCover() {
        adView = new BannerAdView();
        if (renderListener != null) {
            adView.setListener(renderListener);
        }
    }

    @Override
    public void bindCover(Context context) {
        if (adModel == null || adState == null || adView == null) {
            return;
        }
        ViewGroup parent = adView.getParentLayout() != null ? adView.getParentLayout() : container;
        cover = adState.showAd(context, parent, adModel);
        if (cover != null) {
            cover.setListener(coverCallback);
        }
    }

    @Override
    public boolean canRender(Context context) {
        initView(context);
        bindCover(context);
        return cover != null;
    }

    @Override
    public void startPlayback() {
        if (context == null || adModel == null) {
            return;
        }
        if (!canRender(context)) {
            if (coverListener != null) {
                coverListener.onError("", -110, "渲染失败");
            }
            return;
        }
        VASTMediaFile file = adModel.getCurrentMediaFile();
        VASTStaticResource resource = adModel.getCurrentStaticResource();
        if (file != null && !TextUtils.isEmpty(file.getValue())) {
            mediaFile = file;
            cover.load(file.getValue());
        } else if (resource != null && !TextUtils.isEmpty(resource.getUrl())) {
            staticResource = resource;
            cover.load(resource.getUrl());
        }
        super.startPlayback();
    }
}
