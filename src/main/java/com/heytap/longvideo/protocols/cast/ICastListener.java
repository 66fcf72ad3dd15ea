package com.heytap.longvideo.protocols.cast;

/**
 * What the pages showing a cast hear from ICastService. Positions are in seconds.
 */
public interface ICastListener {

    void onPlayStateChange(boolean isPlaying);

    void onPositionUpdate(long currentDuration, long totalDuration);

    void onConnectStateChange(boolean connected);

    /** A cast started elsewhere: the detail page closes itself when it has to. */
    void finishDetailIfNeed();

    void onShowCastView(boolean isShow);

    void navigationFilmCastFragment(boolean isVertical);

    void onONetRequestCastScreen();

    void onVipClickFromCast(int castVipClickType);

    void onDeviceNameChange(String deviceName);

    /** The cast video (eid) played to its end. */
    void onVideoPlayFinish(String eid);
}
