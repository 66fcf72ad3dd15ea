package app.cast5;

import android.content.Context;

import androidx.annotation.NonNull;

import com.heytap.longvideo.protocols.cast.IBaseCastService;
import com.heytap.longvideo.protocols.cast.ICast;
import com.heytap.longvideo.protocols.cast.ICastService;
import com.heytap.longvideo.protocols.cast.ICastStatusListener;
import com.heytap.longvideo.protocols.cast.IEvlaVel;
import com.heytap.longvideo.protocols.cast.ILeboSearchCast;

import java.util.LinkedHashSet;
import java.util.Set;

import app.log4.YoliLog;

/**
 * The one-touch ("ONet", screen cast type 0) cast service that FilmCastServiceImpl uses next to
 * the DLNA one: it plays a cast url on the device that the system's one-touch cast connected, and
 * its {@link IEvlaVel} part keeps the receivers of the system's requests to cast. The system
 * service behind it is not reachable here, so no device is connected: a play request reports the
 * cast as disconnected and a seek is refused. It searches no devices (that is the DLNA service's
 * part), as the DLNA service has no one-touch part.
 */
public class CastServiceImpl implements IBaseCastService {

    private static final String TAG = "CastServiceImpl";
    private static final int SCREEN_CAST_TYPE = 0;
    /** Connect status that FilmCastServiceImpl reads as "not connected" (0 is connected). */
    private static final int STATUS_DISCONNECTED = 1;

    private final OnetCast cast = new OnetCast();
    private final EvlaVel evlaVel = new EvlaVel();

    @Override
    public void init(Context context) {
        YoliLog.info(TAG, "init: no one-touch cast service");
    }

    @NonNull
    @Override
    public ICast getCast() {
        return cast;
    }

    @NonNull
    @Override
    public ILeboSearchCast getLeboSearchCast() {
        throw new UnsupportedOperationException("one-touch cast service does not search devices");
    }

    @NonNull
    @Override
    public IEvlaVel getEvlaVel() {
        return evlaVel;
    }

    private static final class OnetCast implements ICast {
        private ICastStatusListener statusListener;

        @Override
        public void setICastStatusListener(ICastStatusListener listener) {
            statusListener = listener;
        }

        @Override
        public void startCastService() {
            if (statusListener != null) {
                statusListener.onSdkConnectChange(SCREEN_CAST_TYPE, false);
            }
        }

        @Override
        public void stopCastService() {
            YoliLog.info(TAG, "stopCastService: nothing connected");
        }

        @Override
        public void startPlay(String url, String speed, long startPositionSec, ICastService.VideoInfoBean videoInfo) {
            YoliLog.info(TAG, "startPlay: no connected device for " + url);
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

    /** Keeps the tags of the pages that listen for the system's requests to cast. */
    private static final class EvlaVel implements IEvlaVel {
        private final Set<String> receivers = new LinkedHashSet<>();

        @Override
        public synchronized void registerEvlaVelReceiver(String tag) {
            receivers.add(tag);
        }

        @Override
        public synchronized void unregisterEvlaVelReceiver(String tag) {
            receivers.remove(tag);
        }
    }
}
