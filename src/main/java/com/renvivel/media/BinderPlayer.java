/*
 * Hosts one MgtvVideoView for ad playback inside a screen-orientation container. The view is
 * either private to this player or borrowed from the shared PlayerPool when pooled is set. While
 * binding is true, bindAndPlay attaches the view and any control overlays and installs view
 * listeners that forward events to PlayerListener2 and the ad EventDispatcher. It then plays the
 * URL the listener supplies. unbind pauses the view, strips its listeners, detaches it and
 * releases the listener; it runs when called directly, on window detach, or when the pool hands
 * the view to another owner. isPlaying, getCurrentPosition, pause, resume and setVolumeLevel act
 * only while binding is true.
 */
package com.renvivel.media;

import android.content.Context;
import android.os.Handler;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;

import com.rallerel.media.report.ReportParams;
import com.rallerel.media.widget.IVideoView;
import com.rallerel.media.widget.MgtvVideoView;
import com.renvivel.mgutil.AppIntentUtils;
import com.renvivel.mgutil.ViewUtils;
import com.cyvenor.thirdsdk.playcore.view.ScreenOrientationContainer;
import com.teltenix.conversion.TrackingRequestBuilder;
import com.teltenix.report.EventDispatcher;
import com.teltenix.model.VASTAd;

public class BinderPlayer extends ScreenOrientationContainer implements PlayerPool.ViewOwner, Playback {

    /**
     * Protected, so only subclasses and same-package code can construct it; the container is given
     * a null context.
     */
    protected BinderPlayer() {
        super(null);
    }

    public MgtvVideoView playerView;
    public MediaControls controlsPrimary;
    public MediaControls controlsSecondary;
    private Handler handler;
    /**
     * When true, initView borrows the shared view from PlayerPool, and bindAndPlay re-acquires it
     * and re-attaches view and overlays on every call.
     */
    private boolean pooled;
    private boolean incentive;
    /**
     * While true, getDuration returns the stored duration field instead of asking the view;
     * cancelTimeout clears it.
     */
    private boolean durationFixed;
    public PlayerListener2 listener;

    /**
     * Gate for playback: bindAndPlay does nothing unless it is true, and unbind clears it so a
     * second unbind does nothing.
     */
    public boolean binding;

    public long duration;
    /**
     * Read by updateVolume to pick zero or full volume; setVolumeLevel rewrites it from the left
     * channel.
     */
    public boolean muted;

    public VASTAd ad;
    private TrackingRequestBuilder adRequest;
    private EventDispatcher adController;

    /**
     * Static accessors expose a given player's private ad tracking objects.
     */
    public static TrackingRequestBuilder getAdRequest(BinderPlayer player) {
        return player.adRequest;
    }

    public static EventDispatcher getAdController(BinderPlayer player) {
        return player.adController;
    }

    /**
     * Makes getDuration fall back to the view again, and drops any queued handler message with
     * what 20 when a handler is set.
     */
    private void cancelTimeout() {
        durationFixed = false;
        if (handler != null) {
            handler.removeMessages(20);
        }
    }

    /**
     * With clear true, every listener is removed and the view is taken out of its parent, so it
     * stops reporting to this player. With false, fresh listeners forward view events to listener
     * and adController; that branch dereferences playerView, so initView assigns it first.
     */
    private void updateListeners(boolean clear) {
        if (clear) {
            if (playerView != null) {
                playerView.setOnStartListener(null);
                playerView.setOnInfoListener(null);
                playerView.setOnErrorListener(null);
                playerView.setOnCompletionListener(null);
                playerView.setOnPauseListener(null);
                MgtvVideoView player = playerView;
                ViewUtils.removeViewSafe(((ViewGroup) player.getParent()), player);
            }
        } else {
            playerView.setOnStartListener(new IVideoView.OnStartListener() {
                @Override
                public void onStart() {
                }
            });
            playerView.setOnInfoListener(new IVideoView.OnInfoListener() {
                @Override
                public boolean onInfo(int what, int extra) {
                    // Only info code 900 is acted on; it triggers onAdPlaying and two dispatcher
                    // calls with the current ad and request.
                    if (what == 900) {
                        if (listener != null) {
                            listener.onAdPlaying();
                        }
                        if (ad != null) {
                            adController.onAdCompleted(ad, adRequest);
                            adController.onAdProgress(ad, 4, 0, false);
                        }
                    }
                    return false;
                }
            });
            playerView.setOnErrorListener(new IVideoView.OnErrorListener() {
                @Override
                public boolean onError(int what, int extra) {
                    if (ad != null) {
                        // The detail string joins what and extra with no separator, e.g. what -1
                        // and extra 5 give "error=-1errormsg=5".
                        adController.onAdDisplayed(ad, "error=" + what + "errormsg=" + extra, 4, 0);
                    }
                    if (listener != null) {
                        listener.onAdError();
                    }
                    return false;
                }
            });
            playerView.setOnCompletionListener(new IVideoView.OnCompletionListener() {
                @Override
                public void onCompletion(int what, int extra) {
                    // Completion is acted on only when a listener is attached; the secondary
                    // overlay is shown and the dispatcher notified before onAdCompleted.
                    if (listener != null) {
                        if (controlsSecondary != null) {
                            controlsSecondary.show();
                        }
                        if (ad != null) {
                            adController.onAdFullscreen(ad, adRequest);
                        }
                        listener.onAdCompleted();
                    }
                }
            });
            playerView.setOnPauseListener(new IVideoView.OnPauseListener() {
                @Override
                public void onPause() {
                    // The primary overlay hears about a pause only while a listener is attached.
                    if (listener != null) {
                        if (controlsPrimary != null) {
                            controlsPrimary.onPaused();
                        }
                    }
                }
            });
        }
    }

    public void setIncentiveVideo(boolean incentive) {
        this.incentive = incentive;
    }

    /**
     * Gets the view (from the pool, or a private one made on first use), then sets aspect ratio,
     * report type, volume and listeners. Non-incentive videos get aspect ratio mode 1; incentive
     * ones keep the view's own setting.
     */
    private void initView(Context context) {
        if (pooled) {
            playerView = PlayerPool.getInstance().acquireView(context, this);
        } else {
            if (playerView == null) {
                playerView = new MgtvVideoView(context, 1, true, false);
            }
        }
        if (!incentive) {
            playerView.setAspectRatio(1);
        }
        playerView.setReportParams(new ReportParams().setVideoType(ReportParams.VideoType.AD_PRE));
        updateVolume();
        updateListeners(false);
        // A view can have only one parent, and a pooled view may still sit in another container,
        // so it is detached before being added here.
        if (playerView.getParent() != null) {
            ViewUtils.removeViewSafe(((ViewGroup) playerView.getParent()), playerView);
        }
        ViewUtils.addViewSafe(this, playerView);
    }

    /**
     * Applies muted as 0 or 1 on both channels; playerView must already be set.
     */
    public void updateVolume() {
        if (muted) {
            playerView.setVolume(0, 0);
        } else {
            playerView.setVolume(1, 1);
        }
    }

    public boolean getBinding() {
        return binding;
    }

    @Override
    public boolean isPlaying() {
        if (binding && playerView != null) {
            return playerView.isPlaying();
        }
        return false;
    }

    /**
     * Does nothing unless binding is true. The primary overlay is prepared, the listener is asked
     * to hide and pause, and the secondary overlay is hidden before playback. Pooled mode
     * re-acquires the shared view, which may unbind its previous owner. Pooled mode then re-adds
     * both overlays at full size, since -1 is MATCH_PARENT. Otherwise the existing view is stopped
     * and restarted with the listener's URL.
     */
    @Override
    public void bindAndPlay() {
        if (binding) {
            if (controlsPrimary != null) {
                controlsPrimary.prepare();
            }
            if (listener != null) {
                listener.onHide();
                listener.onPauseRequest();
            }
            if (controlsSecondary != null) {
                controlsSecondary.hide();
            }
            if (pooled) {
                initView(getContext());
                MediaControls c = controlsPrimary;
                if (c != null) {
                    // Removing before adding keeps each overlay attached once and puts it after
                    // the freshly added video view in child order.
                    ViewUtils.removeViewSafe(this, c.getControlView());
                    ViewUtils.addViewWithParams(this, c.getControlView(), new RelativeLayout.LayoutParams(-1, -1));
                }
                MediaControls d = controlsSecondary;
                if (d != null) {
                    ViewUtils.removeViewSafe(this, d.getControlView());
                    ViewUtils.addViewWithParams(this, d.getControlView(), new RelativeLayout.LayoutParams(-1, -1));
                    d.hide();
                }
                if (listener != null) {
                    playerView.setVideoPath(listener.getAdUrl());
                    playerView.start();
                }
            } else {
                playerView.stop();
                playerView.setVideoPath(listener.getAdUrl());
                playerView.start();
            }
        }
    }

    public long getCurrentPosition() {
        if (binding && playerView != null) {
            return playerView.getCurrentPosition();
        }
        return 0;
    }

    public long getDuration() {
        // A fixed duration wins; otherwise the view's duration, or 0 with no view. Unlike the
        // other queries this does not require binding.
        if (durationFixed) {
            return duration;
        }
        if (playerView != null) {
            return playerView.getDuration();
        }
        return 0;
    }

    @Override
    public void onPlayerTap() {
        if (listener != null) {
            listener.onAdTap();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        unbind();
    }


    @Override
    public void pause() {
        if (binding && playerView != null) {
            playerView.pause();
        }
    }

    @Override
    public void resume() {
        // Restarts only while bound and while AppIntentUtils.isAppOnTop reports the app in front,
        // so a resume while in the background leaves playback paused.
        if (binding && AppIntentUtils.isAppOnTop(getContext()) && playerView != null) {
            playerView.start();
        }
    }

    public void setMediaControlVisibility(int visibility) {
        // Only the primary overlay is affected.
        MediaControls c = controlsPrimary;
        if (c != null) {
            ViewUtils.setVisibilityIfChanged(c.getControlView(), visibility);
        }
    }

    public void setTimeOut(int time) {
        // Passed straight to the view's buffer timeout; ignored while no view exists.
        if (playerView != null) {
            playerView.setBufferTimeout(time);
        }
    }

    /**
     * Callbacks from the player to its host; bindAndPlay asks getAdUrl for the media to play, and
     * onRelease is the last call before unbind drops the reference.
     */
    public interface PlayerListener2 {
        void onRelease();

        void onAdPlaying();

        void onAdCompleted();

        void onAdError();

        String getAdUrl();

        void onAdTap();

        void onHide();

        void onPauseRequest();

        void onHideRequest();

        void onMuteChanged(boolean isMute);
    }

    @Override
    public boolean isMuted() {
        return muted;
    }

    @UiThread
    public void unbind() {
        if (binding) {
            if (listener != null) {
                listener.onHide();
            }
            if (playerView != null) {
                playerView.pause();
            }
            if (controlsSecondary != null) {
                controlsSecondary.hide();
            }
            updateListeners(true);
            if (listener != null) {
                listener.onRelease();
                listener = null;
            }
            binding = false;
            cancelTimeout();
        }
    }

    @Override
    public void onPlayerHidden() {
        if (listener != null) {
            listener.onHideRequest();
        }
    }

    @Override
    public void onReleased() {
        unbind();
    }

    @Override
    public void setVolumeLevel(float left, float right) {
        if (binding && playerView != null) {
            if (left != 0) {
                muted = false;
                if (listener != null) {
                    listener.onMuteChanged(false);
                }
            } else {
                muted = true;
                if (listener != null) {
                    listener.onMuteChanged(true);
                }
            }
            playerView.setVolume(left, right);
        }
    }
}
