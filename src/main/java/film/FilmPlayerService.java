package film;

import androidx.lifecycle.Lifecycle;

import app.AppContextHolder;
import app.callback.UrlCallback;
import app.callback.UserInfoListener;
import app.log4.YoliLog;
import com.heytap.common.utils.NetworkObserver;
import com.heytap.longvideo.framework.player.sources.obrilor.ObrilorInitManager;
import com.heytap.longvideo.framework.player.sources.mgtv.MgTVManager;
import com.letv.android.sdk.LetvPlayerSDK;

import h5player.H5PlayerController;

import io.reactivex.Single;

import longvideo.util.NetworkState;

import status.ErrorCodes;

/**
 * FilmPlayerService manages playback start/stop/pause/resume operations
 * and SDK initialization for various film video sources.
 *
 */
public class FilmPlayerService {
    private static final String tag = "IFilmPlayerService";

    /**
     * Observe user info changes
     */
    public void observeUserInfo(UserInfoListener listener, Lifecycle lifecycle) {
        YoliLog.info(tag, "getUserInfoObservable");
        MgTVManager.getInstance().getUserInfoObservable(listener, lifecycle);
    }

    /**
     * Initialize Obrilor SDK with network availability check
     * @param force force initialization regardless of network state
     */
    public Single<Boolean> initObrilor(boolean force) {
        // Initialization is only started when isInitialized() is true; otherwise the result is
        // true at once.
        if (ObrilorInitManager.Companion.getInstance().isInitialized()) {
            // The SDK is skipped only when force is false, airplane mode is on and the cached
            // network state reports no connection.
            if (force || !NetworkState.INSTANCE.isAirplaneMode() || NetworkObserver.NetworkCacheUtils.isNetworkConnected()) {
                return ObrilorInitManager.Companion.getInstance().initialize();
            } else {
                YoliLog.warn(tag, "ariPlane && no networkConnected, don't init obrilor sdk");
                // Emits false rather than an error, so subscribers must check the value.
                return Single.just(false);
            }
        } else {
            return Single.just(true);
        }
    }

    /**
     * Initialize Mango TV SDK
     */
    public Single<Boolean> initMgTv() {
        // Initialization is attempted only while the SDK reports it is not initialized; otherwise
        // true is emitted at once.
        if (MgTVManager.getInstance().isNotInitialized()) {
            return MgTVManager.getInstance().initMgSdk();
        } else {
            return Single.just(true);
        }
    }

    /**
     * Initialize the LeTv SDK (its CDE stream and server time); emits true once it is set up
     */
    public Single<Boolean> initLeTv() {
        return Single.fromCallable(() -> {
            LetvPlayerSDK.newInstance().init(AppContextHolder.getInstance().getContext());
            return true;
        });
    }

    /**
     * Release the current H5 playback session
     */
    public void stop() {
        H5PlayerController.instance.releaseSession();
    }

    public String getMgTvInfo() {
        return MgTVManager.getInstance().getSdkKey();
    }

    /**
     * Initialize Obrilor SDK without forcing it
     */
    public Single<Boolean> initObrilorDefault() {
        // Not forced, so it can emit false in airplane mode with no connection.
        return initObrilor(false);
    }

    public Single<Boolean> getSpecialStatus() {
        return ErrorCodes.checkSpecialStatus();
    }

    /**
     * Cancel pending MgTV initialization
     */
    public void release() {
        // Cancels only MgTV's pending initialization; it does not touch H5 playback.
        MgTVManager.getInstance().cancelPendingInit();
    }

    /**
     * Pause H5 playback
     */
    public void pause() {
        H5PlayerController.instance.pause();
    }

    /**
     * Preload H5 playback for given URL
     */
    public void startPlayback(String url) {
        // This only preloads; playback starts through addListener.
        H5PlayerController.instance.preload(url);
    }

    /**
     * Start H5 playback for given URL with callback
     */
    public void addListener(String url, UrlCallback callback) {
        // Despite the name, this starts playback of url and reports to callback.
        H5PlayerController.instance.playWithCall(url, callback);
    }

    /**
     * Stop H5 playback for given URL
     */
    public void removeListener(String url) {
        // Despite the name, this stops playback of url.
        H5PlayerController.instance.stop(url);
    }

    /**
     * Resume H5 playback for given URL
     */
    public void setState(String url) {
        // Despite the name, this resumes playback of url.
        H5PlayerController.instance.resume(url);
    }

    public static final int retryCount = 3;
}
