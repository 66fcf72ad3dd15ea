/*
 * Keeps the interactive widgets shown over a video ad in step with player events: screen mode
 * changes go to each widget, playback end or error closes them and resumes the ad, and pause or
 * resume reach either the player widget or the sensor widgets. While the interactive widget is
 * active, pause and resume leave the sensor widgets alone. release tears everything down and
 * detaches the platform view, and each path null-checks the widget fields first.
 */
package com.teltenix.ads.api.creative;

import android.content.Context;
import android.view.ViewGroup;

import com.renvivel.mgutil.SourceKitLogger;
import com.renvivel.mgutil.ViewUtils;
import com.teltenix.ads.api.AdEventType;
import com.teltenix.ads.api.container.AdContainer;
import com.teltenix.ads.api.viewmode.VideoViewMode2;
import com.teltenix.model.VASTAd;
import com.teltenix.platform.AdView;
import com.teltenix.platform.view.ViewGroup.widget.CreativeWidget;
import com.teltenix.platform.view.ViewGroup.widget.H5Widget;
import com.teltenix.platform.view.ViewGroup.widget.LoadingOverlayWidget;
import com.teltenix.platform.view.ViewGroup.widget.SensorWidget;

import java.util.List;

/**
 * 互动创意widget的生命周期管理，根据播放事件暂停、恢复或关闭各widget
 */
public class InteractCreativeManager {
    public AdContainer eventSink;
    private Context context;
    private ViewGroup container;

    private VideoViewMode2 adPlayerHost;

    private LoadingOverlayWidget playerWidget;
    private CreativeWidget interactWidget;
    private AdView platformView;
    private List<SensorWidget> creativeWidgets;

    private VASTAd vastAd = null;
    private boolean paused = false;

    public InteractCreativeManager(Context context, ViewGroup container, VideoViewMode2 adPlayerHost, AdView platformView, AdContainer adContainer) {
        this.context = context;
        this.container = container;
        this.adPlayerHost = adPlayerHost;
        this.platformView = platformView;
        this.eventSink = adContainer;
    }

    /**
     * Detaches the platform view only when it currently has a parent, then completes widgets that
     * are still active.
     */
    public void release() {
        // detach the platform view from its parent
        if (platformView != null && platformView.getView() != null) {
            ViewGroup parent = (ViewGroup) platformView.getView().getParent();
            if (parent != null) {
                ViewUtils.removeViewSafe(parent, platformView.getView());
            }
        }
        // The player widget reference is dropped together with the interactive one, but only when
        // the interactive widget was active.
        if (interactWidget != null && interactWidget.isActive()) {
            interactWidget.onComplete();
            interactWidget = null;
            playerWidget = null;
        }
        if (creativeWidgets != null) {
            for (SensorWidget wg : creativeWidgets) {
                if (wg != null && wg.isActive()) {
                    wg.onComplete();
                }
                // View removal is wrapped so that a failure on one widget does not stop the loop
                // from handling the rest.
                try {
                    ViewUtils.removeViewSafe(container, wg.view);
                } catch (Throwable t) {
                    // ignore
                }
            }
            // Nulling the list after clearing it makes later release or event calls skip the
            // sensor loops.
            creativeWidgets.clear();
            creativeWidgets = null;
        }
    }

    /**
     * 关闭互动widget，fullOrHarl为true时保留互动widget，并恢复已暂停的创意widget
     */
    private void closeWidgets(boolean fullOrHarl) {
        // With fullOrHarl true the interactive widget is kept and the ad player is not resumed;
        // when an interactive widget exists, the player widget is completed and dropped in both
        // cases.
        if (interactWidget != null) {
            if (!fullOrHarl) {
                interactWidget.onComplete();
                interactWidget = null;
            }
            if (playerWidget != null) {
                playerWidget.onComplete();
            }
            playerWidget = null;
        }
        if (adPlayerHost != null && !fullOrHarl) {
            adPlayerHost.resumeAd();
        }
        // paused is always cleared and paused sensor widgets are resumed, whichever mode is
        // chosen.
        paused = false;
        if (creativeWidgets != null) {
            for (SensorWidget wg : creativeWidgets) {
                if (wg != null && wg.isPaused()) {
                    wg.onResume();
                }
            }
        }
    }


    public void setVastAd(VASTAd vastAd) {
        this.vastAd = vastAd;
    }


    public void onAdEvent(AdEventType eventType, String message) {
        // Active sensor widgets switch to landscape on FULLSCREEN and to portrait on HARLFSCREEN;
        // the interactive widget is told regardless of its active state.
        if (eventType.equals(AdEventType.FULLSCREEN) || eventType.equals(AdEventType.HARLFSCREEN)) {
            if (creativeWidgets != null) {
                for (SensorWidget wg : creativeWidgets) {
                    if (wg != null && wg.isActive()) {
                        if (eventType.equals(AdEventType.FULLSCREEN)) {
                            wg.onLandScape();
                        } else if (eventType.equals(AdEventType.HARLFSCREEN)) {
                            wg.onPortrait();
                        }
                    }
                }
            }

            if (interactWidget != null) {
                if (eventType.equals(AdEventType.FULLSCREEN)) {
                    interactWidget.onLandScape();
                } else if (eventType.equals(AdEventType.HARLFSCREEN)) {
                    interactWidget.onPortrait();
                }
            }
            // Leaving full screen while the interactive widget is active closes the widgets,
            // keeping the interactive widget only if it is an H5Widget.
            if (!adPlayerHost.getAdListener().isFullScreen()) {
                if (interactWidget != null && interactWidget.isActive()) {
                    closeWidgets(interactWidget instanceof H5Widget);
                }
            }
        } else if (eventType.equals(AdEventType.AD_PLAY_END) || eventType.equals(AdEventType.AD_PLAY_ERROR)) {
            // Playback end or error closes all widgets and resumes the ad, but only when the
            // player widget is currently resumed.
            if (playerWidget != null && playerWidget.isResumed()) {
                hideWidgets();
            }
        } else if (eventType.equals(AdEventType.AD_PLAY_FIRST_FRAME)) {
            // On the first frame the player widget's info view is hidden if that widget is
            // resumed.
            if (playerWidget != null && playerWidget.isResumed()) {
                playerWidget.hideInfoView();
            }
        } else if (eventType.equals(AdEventType.PAUSE)) {
            // Pause goes first to a resumed player widget; otherwise an active interactive widget
            // blocks it, and only then are resumed sensor widgets paused with suppressStop set.
            if (playerWidget != null && playerWidget.isResumed()) {
                SourceKitLogger.d("InteractCreativeManager", "callback play mPlayerWidget PAUSE");
                playerWidget.onPause();
            } else {
                if (interactWidget != null && interactWidget.isActive()) {
                    SourceKitLogger.d("InteractCreativeManager", "callback play mPlayerWidget PAUSE no process");
                } else if (creativeWidgets != null) {
                    for (SensorWidget wg : creativeWidgets) {
                        if (wg != null && wg.isResumed()) {
                            wg.setSuppressStop(true);
                            wg.onPause();
                        }
                    }
                }
            }
        } else if (eventType.equals(AdEventType.RESUME)) {
            SourceKitLogger.d("InteractCreativeManager", "callback play mPlayerWidget RESUME");
            // Resume mirrors pause: a paused player widget is resumed first, an active interactive
            // widget blocks the rest, and otherwise paused sensor widgets resume.
            if (playerWidget != null && playerWidget.isPaused()) {
                SourceKitLogger.d("InteractCreativeManager", "callback play mPlayerWidget RESUME");
                playerWidget.onResume();
            } else {
                if (interactWidget != null && interactWidget.isActive()) {
                    SourceKitLogger.d("InteractCreativeManager", "callback play mPlayerWidget PAUSE no process");
                } else if (creativeWidgets != null) {
                    for (SensorWidget wg : creativeWidgets) {
                        if (wg != null && wg.isPaused()) {
                            wg.onResume();
                        }
                    }
                }
            }
        }
    }

    /**
     * Closes everything, including the interactive widget, and resumes the ad player.
     */
    private void hideWidgets() {
        closeWidgets(false);
    }

    /**
     * Returns the flag that closeWidgets resets to false.
     */
    public boolean isPaused() {
        return paused;
    }

}
