/*
 * Renders channel ads. It builds a ChannelAdPlayer as the ad view, gets a cover player for the
 * model from the state manager, loads the first non-null media file or else the static image URL
 * into it, and starts playback. loadMedia preloads: an image cover starts at once and clears
 * firstLoad, while other covers set pendingShow and wait. showOrPlay then decides: after the first
 * load it only resumes, and on the first call it either starts the base playback for preloaded
 * media or runs the full load-and-start path. Each canRender call rebuilds both the ad view and
 * the cover.
 */
package com.cyvenor.ad.player.resume;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.renvivel.mgutil.MainThreadUtils;
import com.renvivel.mgutil.ViewUtils;
import com.teltenix.model.VASTChannelAd;
import com.teltenix.model.VASTMediaFile;
import com.cyvenor.ad.h5.BaseAdPlayer;
import com.cyvenor.ad.h5.H5AdPlayer;
import com.cyvenor.ad.h5.ImageAdPlayer;
import com.cyvenor.ad.h5.VideoAdPlayer;
import com.cyvenor.ad.player.AdRenderBase;
import com.cyvenor.ads.channel.view.ChannelAdPlayer;

import java.util.List;

public class ChannelAdRender extends AdRenderBase<VASTChannelAd> {
    /**
     * Cleared by loadMedia for image covers or by the first showOrPlay; from then on, showOrPlay
     * only resumes.
     */
    public boolean firstLoad = true;
    /**
     * Set when loadMedia loaded a non-image cover whose start is left to showOrPlay.
     */
    public boolean pendingShow;

    public ChannelAdRender(Context context, ViewGroup container) {
        super(context, container);
    }

    @Override
    public void initView(Context context) {
        if (adView != null) {
            // The old content view is removed before a new one is built, so repeated calls do not
            // stack views.
            ViewUtils.removeViewSafe(container, adView.getContentView());
        }
        bindRenderer(context);
        if (adView != null) {
            adView.refreshAd(adModel);
        }
    }

    @Override
    public void createCover() {
        adView = new ChannelAdPlayer();
        if (renderListener != null) {
            adView.setListener(renderListener);
        }
    }

    private void bindRenderer(Context context) {
        if (adModel == null) {
            return;
        }
        if (context == null) {
            return;
        }
        // Each call creates a new ChannelAdPlayer, carrying over renderListener if one is set.
        createCover();
        if (adView != null) {
            adView.bindAd(context, adModel);
            // Removing first means the content view ends up in the container exactly once.
            ViewUtils.removeViewSafe(container, adView.getContentView());
            ViewUtils.addViewSafe(container, adView.getContentView());
            if (adView instanceof ChannelAdPlayer) {
                ((ChannelAdPlayer) adView).refreshLayout(adModel);
            }
        }
    }

    @Override
    public void notifyReady() {
        // After the listener is told, setVoiceVisible(true) sets the voice icon to GONE in the
        // base view.
        super.notifyReady();
        if (adView != null) {
            adView.setVoiceVisible(true);
        }
    }

    @Override
    public boolean canRender(Context context) {
        // The view has to be rebuilt before the cover, because bindCover takes its parent layout
        // from adView.
        initView(context);
        bindCover(context);
        return cover != null;
    }

    @Override
    public boolean hasCoverBase() {
        // Image covers do not count as a cover base; video and H5 covers do.
        if (cover instanceof ImageAdPlayer) {
            return false;
        } else if (cover instanceof VideoAdPlayer) {
            return true;
        } else if (cover instanceof H5AdPlayer) {
            return true;
        }
        return false;
    }

    @Override
    public void stopCover() {
        super.stopCover();
    }

    @Override
    public void resumeCover() {
        super.resumeCover();
        // The cast relies on createCover always building a ChannelAdPlayer.
        if (adView != null) {
            ((ChannelAdPlayer) adView).startAnimation();
        }
        if (coverListener != null) {
            coverListener.onReady();
        }
    }

    @Override
    public void onPause() {
        // This hook starts the cover again.
        if (cover != null) {
            cover.start();
        }
    }

    @Override
    public void onCompleted() {
        if (adView != null) {
            adView.setVoiceVisible(true);
        }
    }

    @Override
    public void bindCover(Context context) {
        if (adModel == null) {
            return;
        }
        if (adState != null) {
            // The state manager chooses the cover player from the model and the view's parent
            // layout; after release adState is null and no new cover is made.
            cover = adState.showAd(context, adView.getParentLayout(), adModel);
        }
        if (cover != null) {
            // The cover is given the shared host callback and is then set up as a BaseAdPlayer
            // with load policy 1 and the model's duration.
            cover.setListener(coverCallback);
            ((BaseAdPlayer) cover).setLoadPolicy(1);
            ((BaseAdPlayer) cover).setDuration(adModel.getDuration());
            ((BaseAdPlayer) cover).configure(false, false, 0);
        }
    }

    public void loadMedia() {
        if (context == null) {
            return;
        }
        if (adModel == null) {
            return;
        }
        try {
            // A render failure is reported to the listener as error code -110 with an empty URL.
            if (!canRender(context)) {
                if (coverListener != null) {
                    coverListener.onError("", -110, "渲染失败");
                }
                return;
            }

            List<VASTMediaFile> files =
                    ((VASTChannelAd) adModel).getMediaFiles();
            boolean hasMedia = false;
            // The first non-null media file wins. If every entry is null, the static image URL is
            // used if it has one. A null list throws, and the catch below reports it as an error.
            for (VASTMediaFile file : files) {
                if (file != null) {
                    mediaFile = file;
                    hasMedia = true;
                    break;
                }
            }
            if (hasMedia && mediaFile != null) {
                cover.load(mediaFile.getValue());
            } else {
                if (adModel.getCurrentStaticResource() != null && !TextUtils.isEmpty(adModel.getCurrentStaticResource().getUrl())) {
                    cover.load(adModel.getCurrentStaticResource().getUrl());
                }
            }//else有图片地址就显示图片
            /**
             * imageview loaded
             * when video loaded  wait
             */
            if (cover instanceof ImageAdPlayer) {
                firstLoad = false;
                MainThreadUtils.runOnMainThreadDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ChannelAdRender.super.startPlayback();
                    }
                }, 0L);
            } else {
                // Video and H5 covers wait for showOrPlay.
                pendingShow = true;
            }
        } catch (Throwable e) {
            // Any throwable, including a null media list, is reported as the same -110 render
            // failure.
            if (coverListener != null) {
                coverListener.onError("", -110, "渲染失败");
            }
        }
    }

    public void showOrPlay() {
        if (!firstLoad) {
            resumeCover();
            return;
        }
        firstLoad = false;
        // Preloaded media only needs the base start; otherwise the override below rebuilds, loads
        // and then starts.
        if (pendingShow) {
            super.startPlayback();
        } else {
            startPlayback();
        }
    }

    @Override
    public void startPlayback() {

        // Unlike loadMedia, this path always rebuilds the view and cover, reloads the source and
        // delays the start.
        if (context == null) {
            return;
        }
        if (adModel == null) {
            return;
        }

        try {
            if (!canRender(context)) {
                if (coverListener != null) {
                    coverListener.onError("", -110, "渲染失败");
                }
                return;
            }

            List<VASTMediaFile> files =
                    ((VASTChannelAd) adModel).getMediaFiles();
            boolean hasMedia = false;
            // Same choice as loadMedia: the first non-null media file wins, and the static image
            // URL is the fallback.
            for (VASTMediaFile file : files) {
                if (file != null) {
                    mediaFile = file;
                    hasMedia = true;
                    break;
                }
            }
            if (hasMedia && mediaFile != null) {
                cover.load(mediaFile.getValue());
            } else {
                if (adModel.getCurrentStaticResource() != null && !TextUtils.isEmpty(adModel.getCurrentStaticResource().getUrl())) {
                    cover.load(adModel.getCurrentStaticResource().getUrl());
                }
            }//else有图片地址就显示图片
            // The base startPlayback is posted to the main thread with a 300 delay, after the load
            // call.
            MainThreadUtils.runOnMainThreadDelayed(new Runnable() {
                @Override
                public void run() {
                    ChannelAdRender.super.startPlayback();
                }
            }, 300L);
        } catch (Throwable e) {
            // As in loadMedia, any failure here becomes a -110 render error for the listener.
            if (coverListener != null) {
                coverListener.onError("", -110, "渲染失败");
            }
        }
    }

}
