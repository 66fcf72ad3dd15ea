package com.teltenix.ads.api;

import android.graphics.Bitmap;

import androidx.annotation.Nullable;

import com.cyvenor.ad.base.AdPresenter;
import com.teltenix.net.bean.CustomBootAdBean;

import java.util.List;

/**
 * What an ad loader tells its host, and what it asks the host about the content player. Every
 * method has a neutral default (no content playing, not full screen, no snapshot), so a host
 * overrides only what it handles.
 */
public abstract class AdListener {

    /** Events of an ad's life: request, render, playback, clicks and what the ad asks the host to do. */
    public enum AdEventType {
        AD_BACK_PICTURE_IS_FINISH,
        AD_BACK_PICTURE_IS_SHOW,
        AD_COUNTDOWN_NOTIFY,
        AD_COUNT_CLICK,
        AD_FINISH,
        AD_HAS_ADS,
        AD_HAS_FOCUS,
        AD_INTERACTION_OVER,
        AD_INTERACTION_START,
        AD_NO_ADS,
        AD_NO_AIAD,
        AD_ONPAUSE,
        AD_ONRESUME,
        AD_PAUSEAD_REPLAYER,
        AD_PAUSED_SUCCESS,
        AD_PLAYER_ON_FIRST_FRAME,
        AD_PLAY_END,
        AD_PLAY_ERROR,
        AD_PLAY_FIRST_FRAME,
        AD_PREPARED,
        AD_PRE_REQUEST_REACTDATA_SUCCESS,
        AD_RENDER_FAIL,
        AD_RENDER_SUCCESS,
        AD_REQUEST_FAIL,
        AD_REQUEST_FINISH_SHOWTIME,
        AD_REQUEST_NET_CALLBACK,
        AD_REQUEST_SUCCESS,
        BACK_BUTTON_REQUEST,
        CLOSE_AD,
        CONTENT_ONEND,
        FULLSCREEN_REQUESTED,
        HALFSCREEN_REQUESTED,
        IMAGE_AD_START,
        JUMP_HARFSCREEN_SCHEMA,
        JUMP_SCHEMA,
        JUMP_SHOWTIME_HARFSCREEN_SCHEMA,
        JUMP_VIP,
        LOAD_HARFSCREEN_SCHEMA,
        NO_PRE_AD,
        ON_FOCUSHEAD_COMPLETE,
        PAUSE,
        PAUSE_POSITIVE_REQUESTED,
        PLAYER_PROGRESS_UPDATE,
        RESUME,
        RESUME_POSITIVE_REQUESTED,
        START_PLAY_AD,
        START_POSITIVE_REQUESTED,
        VIP_START_POSITIVE_REQUESTED
    }

    /** Older names of some {@link AdEventType} values. */
    public interface EventType {
        AdEventType AD_COUNTDOWN_NOTIFY = AdEventType.AD_COUNTDOWN_NOTIFY;
        AdEventType RESUME_POSITIVE_REQUESTED = AdEventType.RESUME_POSITIVE_REQUESTED;
    }

    /**
     * A click asks the host to open a mini program: its kind, the program's origin id, the path in
     * it and whether leaving the app must be confirmed first. Hosts without mini programs ignore it.
     */
    public void gotoMiniProgram(AdEventTypes.MiniProgramType type, String originId, String path, AwayAppType awayAppType) {
    }

    /** An event of the ad, with the ad's info when there is one. */
    public void onAdListener(AdEventType adEventType, @Nullable AdWidgetInfoImp adWidgetInfo) {
    }

    /** An event of the boot (splash) ad; handled like any other ad's event unless overridden. */
    public void onAdListener(AdEventType adEventType, @Nullable CustomBootAdBean adBean) {
        onAdListener(adEventType, (AdWidgetInfoImp) adBean);
    }

    /** Native ads were loaded. */
    public void onADLoaded(List<AdPresenter> adPresenters) {
    }

    /** A picture of the content's current frame, or null when the host has none. */
    public Bitmap getSnapshot(int width, int height) {
        return null;
    }

    public boolean isContentPlaying() {
        return false;
    }

    public boolean isFullScreen() {
        return false;
    }

    public boolean isOpenBarrage() {
        return false;
    }

    /** Position of the content in milliseconds. */
    public int getContentCurrentPosition() {
        return 0;
    }

    public int getVideoWidth() {
        return 0;
    }

    public int getVideoHeight() {
        return 0;
    }

    public void onScreenOrientationChange(int orientation) {
    }

    public void onUpdateStatus(boolean isContentPlaying, boolean isContentMute, boolean isFullScreen) {
    }
}
