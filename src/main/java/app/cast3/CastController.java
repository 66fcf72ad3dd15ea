package app.cast3;

import android.content.Context;

import com.heytap.longvideo.protocols.cast.ICast;
import com.heytap.longvideo.protocols.cast.ICastService;
import com.heytap.longvideo.protocols.cast.ICastStatusListener;
import com.heytap.longvideo.protocols.cast.ILeboSearchCast;

import java.util.Collections;

import app.log4.YoliLog;

/**
 * The DLNA ("Lebo", screen cast type 1) cast controller behind {@code LeboCastService}: it finds
 * devices and drives playback on the one selected. The cast SDK it works through is not in the
 * tree, so no device is ever found or connected: a search reports an empty list, a selected
 * device does not connect, and a seek is refused. Every answer goes to the status listener, as
 * the SDK's callbacks would.
 */
public class CastController implements ICast, ILeboSearchCast {

    private static final String TAG = "CastController";
    /** Screen cast type of this controller (0 is the one-touch cast). */
    private static final int SCREEN_CAST_TYPE = 1;
    /** Connect status that FilmCastServiceImpl reads as "not connected" (0 is connected). */
    private static final int STATUS_DISCONNECTED = 1;

    private ICastStatusListener statusListener;
    private boolean serviceStarted;

    public void init(Context context) {
        YoliLog.info(TAG, "init: no cast SDK, no devices");
    }

    @Override
    public void setICastStatusListener(ICastStatusListener listener) {
        statusListener = listener;
    }

    @Override
    public void startCastService() {
        // The SDK's service cannot start here: report it as not connected.
        serviceStarted = false;
        if (statusListener != null) {
            statusListener.onSdkConnectChange(SCREEN_CAST_TYPE, false);
        }
    }

    @Override
    public void stopCastService() {
        serviceStarted = false;
    }

    @Override
    public void startSearchCastDevice() {
        YoliLog.info(TAG, "startSearchCastDevice serviceStarted:" + serviceStarted);
        if (statusListener != null) {
            statusListener.onSearchDevice(Collections.<ICastService.DeviceBean>emptyList());
        }
    }

    @Override
    public void stopSearchCastDevice() {
        // A search ends as soon as it starts here; nothing runs to be stopped.
    }

    @Override
    public void selectCastDevice(ICastService.DeviceBean deviceBean) {
        YoliLog.info(TAG, "selectCastDevice: " + (deviceBean == null ? null : deviceBean.name) + " cannot connect");
        if (statusListener != null) {
            statusListener.onConnectStateChange(SCREEN_CAST_TYPE, STATUS_DISCONNECTED);
        }
    }

    @Override
    public void startPlay(String url, String speed, long startPositionSec, ICastService.VideoInfoBean videoInfo) {
        // No device is connected, so nothing can play.
        if (statusListener != null) {
            statusListener.onConnectStateChange(SCREEN_CAST_TYPE, STATUS_DISCONNECTED);
        }
    }

    @Override
    public void seekTo(long positionSec) {
        if (statusListener != null) {
            statusListener.onSeekCallback(false);
        }
    }

    @Override
    public void pause() {
        YoliLog.info(TAG, "pause: no device connected");
    }

    @Override
    public void play() {
        YoliLog.info(TAG, "play: no device connected");
    }

    @Override
    public void stop() {
        YoliLog.info(TAG, "stop: no device connected");
    }

    @Override
    public void addVolume() {
        YoliLog.info(TAG, "addVolume: no device connected");
    }

    @Override
    public void subVolume() {
        YoliLog.info(TAG, "subVolume: no device connected");
    }
}
