package com.ixtavio.feed.nativead;

/**
 * 直播信息<br>
 * Live-room information of a live ad.
 */
public abstract class LiveInfo {
    public abstract String getLiveSdkTransparent();

    public abstract String getLiveStreamUrl();

    public abstract int getLiveType();

    public abstract String getOpenRoomId();

    public abstract int getPosition();

    public abstract String getRequestId();
}
