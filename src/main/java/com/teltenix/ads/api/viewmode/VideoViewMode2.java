/*
 * View mode that fans ad playback events out to an InteractCreativeManager renderer, the bound
 * controller, the AdContainer and a progress listener. bindPlatform must be used instead of plain
 * bind so that the reporter and platform are set. showAd creates the renderer on its first call
 * and reuses it afterwards. While the renderer reports itself paused, playback events go only to
 * the renderer and the progress listener, and resumeAd and pauseAd do nothing. release tears down
 * the controller, renderer and container views in order.
 */
package com.teltenix.ads.api.viewmode;

import android.content.Context;
import android.view.ViewGroup;

import com.teltenix.ads.api.AdEventType;
import com.teltenix.ads.api.AdListener;
import com.teltenix.ads.api.container.AdContainer;
import com.teltenix.ads.api.creative.BaseAdController;
import com.teltenix.ads.api.creative.InteractCreativeManager;
import com.teltenix.ads.api.listener.AdProgressListener;
import com.teltenix.ads.api.loader.AdsRequestSpec;
import com.teltenix.ads.api.render.AdWidgetInfo;
import com.teltenix.model.AdItemData2;
import com.teltenix.model.AdSchedule;
import com.teltenix.model.VASTAd;
import com.teltenix.net.AdNetManager;
import com.teltenix.net.bean.AdRequestState;
import com.teltenix.platform.AdView;
import com.teltenix.report.EventDispatcher;
import com.teltenix.conversion.TrackingRequestBuilder;

import java.lang.ref.WeakReference;
import java.util.List;

public class VideoViewMode2 extends BaseViewMode {
    private InteractCreativeManager renderer;
    private AdProgressListener playerController;
    private AdView platform;
    private EventDispatcher reporter;
    private AdRequestState adResponse;

    public VideoViewMode2(Context context) {
        super(context);
    }

    /**
     * The reporter is the shared AdNetManager request client fetched here, so onStart and
     * sendAdEvent report nothing unless this method was called.
     */
    public void bindPlatform(AdSchedule adSchedule, BaseAdController staticImgController, AdContainer container,
                             AdListener adListener, AdView platform, Context context) {
        super.bind(adSchedule, staticImgController, container, adListener);
        reporter = AdNetManager.getInstance().getRequestClient();
        this.platform = platform;
    }

    /**
     * The controller is stopped before the renderer is released, and the container's parent loses
     * all of its child views. Unlike the base release, ad and adListener stay set, and renderer
     * stays non-null after its release.
     */
    @Override
    public void release() {
        if (manager != null) {
            manager.stop();
            manager = null;
        }
        if (renderer != null) {
            renderer.release();
        }

        if (container != null) {
            container.onDestroy();
            if (container.getParent() != null) {
                container.getParent().removeAllViews();
            }
            container = null;
        }
        if (playerController != null) {
            playerController.onAdEnd();
            playerController = null;
        }

    }

    public void resumeAd() {

        // When a renderer exists and is paused the call is ignored; otherwise the controller and
        // the progress listener are notified.
        if (renderer != null && renderer.isPaused()) {
            // 渲染器暂停时不处理
        } else {
            if (manager != null) {
                manager.pause();
            }
            if (playerController != null) {
                playerController.onAdReady();
            }
        }
    }

    public void pauseAd() {
        // Uses the same paused-renderer guard as resumeAd; otherwise the controller and the
        // progress listener are notified.
        if (renderer != null && renderer.isPaused()) {
            // 渲染器暂停时不处理
        } else {
            if (manager != null) {
                manager.start();
            }
            if (playerController != null) {
                playerController.onAdPause();
            }
        }

    }

    /**
     * Clears no references, so release is still needed afterwards.
     */
    public void destroyAd() {
        if (container != null) {
            container.onDestroy();
        }

        if (manager != null) {
            manager.onShown();
        }
    }

    @Override
    public void onDetach() {
        if (playerController != null) {
            playerController.onCountdown(-1);
        }
    }

    public void restartAd() {
        if (manager != null) {
            manager.onHidden();
        }
    }

    public void skipAd() {
        if (manager != null) {
            manager.onClosed();
        }
    }

    public void setAdResponse(AdRequestState adResponse) {
        this.adResponse = adResponse;
    }

    /**
     * Sends the finished request to the reporter only when the reporter, the response and its
     * result info are all present and the result info has port 4580 with a position other than
     * 4590.
     */
    @Override
    public void onStart() {
        if (reporter != null && adResponse != null && adResponse.getResultInfo() != null
                && (adResponse.getResultInfo().getPort() == 4580
                        && adResponse.getResultInfo().getPosition() != 4590)) {
            reporter.onRequestFinished(adResponse);
        }
    }

    /**
     * Returns -1 for a null schedule or for no pre-rolls, and -2 for position 1. It returns -5
     * when the first pre-roll comes from "gdt" or "opposdk", -3 when any pre-roll comes from
     * "google" with a VAST target URI, and -4 otherwise. Example: pre-rolls [from "x", from
     * "google" with URI] skips the -5 check and returns -3.
     */
    public static int getAdErrorCode(AdSchedule adSchedule) {
        if (adSchedule == null) {
            return -1;
        }
        if(adSchedule.getPosition() == 1){
            return -2;
        }
        if (adSchedule.getPreRolls() == null || adSchedule.getPreRolls().isEmpty()) {
            return -1;
        } else {
            List<VASTAd> collection = adSchedule.getPreRolls();
            VASTAd ad = collection.get(0);
            // Only the first pre-roll is checked for these two sources.
            if (null != ad && (ad.getAdFrom().equals("gdt") || ad.getAdFrom().equals("opposdk"))) {
                return -5;
            }

            for (VASTAd item : collection) {
                if (item.getAdFrom().equals("google")) {
                    if (item.getVastTargetURI() != null) {
                        return -3;
                    }
                }
            }
            return -4;
        }
    }

    public void onAdEvent(AdEventType type, String data) {
        // Example: a PAUSE while the renderer is paused reaches only the renderer and the progress
        // listener, never the controller or the container.
        if ((type.equals(AdEventType.AD_PLAY_END) || type.equals(AdEventType.PAUSE)
                || type.equals(AdEventType.RESUME) || type.equals(AdEventType.AD_PLAY_FIRST_FRAME)
                || type.equals(AdEventType.AD_PLAY_ERROR)) && (renderer != null && renderer.isPaused())) {
            renderer.onAdEvent(type, data);
            if (playerController != null) {
                playerController.onSchemeChanged(type);
            }
            return;
        }
        if (renderer != null) {
            renderer.onAdEvent(type, data);
        }
        if (manager != null) {
            manager.onAdEvent(type, data);
        } else {
            if (AdEventType.CONTENT_ONEND.equals(type) && adListener != null) {
                adListener.onAdListener(AdListener.EventType.RESUME_POSITIVE_REQUESTED,
                        new AdWidgetInfo("").setWidgetType("ADS_TYPE_BACK_VIDEO"));
            }
        }
        // AD_ONPAUSE and AD_ONRESUME are not passed on to the container.
        if (!type.equals(AdEventType.AD_ONPAUSE) && !type.equals(AdEventType.AD_ONRESUME) && container != null) {
            container.onEvent(type, data);
        }
        if (playerController != null) {
            playerController.onSchemeChanged(type);
        }
    }

    @Override
    public void showAd(VASTAd ad, ViewGroup playerContainer, AdContainer container) {
        // The renderer is built once from the first call's playerContainer and container; later
        // calls only swap in the new VAST ad. contextRef.get() may be null here if the context has
        // been collected.
        if (renderer == null) {
            renderer = new InteractCreativeManager(contextRef.get(), playerContainer, this, platform, container);
        }
        renderer.setVastAd(ad);
    }

    /**
     * Without a reporter nothing is sent. Without a container the builder goes out without the ad
     * unit id as its URL.
     */
    public void sendAdEvent(int type, AdItemData2 adItemData2) {
        if (reporter != null) {
            TrackingRequestBuilder requestBuilder = new TrackingRequestBuilder();
            if (container != null) {
                requestBuilder.withUrl(container.getAdUnitId());
            }
            reporter.onItemSelected(type, adItemData2, requestBuilder);
        }
    }

    public void attachContext(AdsRequestSpec request) {
        WeakReference<Context> tmp = contextRef;
        if (tmp == null) {
            return;
        }
        Context t = tmp.get();
    }

    @Override
    public void onTouchModeChanged(boolean b) {
        if (playerController != null) {
            try {
                if (b) {
                    playerController.onCountdown(-1);
                } else {
                    playerController.onProgress(-1);
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }
}
