package com.teltenix.ads.api;

/**
 * Events between the host's player and the ad views: the ad's own playback (prepared, pause,
 * resume, first frame, end, error), the content's first frame and end, the screen mode (full, half,
 * floating, picture in picture), the display's size and visibility, sound, and whether a scheme
 * (landing page) is shown over the ad. The loaders, managers and players all pass this one type.
 */
public enum AdEventType {
    AD_ONPAUSE,
    AD_ONRESUME,
    AD_PLAY_END,
    AD_PLAY_ERROR,
    AD_PLAY_FIRST_FRAME,
    AD_PREPARED,
    CLEAR_ALL_MIDDER_AD,
    CONTENT_FIRST_FRAME,
    CONTENT_ONEND,
    DISPLAY_IS_INVISIBLE,
    DISPLAY_IS_VISIBLE,
    DISPLAY_TYPE_FULL_SCREEN,
    DISPLAY_TYPE_FULL_VIDEO,
    FLOAT_MODE,
    FULLSCREEN,
    HARLFSCREEN,
    IS_DISMISS_SCHEME,
    IS_SHOW_SCHEME,
    MEDIA_NORMAL_SIZE,
    MEDIA_SMALL_SIZE,
    NORMAL_MODE,
    ONLAYOUT,
    PAUSE,
    PAUSEPLAYER,
    PAUSE_CORNER,
    PIP_ENTER,
    PIP_QUIT,
    PIP_SIZE_CHANGED,
    RESUME,
    RESUMEPLAYER,
    RESUME_CORNER,
    SET_DISPLAY_SIZE,
    SHOW_TIME_ANIM_END,
    SHOW_TIME_CLICK_FULL_SCREEN,
    TURN_OFF_AD_SOUND,
    TURN_ON_AD_SOUND,
    UPDATE_VIP_TXT
}
