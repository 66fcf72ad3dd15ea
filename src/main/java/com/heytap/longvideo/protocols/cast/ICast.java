package com.heytap.longvideo.protocols.cast;

/**
 * One cast channel (a cast SDK): starts and stops it and controls what plays on the device.
 */
public interface ICast {

    void setICastStatusListener(ICastStatusListener listener);

    void startCastService();

    void stopCastService();

    /**
     * Plays url on the connected device from startPositionSec; videoInfo (may be null) carries the
     * title and the other details of the video.
     */
    void startPlay(String url, String speed, long startPositionSec, ICastService.VideoInfoBean videoInfo);

    void seekTo(long positionSec);

    void pause();

    void play();

    void stop();

    void addVolume();

    void subVolume();
}
