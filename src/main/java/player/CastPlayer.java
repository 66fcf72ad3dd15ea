package player;

import model.DeviceInfo2;
import model.MediaInfo2;
import model.PositionInfo;

/**
 * Plays media on a cast device and controls the playback; each call reports through its result
 * callback.
 */
public interface CastPlayer {

    void setCallback(PlayerCallback callback);

    void playUrl(DeviceInfo2 device, String url, long from, ResultCallback<Boolean> resultCallback);

    void setMediaSource(DeviceInfo2 device, MediaInfo2 media, ResultCallback<Boolean> resultCallback);

    void playFrom(DeviceInfo2 device, MediaInfo2 media, long from, ResultCallback<Boolean> resultCallback);

    void play(DeviceInfo2 device, MediaInfo2 media, String url, long from, ResultCallback<Boolean> resultCallback);

    void playAt(DeviceInfo2 device, long time, ResultCallback<Boolean> resultCallback);

    void seek(DeviceInfo2 device, long time, ResultCallback<Boolean> resultCallback);

    void resume2(DeviceInfo2 device, ResultCallback<Boolean> resultCallback);

    void pause3(DeviceInfo2 device, ResultCallback<Boolean> resultCallback);

    void stop(DeviceInfo2 device, ResultCallback<Boolean> resultCallback);

    void mute(DeviceInfo2 device, ResultCallback<Boolean> resultCallback);

    void volumeUp(DeviceInfo2 device, ResultCallback<Boolean> resultCallback);

    void volumeDown(DeviceInfo2 device, ResultCallback<Boolean> resultCallback);

    void setVolume(DeviceInfo2 device, int volume, ResultCallback<Boolean> resultCallback);

    void setMute(DeviceInfo2 device, boolean mute, ResultCallback<Boolean> resultCallback);

    void getVolume(DeviceInfo2 device, ResultCallback<Integer> resultCallback);

    void getPlayStatus(DeviceInfo2 device, ResultCallback<Integer> resultCallback);

    void getProgress(DeviceInfo2 device, ResultCallback<PositionInfo> resultCallback);
}
