package com.teltenix.ads.api;

/**
 * Events between the host's player and the ad views: the ad's own playback (pause, resume, first
 * frame, end, error), the content's end, the screen mode (full or half screen) and whether a
 * scheme (landing page) is shown over the ad.
 */
public enum AdEventType {
    AD_ONPAUSE,
    AD_ONRESUME,
    AD_PLAY_END,
    AD_PLAY_ERROR,
    AD_PLAY_FIRST_FRAME,
    CONTENT_ONEND,
    FULLSCREEN,
    HARLFSCREEN,
    IS_DISMISS_SCHEME,
    IS_SHOW_SCHEME,
    PAUSE,
    RESUME
}
