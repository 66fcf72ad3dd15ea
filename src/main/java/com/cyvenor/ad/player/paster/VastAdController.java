/*
 * Drives one VAST pre-roll ad. bindModel inspects the model and either records click support for
 * an interactive ad or picks a render source: a static resource (priority 1) or the first non-null
 * media file (priority 0). For a non-interactive ad it then calls canRender, which gets a player
 * cover from adState via bindCover and builds and attaches a PreRollAdView via initView. Finally
 * it loads the chosen URL into the cover. viewAttached records whether the ad view is in the
 * container, so later initView calls reuse or rebuild it.
 */
package com.cyvenor.ad.player.paster;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.renvivel.mgutil.ViewUtils;
import com.teltenix.model.VASTAd;
import com.teltenix.model.VASTMediaFile;
import com.cyvenor.ad.h5.BaseAdPlayer;
import com.cyvenor.ad.player.AdRenderBase;
import com.cyvenor.ad.preroll.view.PreRollAdView;

import java.util.List;

public class VastAdController extends AdRenderBase<VASTAd> {

    // 视图是否已加入容器
    private boolean viewAttached = false;

    public VastAdController(Context context, ViewGroup container) {
        super(context, container);
    }

    /**
     * Reports false until bindCover has obtained a cover; after that, readiness is whatever the
     * cover's isLoaded returns.
     */
    public boolean isAdReady() {
        if (this.cover != null) {
            return this.cover.isLoaded();
        }
        return false;
    }

    @Override
    public void createCover() {

        // Each call replaces any previous ad view with a new PreRollAdView, so the render listener
        // is reattached here every time.
        this.adView = new PreRollAdView();

        if (this.renderListener != null) {
            this.adView.setListener(renderListener);
        }
    }

    @Override
    public boolean bindModel(VASTAd ad) {
        // The base class stores the model first; everything below reads it back through adModel.
        super.bindModel(ad);
        try {
            if (this.context != null && this.adModel != null) {
                // Interactive ads skip media selection. released becomes true only when the
                // current media file, its video click and its click-through are all present, and
                // bindAdTracking then copies that flag onto the model.
                if (this.adModel instanceof VASTAd && this.adModel.isInteractAd() && this.adModel.isInteractValide()) {
                    if (this.adModel.getCurrentMediaFile() != null) {
                        if (adModel.getCurrentMediaFile().getVideoClick() != null) {
                            if (adModel.getCurrentMediaFile().getVideoClick().getClickThrough() != null) {
                                released = true;
                            } else {
                                released = false;
                            }
                        } else {
                            released = false;
                        }
                    } else {
                        released = false;
                    }

                    // 绑定追踪
                    bindAdTracking(this.adModel);

                    // An interactive ad returns true without loading any media.
                    return true;
                } else {

                    boolean hasMedia = false;

                    // Without a static resource URL, the first non-null media file is used at
                    // priority 0; a static resource with a URL is used at priority 1. Example: no
                    // static resource and media files [null, A] gives priority 0 and mediaFile A.
                    // With no non-null file, hasMedia stays false and the method returns false.
                    if (this.adModel.getCurrentStaticResource() == null || TextUtils.isEmpty(this.adModel.getCurrentStaticResource().getUrl())) {
                        this.priority = 0;
                        for (VASTMediaFile mediaFile : this.adModel.getMediaFiles()) {
                            if (mediaFile == null) {
                                continue;
                            }
                            hasMedia = true;
                            this.mediaFile = mediaFile;
                            break;
                        }

                    } else {
                        this.priority = 1;
                        this.staticResource = this.adModel.getCurrentStaticResource();
                        hasMedia = true;
                    }

                    if (hasMedia) {
                        // Repeats the media-file search so mediaFile is also set when a static
                        // resource was chosen.
                        for (VASTMediaFile mediaFile : this.adModel.getMediaFiles()) {
                            if (mediaFile == null) {
                                continue;
                            }
                            hasMedia = true;
                            this.mediaFile = mediaFile;
                            break;
                        }

                        // canRender sets up the cover and the view; without a cover nothing can be
                        // loaded, so the bind fails.
                        if (!canRender(this.context)) {
                            return false;
                        }

                        // Priority 1 or 2 loads the static resource URL, and any other priority
                        // loads the media file value; a missing source for the chosen priority
                        // fails the bind.
                        if (this.priority == 1 || this.priority == 2) {
                            if (this.staticResource != null) {
                                this.cover.load(this.staticResource.getUrl());
                            } else {
                                return false;
                            }
                        } else {
                            if (this.mediaFile != null) {
                                this.cover.load(this.mediaFile.getValue());
                            } else {
                                return false;
                            }
                        }
                    }

                    return hasMedia;
                }
            }
        } catch (Throwable throwable) {
        }
        // Reached when the context or model is missing, or when any exception was thrown above.
        return false;
    }

    @Override
    public boolean canRender(Context context) {
        // A null context fails before bindCover or initView run. Otherwise the result depends only
        // on whether bindCover produced a cover.
        if (context == null) {
            return false;
        }
        bindCover(context);

        // 创建视图容器
        initView(context);

        if (cover != null) {
            return true;
        }
        return false;
    }

    public void bindAdTracking(VASTAd model) {
        // A null model is reported as invalid through coverListener when one is set. Otherwise the
        // click-support flag computed in bindModel is copied onto the model, so bindModel must run
        // first.
        if (model == null) {
            if (this.coverListener != null) {
                this.coverListener.onAdInvalid();
            }
            return;
        }

        model.setmSupoortClick(released);
    }

    @Override
    public void setRenderFlag(String flag) {
        super.setRenderFlag(flag);
        // The flag is forwarded to the ad view so the view and the renderer share it.
        if (adView != null) {
            adView.setDisplayFlag(flag);
        }
    }

    @Override
    public final void notifyReady() {
        // After the base notification, adState fades in its current render and the ad view's root
        // is made visible.
        super.notifyReady();

        if (this.adState != null) {
            this.adState.fadeInCurrent();
        }

        if (adView != null) {
            ViewUtils.setVisibilityIfChanged(adView.getContentView(), View.VISIBLE);
        }
    }

    public void setSoundEnabled(boolean enabled) {
        if (this.adView == null) {
            return;
        }

        // Only a PreRollAdView receives the value, which is passed to its setFullScreen.
        if (this.adView instanceof PreRollAdView) {
            ((PreRollAdView) this.adView).setFullScreen(enabled);
        }
    }

    @Override
    public void loadAds(Context context, List<VASTAd> ads) {
        // Nothing is shown when adState is null; otherwise adState is switched to full screen
        // before the ads are shown in the container.
        if (this.adState != null) {
            this.adState.setFullScreen(true);
            this.adState.showAds(context, container, ads);
        }
    }

    @Override
    public void onPrepared() {
        // Reapplies the current render flag to the ad view.
        if (adView != null) {
            adView.setDisplayFlag(getRenderFlag());
        }
    }

    @Override
    public void initView(Context context) {
        // Before the view is attached, any old content view is removed and a new view is bound.
        // Once attached, a new view is bound only if adView is null. Afterwards whichever ad view
        // exists is refreshed with the current model.
        if (!this.viewAttached) {
            if (adView != null) {
                ViewUtils.removeViewSafe(container, adView.getContentView());
            }
            bindAdView(context);
        } else if (adView == null) {
            bindAdView(context);
        }

        if (adView != null) {
            adView.refreshAd(adModel);
        }
    }

    private void bindAdView(Context context) {

        // Without a model or context no view is created and viewAttached stays false, so the next
        // initView tries again.
        if (this.adModel == null || context == null) {
            return;
        }

        createCover();

        if (this.adView != null) {
            this.adView.bindAd(context, this.adModel);

            // Removing before adding keeps the same content view from being added to the container
            // twice.
            ViewUtils.removeViewSafe(container, this.adView.getContentView());
            // 将contentView加入容器
            ViewUtils.addViewSafe(container, this.adView.getContentView());

            this.viewAttached = true;

        }
    }

    @Override
    public void bindCover(Context context) {
        // adState chooses the cover from the priority set in bindModel, so source selection must
        // happen first; the model's duration is then pushed into the player.
        if (adModel != null) {
            if (adState != null) {
                this.cover = adState.switchRender(priority, coverCallback);
            }
            if (cover != null) {
                // 注入时间
                ((BaseAdPlayer) cover).setDuration(adModel.getDuration());
            }
        }
    }
}
