/*
 * Adapts the Lelink source SDK to the player's cast-control interface, so device discovery,
 * playback commands and status reporting all go through the SDK singleton. init binds the SDK and
 * registers three listeners. Browse results then flow through handleBrowseResult to the registry's
 * listeners, while playback and connection events update playStatus and progress and are passed to
 * the single PlayerCallback. Seek, resume2, pause3, stop and the volume steps first check that the
 * SDK reports a connection, and commands answer a non-null ResultCallback with code 200 on success
 * or an error code and message otherwise. A media source must be stored through setMediaSource,
 * playFrom or play before playUrl or playAt can start anything, and release undoes init and drops
 * the callback.
 */
package velnoza.dlna;

import android.content.Context;
import android.text.TextUtils;

import player.BindCallback;
import player.CastPlayer;
import player.PlayerCallback;
import player.ResultCallback;

import model.DeviceInfo2;
import model.ErrorInfo2;
import model.KeyValue;
import model.MediaInfo2;
import model.PositionInfo;

import com.hpplay.sdk.source.api.IConnectListener;
import com.hpplay.sdk.source.api.INewPlayerListener;
import com.hpplay.sdk.source.api.LelinkPlayerInfo;
import com.hpplay.sdk.source.api.LelinkSourceSDK;
import com.hpplay.sdk.source.bean.CastBean;
import com.hpplay.sdk.source.browse.api.IBrowseListener;
import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;

import events.AbstractListenerRegistry;

import logging.Logger;

import java.util.ArrayList;
import java.util.List;

public class VelnozaDlnaService extends AbstractListenerRegistry {
    private static final String TAG = "VelnozaDlnaService";
    /**
     * Media read by startPlay. It stays set between calls, so playUrl and playAt replay whatever
     * media was given last.
     */
    private MediaInfo2 mediaSource = null;
    /**
     * Single receiver of status, progress, seek, connect and error events. Each notify method does
     * nothing while it is null, as it is before setCallback and after release.
     */
    private PlayerCallback callback;
    /**
     * One shared instance that position updates overwrite and resetPlayState zeroes. getProgress
     * hands out this same object, so a holder of it sees later updates.
     */
    private final PositionInfo progress = new PositionInfo();
    // play status: 1 playing, 2 paused, 3 stopped, 4 loading, 5 completed, 6 error, 7 connected, 8 disconnected
    private int playStatus = 0;
    /**
     * False means nothing has been reported since the last clearResults, so the next browse result
     * is forwarded even if it matches serviceInfos.
     */
    private boolean browsed = false;
    /**
     * The device list last forwarded to listeners, kept only to detect whether a new browse result
     * differs.
     */
    private final List<LelinkServiceInfo> serviceInfos = new ArrayList<>();

    /**
     * Set by seek and cleared when a position update lands near seekTarget, or by resetPlayState.
     * seekTarget is -1 while no seek is pending.
     */
    private boolean seeking = false;
    private long seekTarget = -1;


    /**
     * Runs before each search and in init and release, so the first result of a fresh search is
     * always reported.
     */
    private void clearResults() {
        serviceInfos.clear();
        browsed = false;
    }

    /**
     * Wraps each SDK service in a DeviceInfo2 that keeps the service itself as its device;
     * startPlay later casts it back. A null list gives an empty list, not null.
     */
    private List<DeviceInfo2> toDeviceList(List<LelinkServiceInfo> list) {
        List<DeviceInfo2> deviceInfo2List = new ArrayList<>();
        if (list != null) {
            for (LelinkServiceInfo info : list) {
                DeviceInfo2 deviceInfo2 = new DeviceInfo2();
                deviceInfo2.setName(info.getName());
                deviceInfo2.setUid(info.getUid());
                deviceInfo2.setIp(info.getIp());
                deviceInfo2.setDevice(info);
                deviceInfo2List.add(deviceInfo2);
            }
        }
        return deviceInfo2List;
    }


    /**
     * A null on either side counts as a change. Otherwise lists of equal size, where each element
     * of list1 is found in list2 through contains (equals), count as unchanged whatever their
     * order.
     */
    private boolean hasChanged(List<LelinkServiceInfo> list1, List<LelinkServiceInfo> list2) {
        if (list1 == null || list2 == null) {
            return true;
        }
        if (list1.size() != list2.size()) {
            return true;
        }

        for (LelinkServiceInfo info : list1) {
            if (!list2.contains(info)) {
                return true;
            }
        }
        return false;
    }

    private void onBrowseResult(int resultCode, List<LelinkServiceInfo> list) {
        Logger.info(TAG, "on browse result:" + resultCode + ",list:" + list);
        handleBrowseResult(resultCode, list);
    }

    private void notifyError(ErrorInfo2 errorInfo) {
        if (callback != null) {
            callback.onError(errorInfo);
        }
    }

    private void notifyPlayStatusChange() {
        if (callback != null) {
            callback.onPlayStatusChange(playStatus);
        }
    }

    private void notifyProgress() {
        if (callback != null) {
            callback.onProgress(progress);
        }
    }

    private void notifySeekComplete() {
        if (callback != null) {
            callback.onSeekComplete();
        }
    }

    /**
     * Forwards a result only when it is the first since clearResults or when the list differs, so
     * repeated identical results are dropped. A null list empties serviceInfos and sends an empty
     * device list. The code first goes through mapBrowseCode.
     */
    private void handleBrowseResult(int resultCode, List<LelinkServiceInfo> list) {
        if (!browsed || hasChanged(serviceInfos, list)) {
            serviceInfos.clear();
            if (list != null) {
                serviceInfos.addAll(list);
            }
            browsed = true;
            notifyListeners(mapBrowseCode(resultCode), toDeviceList(list));
        }
    }

    /**
     * Zeroes the shared progress and cancels any pending seek, so a seekTarget left from earlier
     * media can't trigger a seek-complete later.
     */
    private void resetPlayState() {
        progress.setPosition(0);
        progress.setDuration(0);
        progress.setPercent(0);
        this.seeking = false;
        this.seekTarget = -1;
    }

    /**
     * Checks run in order: a stored media source (else 1002), then a device whose payload is an
     * SDK service (else 1001). The 200 answer is given right after startPlayMedia is issued, so it
     * only means the request went out; start, loading or failure arrive later through
     * playListener.
     */
    private void startPlay(DeviceInfo2 deviceInfo2, String url, long from, ResultCallback<Boolean> resultCallback) {
        if (mediaSource != null) {
            if (deviceInfo2.getDevice() instanceof LelinkServiceInfo) {
                LelinkPlayerInfo lelinkPlayerInfo = new LelinkPlayerInfo();

                // A null or empty url falls back to the media source's own url, which is what
                // playFrom and playAt always use since they pass null.
                lelinkPlayerInfo.setUrl(TextUtils.isEmpty(url) ? mediaSource.getUrl() : url);
                lelinkPlayerInfo.setLocalPath(mediaSource.getSource());


                // media type to Lelink player type
                int type;
                // Only episode values 1, 2 and 3 are accepted. Any other value throws before the
                // SDK is called, and resultCallback then gets no answer at all.
                switch (mediaSource.getEpisode()) {
                    case 1:
                        type = 103;
                        break;
                    case 2:
                        type = 101;
                        break;
                    case 3:
                        type = 102;
                        break;
                    default:
                        throw new IllegalArgumentException("UNKNOWN MEDIA TYPE");
                }
                lelinkPlayerInfo.setType(type);
                lelinkPlayerInfo.setLelinkServiceInfo((LelinkServiceInfo) deviceInfo2.getDevice());
                // The start position is narrowed to int, so a value beyond the int range wraps
                // instead of failing.
                lelinkPlayerInfo.setStartPosition((int) from);

                final String header = mediaSource.getName();
                if (header != null) {
                    lelinkPlayerInfo.setHeader(header);
                }
                // Cleared just before the request, so updates for the new media start from zero
                // with no pending seek.
                resetPlayState();
                LelinkSourceSDK.getInstance().startPlayMedia(lelinkPlayerInfo);
                if (resultCallback != null) {
                    resultCallback.onResult(new ErrorInfo2(200, ""), Boolean.TRUE);
                }
            } else {
                if (resultCallback != null) {
                    resultCallback.onResult(new ErrorInfo2(1001, "remote service is invalid"), Boolean.FALSE);
                }
            }
        } else {
            if (resultCallback != null) {
                resultCallback.onResult(new ErrorInfo2(1002, "no media source"), Boolean.FALSE);
            }
        }
    }

    private void notifyConnectStatus(int connectCode) {
        if (callback != null) {
            callback.onConnectStatus(mapConnectCode(connectCode));
        }
    }

    /**
     * Held as one field so the same listener object is registered in init and replaced with null
     * in release.
     */
    private final IBrowseListener browseListener = this::onBrowseResult;

    /**
     * Every assignment is pushed to the callback at once, even when the status has not changed.
     */
    private void setPlayStatus(int status) {
        this.playStatus = status;
        notifyPlayStatusChange();
    }

    private void notifyBound(BindCallback bindCallback, boolean bound) {
        if (bindCallback != null) {
            bindCallback.onBound(this, bound);
        }
    }

    /**
     * Turns SDK playback events into the status values listed at playStatus. Only completion,
     * error, loading, pause, start, stop and position updates change state; the other events only
     * log.
     */
    private final INewPlayerListener playListener = new INewPlayerListener() {
        @Override
        public void onCompletion(CastBean castBean, int i) {
            Logger.info(TAG, "onCompletion");
            // The reset runs before the status change, so a callback reading progress when told of
            // status 5 sees zeros.
            resetPlayState();
            setPlayStatus(5);
        }

        @Override
        public void onError(CastBean castBean, int what, int extra) {
            Logger.error(TAG, "onError what:" + what + ",extra:" + extra);
            resetPlayState();
            setPlayStatus(6);
            // The SDK's what code goes through mapSdkError, so what 210004 reaches the callback as
            // 1503, while the raw what and extra stay in the message.
            notifyError(new ErrorInfo2(mapSdkError(what), "error:" + what + "/" + extra));
        }

        @Override
        public void onInfo(CastBean castBean, int what, int extra) {
            Logger.info(TAG, "onInfo what:" + what + ",extra:" + extra);
        }

        @Override
        public void onLoading(CastBean castBean) {
            Logger.info(TAG, "onLoading");
            setPlayStatus(4);
        }

        @Override
        public void onPause(CastBean castBean) {
            Logger.info(TAG, "onPause");
            setPlayStatus(2);
        }

        @Override
        public void onPositionUpdate(CastBean castBean, long duration, long position) {
            Logger.info(TAG, "onPositionUpdate duration:" + duration + ",position:" + position);
            progress.setDuration(duration);
            progress.setPosition(position);
            progress.updatePercent();

            // A seek counts as done when the reported position is within 2 of the target. For
            // example, target 60 completes at 59 or 61 but not at 58. The seek notice goes out
            // before the progress notice of the same update.
            if (seeking) {
                if (Math.abs(seekTarget - position) < 2) {
                    Logger.info(TAG, "notify seek complete");
                    seeking = false;
                    notifySeekComplete();
                }
            }
            notifyProgress();
        }

        @Override
        public void onStart(CastBean castBean) {
            Logger.info(TAG, "onStart");
            setPlayStatus(1);
        }

        @Override
        public void onStop(CastBean castBean) {
            Logger.info(TAG, "onStop");
            resetPlayState();
            setPlayStatus(3);
        }

        @Override
        public void onInfo(CastBean castBean, int what, String data) {
            Logger.info(TAG, "onInfo what:" + what + ",data:" + data);
        }

        @Override
        public void onSeekComplete(CastBean castBean, int pPosition) {
            Logger.info(TAG, "onSeekComplete pPosition:" + pPosition);
        }

        @Override
        public void onVolumeChanged(CastBean castBean, float v) {
            Logger.info(TAG, "onVolumeChanged percent:" + v);
        }
    };
    /**
     * Reports connection changes as status 7 or 8 and forwards codes to the callback.
     */
    private final IConnectListener connectListener = new IConnectListener() {
        @Override
        public void onConnect(LelinkServiceInfo lelinkServiceInfo, int i) {
            Logger.info(TAG, "onConnect");
            setPlayStatus(7);
            // Status 7 goes out before the connect code, which passes through mapConnectCode; a
            // code of 2, for instance, reaches the callback as -1.
            notifyConnectStatus(i);
        }

        @Override
        public void onDisconnect(LelinkServiceInfo lelinkServiceInfo, int i, int extra) {
            Logger.info(TAG, "onDisconnect");
            setPlayStatus(8);
            notifyError(new ErrorInfo2(mapSdkError(i), "disconnect:" + i + "/" + extra));
            // The reset comes after the error notice here, so a callback still sees the last
            // progress while handling the disconnect.
            resetPlayState();
        }
    };

    @Override
    public List<DeviceInfo2> getDevices() {
        return new ArrayList<>();
    }

    @Override
    public boolean startSearch() {
        // Old results are cleared before browsing starts, so the first list of the new search is
        // reported even if unchanged.
        clearResults();
        LelinkSourceSDK.getInstance().startBrowse();
        return true;
    }

    @Override
    public boolean stopSearch() {
        LelinkSourceSDK.getInstance().stopBrowse();
        return true;
    }

    @Override
    public void setCallback(PlayerCallback callback2) {
        this.callback = callback2;
    }

    @Override
    public void playUrl(DeviceInfo2 device, String url, long from, ResultCallback<Boolean> resultCallback) {
        startPlay(device, url, from, resultCallback);
    }

    @Override
    public void setMediaSource(DeviceInfo2 device, MediaInfo2 media, ResultCallback<Boolean> resultCallback) {
        // Only stores the media: the device is ignored, nothing reaches the SDK, and the answer is
        // always 200.
        mediaSource = media;
        if (resultCallback != null) {
            resultCallback.onResult(new ErrorInfo2(200, ""), Boolean.TRUE);
        }
    }

    @Override
    public void playFrom(DeviceInfo2 device, MediaInfo2 media, long from, ResultCallback<Boolean> resultCallback) {
        mediaSource = media;
        // Passing null as the url makes startPlay use the new media's own url.
        startPlay(device, null, from, resultCallback);
    }

    @Override
    public void play(DeviceInfo2 device, MediaInfo2 media, String url, long from, ResultCallback<Boolean> resultCallback) {
        mediaSource = media;
        startPlay(device, url, from, resultCallback);
    }

    @Override
    public void playAt(DeviceInfo2 deviceInfo2, long time, ResultCallback<Boolean> resultCallback) {
        // Reuses the stored media and its own url, starting at time; with no media stored it
        // answers 1002.
        startPlay(deviceInfo2, null, time, resultCallback);
    }

    @Override
    public void seek(DeviceInfo2 deviceInfo2, long time, ResultCallback<Boolean> resultCallback) {
        // The pending seek is recorded after seekTo is issued and only when connected. The 200
        // answer only means the request was sent; completion is signalled later from
        // onPositionUpdate.
        if (isDeviceConnected()) {
            LelinkSourceSDK.getInstance().seekTo((int) time);
            this.seeking = true;
            this.seekTarget = time;
            if (resultCallback != null) {
                resultCallback.onResult(new ErrorInfo2(200, ""), Boolean.TRUE);
            }
        } else {
            if (resultCallback != null) {
                resultCallback.onResult(new ErrorInfo2(1001, "no device connected"), Boolean.FALSE);
            }
        }
    }

    @Override
    public void resume2(DeviceInfo2 deviceInfo2, ResultCallback<Boolean> resultCallback) {
        if (isDeviceConnected()) {
            LelinkSourceSDK.getInstance().resume();
            if (resultCallback != null) {
                resultCallback.onResult(new ErrorInfo2(200, ""), Boolean.TRUE);
            }
        } else {
            if (resultCallback != null) {
                resultCallback.onResult(new ErrorInfo2(1001, "no device connected"), Boolean.FALSE);
            }
        }
    }

    @Override
    public void pause3(DeviceInfo2 deviceInfo2, ResultCallback<Boolean> resultCallback) {
        if (isDeviceConnected()) {
            LelinkSourceSDK.getInstance().pause();
            if (resultCallback != null) {
                resultCallback.onResult(new ErrorInfo2(200, ""), Boolean.TRUE);
            }
        } else {
            if (resultCallback != null) {
                resultCallback.onResult(new ErrorInfo2(1001, "no device connected"), Boolean.FALSE);
            }
        }
    }

    @Override
    public void stop(DeviceInfo2 deviceInfo2, ResultCallback<Boolean> resultCallback) {
        if (isDeviceConnected()) {
            LelinkSourceSDK.getInstance().stopPlay();
            // Status 3 is pushed before the reset, so the callback can still read the old
            // progress, whereas onStop resets first.
            setPlayStatus(3);
            resetPlayState();
            if (resultCallback != null) {
                resultCallback.onResult(new ErrorInfo2(200, ""), Boolean.TRUE);
            }
        } else {
            if (resultCallback != null) {
                resultCallback.onResult(new ErrorInfo2(1001, "no device connected"), Boolean.FALSE);
            }
        }
    }

    /**
     * Connected means the SDK returns a non-null, non-empty list of connection infos; the device
     * argument of the commands is never consulted.
     */
    private boolean isDeviceConnected() {
        return LelinkSourceSDK.getInstance().getConnectInfos() != null && LelinkSourceSDK.getInstance().getConnectInfos().size() > 0;
    }

    @Override
    public void mute(DeviceInfo2 deviceInfo2, ResultCallback<Boolean> resultCallback) {
        if (resultCallback != null) {
            // Answers 1405 without touching the SDK, as setVolume and setMute also do.
            resultCallback.onResult(new ErrorInfo2(1405, "method not supported"), Boolean.FALSE);
        }
    }

    @Override
    public void volumeUp(DeviceInfo2 deviceInfo2, ResultCallback<Boolean> resultCallback) {
        if (isDeviceConnected()) {
            LelinkSourceSDK.getInstance().addVolume();
            if (resultCallback != null) {
                resultCallback.onResult(new ErrorInfo2(200, ""), Boolean.TRUE);
            }
        } else {
            if (resultCallback != null) {
                resultCallback.onResult(new ErrorInfo2(1001, "no device connected"), Boolean.FALSE);
            }
        }
    }

    @Override
    public void volumeDown(DeviceInfo2 deviceInfo2, ResultCallback<Boolean> resultCallback) {
        if (isDeviceConnected()) {
            LelinkSourceSDK.getInstance().subVolume();
            if (resultCallback != null) {
                resultCallback.onResult(new ErrorInfo2(200, ""), Boolean.TRUE);
            }
        } else {
            if (resultCallback != null) {
                resultCallback.onResult(new ErrorInfo2(1001, "no device connected"), Boolean.FALSE);
            }
        }
    }

    @Override
    public void setVolume(DeviceInfo2 deviceInfo2, int volume, ResultCallback<Boolean> resultCallback) {
        if (resultCallback != null) {
            resultCallback.onResult(new ErrorInfo2(1405, "method not supported"), Boolean.FALSE);
        }
    }

    @Override
    public void setMute(DeviceInfo2 deviceInfo2, boolean v, ResultCallback<Boolean> resultCallback) {
        if (resultCallback != null) {
            resultCallback.onResult(new ErrorInfo2(1405, "method not supported"), Boolean.FALSE);
        }
    }

    @Override
    public void getVolume(DeviceInfo2 deviceInfo2, ResultCallback<Integer> resultCallback) {
        if (resultCallback != null) {
            // Answers volume 0 together with the 1405 code, so callers must check the code before
            // using the value.
            resultCallback.onResult(new ErrorInfo2(1405, "method not supported"), 0);
        }
    }

    @Override
    public void init(Context context, KeyValue kv, BindCallback callback1) {
        // Both key and value must be non-empty, otherwise init throws before anything is bound or
        // registered.
        if (kv == null || TextUtils.isEmpty(kv.getKey()) || TextUtils.isEmpty(kv.getValue())) {
            throw new RuntimeException("app id or app secret should no been null");
        }
        // The bind outcome is forwarded to callback1 together with this service, and only when
        // callback1 is non-null.
        LelinkSourceSDK.getInstance().bindSdk(context, kv.getKey(), kv.getValue(), (v) -> {
            notifyBound(callback1, v);
        });
        LelinkSourceSDK.getInstance().setBrowseResultListener(browseListener);
        LelinkSourceSDK.getInstance().setNewPlayListener(playListener);
        LelinkSourceSDK.getInstance().setConnectListener(connectListener);

        // Resets discovery and playback state so a re-initialised service starts without old
        // devices, progress or pending seek.
        clearResults();
        resetPlayState();
    }

    @Override
    public void release() {
        // The registry is released first, then the SDK is unbound and the three listeners are
        // replaced with null.
        super.release();
        LelinkSourceSDK.getInstance().unBindSdk();
        LelinkSourceSDK.getInstance().setBrowseResultListener(null);
        LelinkSourceSDK.getInstance().setNewPlayListener(null);
        LelinkSourceSDK.getInstance().setConnectListener(null);

        clearResults();
        resetPlayState();

        // With the callback gone, every notify method becomes a no-op until setCallback is called
        // again.
        callback = null;
    }

    @Override
    public void getPlayStatus(DeviceInfo2 deviceInfo2, ResultCallback<Integer> resultCallback) {
        if (resultCallback != null) {
            // Reports the last stored status, which is 0 until the first playback or connection
            // event.
            resultCallback.onResult(new ErrorInfo2(200, ""), this.playStatus);
        }
    }

    @Override
    public void getProgress(DeviceInfo2 deviceInfo2, ResultCallback<PositionInfo> resultCallback) {
        if (resultCallback != null) {
            resultCallback.onResult(new ErrorInfo2(200, ""), this.progress);
        }
    }

    // Known browse result codes pass through, anything else becomes 1000
    private int mapBrowseCode(int source) {
        // For example, 3 is returned unchanged while 5 becomes 1000.
        switch (source) {
            case -2:
            case -1:
            case 1:
            case 2:
            case 3:
            case 4:
                return source;
            default:
                return 1000;
        }
    }

    // Maps Lelink SDK error codes to the player's error codes
    private int mapSdkError(int code) {
        // Codes -2 and 0 share 1502, and any unlisted code, such as 1, becomes 2000.
        switch (code) {
            case -2:
            case 0: {
                return 1502;
            }
            case 210004: {
                return 1503;
            }
            case 210011: {
                return 1505;
            }
            case 211026: {
                return 1504;
            }
            case 212001: {
                return 1509;
            }
            case 212011: {
                return 1510;
            }
            case 212013: {
                return 1506;
            }
            case 212014: {
                return 1507;
            }
            case 212015: {
                return 1508;
            }
            case 212018: {
                return 1511;
            }
            case 212100: {
                return 1512;
            }
            default:
                return 2000;
        }
    }

    // Known connect codes pass through, anything else becomes -1
    private int mapConnectCode(int velnozaCode) {
        // For example, 6 is returned unchanged while 2 becomes -1.
        switch (velnozaCode) {
            case 1:
            case 6:
            case 3:
            case 4:
                return velnozaCode;
            default:
                return -1;
        }
    }

    @Override
    public CastPlayer getPlayer() {
        // The service is itself the player, so callers receive the same object that holds the
        // state.
        return this;
    }
}
