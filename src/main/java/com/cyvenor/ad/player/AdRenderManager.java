/*
 * Chooses, builds and switches the players that show ads, with at most one player per slot: image,
 * video, H5 and an empty placeholder. showAdWithReuse and showBootAd inspect the ad and call a
 * create method. That method either builds a fresh player, binds the ad data through an AdWrapper
 * and adds the player's view to the container, or, in reuse mode, returns the player already in
 * the slot. switchRender marks one slot as current, moves the listener to it and hides it until
 * fadeInCurrent reveals it and hides the previous one. release stops the video slot, detaches
 * every slot's view and clears all references.
 */
package com.cyvenor.ad.player;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import com.renvivel.mgutil.ScreenUtils2;
import com.renvivel.mgutil.ViewUtils;
import com.teltenix.model.AdWrapper;
import com.teltenix.model.VASTAd;
import com.teltenix.model.VASTChannelAd;
import com.teltenix.model.VASTMediaFile;
import com.teltenix.net.bean.BootDataItem;
import com.cyvenor.ad.h5.AdPlayer;
import com.cyvenor.ad.h5.AdPlayerListener;
import com.cyvenor.ad.h5.BaseAdPlayer;
import com.cyvenor.ad.h5.EmptyAdPlayer;
import com.cyvenor.ad.h5.H5AdPlayer;
import com.cyvenor.ad.h5.ImageAdPlayer;
import com.cyvenor.ad.h5.PreRollCoverCore;
import com.cyvenor.ad.h5.VideoAdPlayer;

import java.util.List;

public class AdRenderManager {
    /**
     * Read only when an image player is built, to turn on its blurred background; changing it
     * later does not affect an image player that already exists.
     */
    public boolean fullScreen;
    /**
     * Slot for the image player, filled by createFileRender and createBootFileRender and selected
     * by switchRender index 1.
     */
    public AdPlayer topRender = null;
    /**
     * Slot for the video player, or a PreRollCoverCore for channel ads; selected by index 0, and
     * the only slot that release stops.
     */
    public AdPlayer centerRender = null;
    /**
     * Slot for the EmptyAdPlayer placeholder used when an ad has nothing to show; selected by any
     * index other than 0, 1 or 2.
     */
    public AdPlayer bottomRender = null;
    /**
     * Slot for the H5 player; selected by switchRender index 2.
     */
    public AdPlayer bannerRender = null;
    /**
     * When true, each create method returns the player already in its slot instead of building a
     * new one; every showAdWithReuse call overwrites it, so showAd turns it off again.
     */
    public boolean reuseRender = false;
    /**
     * Player whose view is meant to be visible; it is the one that holds the AdPlayerListener.
     */
    public AdPlayer currentRender = null;
    /**
     * Player being replaced, kept only until fadeInCurrent hides its view.
     */
    public AdPlayer previousRender = null;

    /**
     * Builds the placeholder with an empty AdWrapper and ignores the ad; used for ads with neither
     * usable media nor a static URL.
     */
    private AdPlayer createCachedRender(Context context, VASTAd ad, ViewGroup viewGroup) {
        if (!this.reuseRender || this.bottomRender == null) {
            this.bottomRender = new EmptyAdPlayer();
            this.bottomRender.createView(context);
            ((BaseAdPlayer) this.bottomRender).setAdInfo(new AdWrapper());
            ViewUtils.addViewSafe(viewGroup, this.bottomRender.getView());
        }
        return this.bottomRender;
    }

    /**
     * Detaches the player from whatever ViewGroup holds it and resets it; stop runs first only
     * when asked, so the H5 slot is reset without being stopped.
     */
    private void discardRender(AdPlayer render, boolean stop) {
        if (render == null) {
            return;
        }
        if (stop) {
            render.stop();
        }
        if (render.getView() != null) {
            removeFromParent(render.getView().getParent(), render.getView());
        }
        render.reset();
    }

    /**
     * Stops and detaches the old video player first. Channel ads get a PreRollCoverCore bound to
     * the ad itself with flag true; other ads get a VideoAdPlayer with an empty AdWrapper, so no
     * ad data is attached here.
     */
    private AdPlayer createVideoRender(Context context, VASTAd ad, ViewGroup viewGroup) {
        if (!this.reuseRender || this.centerRender == null) {
            discardRender(this.centerRender, true);
            if (ad instanceof VASTChannelAd) {
                this.centerRender = new PreRollCoverCore();
                this.centerRender.createView(context);
                ((BaseAdPlayer) this.centerRender).setAdInfo(new AdWrapper().bindWithFlag((Object) ad, true));
            } else {
                this.centerRender = new VideoAdPlayer();
                this.centerRender.createView(context);
                ((BaseAdPlayer) this.centerRender).setAdInfo(new AdWrapper());
            }
            ViewUtils.addViewSafe(viewGroup, this.centerRender.getView());
        }
        return this.centerRender;
    }

    /**
     * Resets the old H5 player without stopping it, then builds a new H5AdPlayer bound to the ad.
     */
    private AdPlayer createH5Render(Context context, VASTAd ad, ViewGroup viewGroup) {
        if (!this.reuseRender || this.bannerRender == null) {
            discardRender(this.bannerRender, false);
            this.bannerRender = new H5AdPlayer(context);
            this.bannerRender.createView(context);
            ((BaseAdPlayer) this.bannerRender).setAdInfo(new AdWrapper().bind(ad));
            ViewUtils.addViewSafe(viewGroup, this.bannerRender.getView());
        }
        return this.bannerRender;
    }

    public AdPlayer showAd(Context context, ViewGroup viewGroup, VASTAd ad) {
        return showAdWithReuse(context, viewGroup, ad, false);
    }

    /**
     * Picks the player in a fixed order. A static resource of type file/h5_zip wins even if media
     * files exist. Next comes any non-null media file, then a placeholder when the static resource
     * or its URL is missing, and otherwise an image player. Example: an ad whose media list holds
     * only nulls and that has a static image URL falls through the loop and gets an image player.
     */
    public AdPlayer showAdWithReuse(Context context, ViewGroup viewGroup, VASTAd ad, boolean reuse) {
        if (ad == null) {
            return null;
        }
        // Stored on the field because the create methods read it there rather than as a parameter.
        this.reuseRender = reuse;
        if (ad.getCurrentStaticResource() != null && "file/h5_zip".equalsIgnoreCase(ad.getCurrentStaticResource().getType())) {
            return createH5Render(context, ad, viewGroup);
        }
        if (ad.getMediaFiles() != null && ad.getMediaFiles().size() > 0) {
            boolean hasMediaFile = false;
            // A list holding only nulls counts as no media, so such an ad is not sent to the video
            // player.
            for (VASTMediaFile mediaFile : ad.getMediaFiles()) {
                if (mediaFile != null) {
                    hasMediaFile = true;
                }
            }
            if (hasMediaFile) {
                return createVideoRender(context, ad, viewGroup);
            }
        }
        if (ad.getCurrentStaticResource() == null || TextUtils.isEmpty(ad.getCurrentStaticResource().getUrl())) {
            return createCachedRender(context, ad, viewGroup);
        }
        return createFileRender(context, ad, viewGroup);
    }

    /**
     * H5 player bound to the boot item and stretched to fill the container; -1 is MATCH_PARENT for
     * both sides.
     */
    private AdPlayer createBootH5Render(Context context, BootDataItem bootDataItem, ViewGroup viewGroup) {
        if (!this.reuseRender || this.bannerRender == null) {
            this.bannerRender = new H5AdPlayer(context);
            this.bannerRender.createView(context);
            ((BaseAdPlayer) this.bannerRender).setAdInfo(new AdWrapper().bind(bootDataItem));
            ViewUtils.addViewWithParams(viewGroup, this.bannerRender.getView(), new FrameLayout.LayoutParams(-1, -1));
        }
        return this.bannerRender;
    }

    /**
     * The match-parent params are overridden with ScreenUtils2.shortSide by longSide, so the video
     * view gets that fixed size rather than the container's. The boot item is not bound here; the
     * player gets an empty AdWrapper.
     */
    private AdPlayer createBootVideoRender(Context context, BootDataItem bootDataItem, ViewGroup viewGroup) {
        if (!this.reuseRender || this.centerRender == null) {
            this.centerRender = new VideoAdPlayer();
            this.centerRender.createView(context);
            ((BaseAdPlayer) this.centerRender).setAdInfo(new AdWrapper());
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-1, -1);
            layoutParams.width = ScreenUtils2.shortSide;
            layoutParams.height = ScreenUtils2.longSide;
            ViewUtils.addViewWithParams(viewGroup, this.centerRender.getView(), layoutParams);
        }
        return this.centerRender;
    }

    /**
     * Same as createFileRender, but bound to a boot item and added with explicit match-parent
     * params.
     */
    private AdPlayer createBootFileRender(Context context, BootDataItem bootDataItem, ViewGroup viewGroup) {
        if (!this.reuseRender || this.topRender == null) {
            ImageAdPlayer imagePlayer = new ImageAdPlayer();
            this.topRender = imagePlayer;
            imagePlayer.setBlurBackground(this.fullScreen);
            this.topRender.createView(context);
            ((BaseAdPlayer) this.topRender).setAdInfo(new AdWrapper().bind(bootDataItem));
            ViewUtils.addViewWithParams(viewGroup, this.topRender.getView(), new FrameLayout.LayoutParams(-1, -1));
        }
        return this.topRender;
    }

    /**
     * fullScreen must already be set, because it is copied into the image player only at creation.
     */
    private AdPlayer createFileRender(Context context, VASTAd ad, ViewGroup viewGroup) {
        if (!this.reuseRender || this.topRender == null) {
            ImageAdPlayer imagePlayer = new ImageAdPlayer();
            this.topRender = imagePlayer;
            imagePlayer.setBlurBackground(this.fullScreen);
            this.topRender.createView(context);
            ((BaseAdPlayer) this.topRender).setAdInfo(new AdWrapper().bind(ad));
            ViewUtils.addViewSafe(viewGroup, this.topRender.getView());
        }
        return this.topRender;
    }

    /**
     * Type "2" selects video, "4" selects H5 and any other value an image player; equals is called
     * on type, so type must be non-null. reuseRender is left as the last show call set it.
     */
    public AdPlayer showBootAd(Context context, ViewGroup viewGroup, BootDataItem bootDataItem) {
        if (bootDataItem == null) {
            return null;
        }
        if (bootDataItem.type.equals("2")) {
            return createBootVideoRender(context, bootDataItem, viewGroup);
        }
        if (bootDataItem.type.equals("4")) {
            return createBootH5Render(context, bootDataItem, viewGroup);
        }
        return createBootFileRender(context, bootDataItem, viewGroup);
    }

    /**
     * Passes reuse as true, so ads of the same kind share one slot: the first builds the player
     * and later ones get the same instance back without rebinding. Null entries are skipped.
     */
    public void showAds(Context context, ViewGroup viewGroup, List<VASTAd> list) {
        if (list != null) {
            int size = list.size();
            for (int i = 0; i < size; i++) {
                VASTAd ad = list.get(i);
                if (ad != null) {
                    showAdWithReuse(context, viewGroup, ad, true);
                }
            }
        }
    }

    /**
     * Index 0 maps to center, 1 to top, 2 to banner and anything else to bottom. Returns the
     * player that is current afterwards, which stays the old one when next is that same player.
     */
    public AdPlayer switchRender(int index, AdPlayerListener adPlayerListener) {
        if (index == 1) {
            switchRenderWithAnimation(this.currentRender, this.topRender, adPlayerListener);
        } else if (index == 2) {
            switchRenderWithAnimation(this.currentRender, this.bannerRender, adPlayerListener);
        } else if (index == 0) {
            switchRenderWithAnimation(this.currentRender, this.centerRender, adPlayerListener);
        } else {
            switchRenderWithAnimation(this.currentRender, this.bottomRender, adPlayerListener);
        }
        return this.currentRender;
    }

    /**
     * A switch happens only when a previous player exists and differs from next; it removes the
     * listener from the previous player. On a first call with no previous player, next just
     * becomes current and keeps its alpha, so no fade-in is needed.
     */
    public void switchRenderWithAnimation(AdPlayer previous, AdPlayer next, AdPlayerListener adPlayerListener) {
        boolean switched = (previous == null || previous == next) ? false : true;
        if (switched) {
            this.previousRender = previous;
            this.previousRender.setListener(null);
            this.currentRender = next;
        }
        // Covers the first call, when previous is null and no switch took place.
        if (this.currentRender == null) {
            this.currentRender = next;
        }
        AdPlayer current = this.currentRender;
        if (current != null) {
            // Applied even without a switch, so calling again with the same player replaces its
            // listener.
            current.setListener(adPlayerListener);
        }
        // A newly switched render stays hidden until fadeInCurrent is called
        if (switched && this.currentRender != null) {
            ViewUtils.setAlphaSafe(this.currentRender.getView(), 0.0f);
        }
    }

    /**
     * Second half of a switch: shows the current player, hides the old one and forgets it, so a
     * repeated call leaves the hidden view alone.
     */
    public final void fadeInCurrent() {
        AdPlayer current = this.currentRender;
        if (current != null) {
            ViewUtils.setAlphaSafe(current.getView(), 1.0f);
        }
        AdPlayer previous = this.previousRender;
        if (previous != null) {
            ViewUtils.setAlphaSafe(previous.getView(), 0.0f);
            this.previousRender = null;
        }
    }

    /**
     * Only the video slot is stopped; every slot is detached and reset, then all six references
     * are cleared so the next show call builds fresh players.
     */
    public void release() {
        AdPlayer center = this.centerRender;
        if (center != null) {
            center.stop();
            if (this.centerRender.getView() != null) {
                removeFromParent(this.centerRender.getView().getParent(), this.centerRender.getView());
            }
            this.centerRender.reset();
        }
        AdPlayer top = this.topRender;
        if (top != null) {
            if (top.getView() != null) {
                removeFromParent(this.topRender.getView().getParent(), this.topRender.getView());
            }
            this.topRender.reset();
        }
        AdPlayer banner = this.bannerRender;
        if (banner != null) {
            if (banner.getView() != null) {
                removeFromParent(this.bannerRender.getView().getParent(), this.bannerRender.getView());
            }
            this.bannerRender.reset();
        }
        AdPlayer bottom = this.bottomRender;
        if (bottom != null) {
            if (bottom.getView() != null) {
                removeFromParent(this.bottomRender.getView().getParent(), this.bottomRender.getView());
            }
            this.bottomRender.reset();
        }
        this.topRender = null;
        this.centerRender = null;
        this.bannerRender = null;
        this.bottomRender = null;
        this.currentRender = null;
        this.previousRender = null;
    }

    /**
     * Does nothing when the parent is null or not a ViewGroup, such as for a view that was never
     * added.
     */
    public void removeFromParent(ViewParent viewParent, View view) {
        if (viewParent instanceof ViewGroup) {
            ViewUtils.removeViewSafe((ViewGroup) viewParent, view);
        }
    }

    public void setFullScreen(boolean fullScreen) {
        this.fullScreen = fullScreen;
    }
}
