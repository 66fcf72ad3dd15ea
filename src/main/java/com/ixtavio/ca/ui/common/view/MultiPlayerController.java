/*
 * Fans each MediaPlayerController callback out to a fixed list of controllers, so one player view
 * can drive several controllers at once. Every override logs, returns early when the array itself
 * is null, skips null entries and calls the rest in array order. The two boolean queries stop at
 * the first controller that answers true, so controllers after it are not asked. With no
 * controllers the boolean queries answer false and the void methods do nothing.
 */
package com.ixtavio.ca.ui.common.view;

import android.os.Bundle;

import com.ixtavio.ca.mediaplayer.api.view.MediaPlayerController;
import com.ixtavio.ca.mediaplayer.api.view.MediaPlayerView;
import com.ixtavio.cmn.an.logan.LogTool;

public class MultiPlayerController extends MediaPlayerController {
    private static final String LOG_TAG = "MultiPlayerController";

    /**
     * Holds the array as passed, not a copy, so a caller that passed an explicit array and later
     * changes it also changes which controllers get calls; it is null only when null was passed as
     * the whole array, while a call with no arguments gives an empty array.
     */
    private final MediaPlayerController[] mPlayerControllers;

    public MultiPlayerController(MediaPlayerController... controllers) {
        mPlayerControllers = controllers;
    }

    @Override
    public void bindPlayerView(MediaPlayerView playerView) {
        LogTool.d(LOG_TAG, "bindPlayerView: playerView = " + playerView);
        if (mPlayerControllers == null) {
            return;
        }

        // Binds the same view to each non-null controller in order; if one controller throws, the
        // loop stops and the controllers after it are not bound.
        for (MediaPlayerController controller : mPlayerControllers) {
            if (controller != null) {
                controller.bindPlayerView(playerView);
            }
        }
    }

    @Override
    public void dismissMobileConfirm() {
        LogTool.d(LOG_TAG, "dismissMobileConfirm: ");
        if (mPlayerControllers == null) {
            return;
        }

        for (MediaPlayerController controller : mPlayerControllers) {
            if (controller != null) {
                controller.dismissMobileConfirm();
            }
        }
    }

    @Override
    public boolean isMobileConfirmShowing() {
        LogTool.d(LOG_TAG, "isMobileConfirmShowing: ");
        if (mPlayerControllers == null) {
            return false;
        }

        // Short-circuits: with controllers [a, b] where a reports showing,
        // b.isMobileConfirmShowing() is never called and true is returned.
        for (MediaPlayerController controller : mPlayerControllers) {
            if (controller != null && controller.isMobileConfirmShowing()) {
                return true;
            }
        }

        return false;
    }

    @Override
    public void onError(int type, int extra, Bundle extras, Throwable error) {
        LogTool.d(LOG_TAG, "onError: type = " + type + ", extra = " + extra + ", extras = " + extras + ", error = " + error);
        if (mPlayerControllers == null) {
            return;
        }

        for (MediaPlayerController controller : mPlayerControllers) {
            if (controller != null) {
                controller.onError(type, extra, extras, error);
            }
        }
    }

    @Override
    public void onLoadingChanged(boolean loading) {
        LogTool.d(LOG_TAG, "onLoadingChanged: isLoading = " + loading);
        if (mPlayerControllers == null) {
            return;
        }

        for (MediaPlayerController controller : mPlayerControllers) {
            if (controller != null) {
                controller.onLoadingChanged(loading);
            }
        }
    }

    @Override
    public void onStateChanged(int currentState) {
        LogTool.d(LOG_TAG, "onStateChanged: currentState = " + currentState);
        if (mPlayerControllers == null) {
            return;
        }

        for (MediaPlayerController controller : mPlayerControllers) {
            if (controller != null) {
                controller.onStateChanged(currentState);
            }
        }
    }

    @Override
    public void onVideoMute(boolean mute) {
        LogTool.d(LOG_TAG, "onVideoMute: isMuted = " + mute);
        if (mPlayerControllers == null) {
            return;
        }

        for (MediaPlayerController controller : mPlayerControllers) {
            if (controller != null) {
                controller.onVideoMute(mute);
            }
        }
    }

    @Override
    public void reset() {
        LogTool.d(LOG_TAG, "reset: ");
        if (mPlayerControllers == null) {
            return;
        }

        for (MediaPlayerController controller : mPlayerControllers) {
            if (controller != null) {
                controller.reset();
            }
        }
    }

    @Override
    public boolean showMobileConfirm() {
        LogTool.d(LOG_TAG, "showMobileConfirm: ");
        if (mPlayerControllers == null) {
            return false;
        }

        // Stops at the first controller whose showMobileConfirm returns true, so at most one
        // controller shows its confirm per call; with [a, b], b is only tried when a is null or
        // returns false.
        for (MediaPlayerController controller : mPlayerControllers) {
            if (controller != null && controller.showMobileConfirm()) {
                return true;
            }
        }

        return false;
    }
}
