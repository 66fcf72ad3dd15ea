package app.cast2;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import app.cast4.CastSessionInfo;
import app.cast4.MediaInfo2;
import app.log4.YoliLog;

/**
 * Client of the system cast service ("HeyCast", package com.oplus.cast) that the local player's
 * SysHeyCastHelper drives: channel, privacy and permission steps, device search and connection,
 * and remote playback. The cast service and its SDK are not part of this build, so the service is
 * absent: the channel does not open (its delegates hear {@code onClose}), privacy and permissions
 * are never granted, a search finds no device, no device connects, and playback commands are
 * refused. Play state is idle (0) and the progress unknown (-1).
 */
public class CastClientManager {

    private static final String TAG = "CastClientManager";
    /** Result code of a command that the absent service cannot carry out. */
    private static final int RESULT_FAILED = -1;
    /** Play state of an idle (not playing) remote player. */
    private static final int PLAY_STATE_IDLE = 0;
    /** Progress while none is known. */
    private static final long POSITION_UNKNOWN = -1L;

    private final Context context;
    private final List<ChannelStateListener> delegates = new ArrayList<>();
    private final List<TalkbackListener> connectStateListeners = new ArrayList<>();
    private final List<PlayerListener2> controlListeners = new ArrayList<>();
    private final List<DeviceSearchListener> searchListeners = new ArrayList<>();
    private final List<PrivacyListener> privacyListeners = new ArrayList<>();

    public CastClientManager(Context context) {
        this.context = context == null ? null : context.getApplicationContext();
    }

    public void registerDelegate(ChannelStateListener delegate) {
        if (delegate != null && !delegates.contains(delegate)) {
            delegates.add(delegate);
        }
    }

    public void unregisterDelegate(ChannelStateListener delegate) {
        delegates.remove(delegate);
    }

    /** Opens the channel to the cast service; there is none here, so the channel reports closed. */
    public void open() {
        YoliLog.info(TAG, "open: no cast service");
        for (ChannelStateListener delegate : new ArrayList<>(delegates)) {
            delegate.onClose();
        }
    }

    public void close() {
    }

    public void registerConnectStateListener(TalkbackListener listener) {
        if (listener != null && !connectStateListeners.contains(listener)) {
            connectStateListeners.add(listener);
        }
    }

    public void unregisterConnectStateListener(TalkbackListener listener) {
        connectStateListeners.remove(listener);
    }

    public void registerControlListener(PlayerListener2 listener) {
        if (listener != null && !controlListeners.contains(listener)) {
            controlListeners.add(listener);
        }
    }

    public void unregisterControlListener(PlayerListener2 listener) {
        controlListeners.remove(listener);
    }

    public void registerDeviceSearchListener(DeviceSearchListener listener) {
        if (listener != null && !searchListeners.contains(listener)) {
            searchListeners.add(listener);
        }
    }

    public void unregisterDeviceSearchListener(DeviceSearchListener listener) {
        searchListeners.remove(listener);
    }

    public void registerPrivacyAndPermissionListener2(PrivacyListener listener) {
        if (listener != null && !privacyListeners.contains(listener)) {
            privacyListeners.add(listener);
        }
    }

    public void unregisterPrivacyAndPermissionListener(PrivacyListener listener) {
        privacyListeners.remove(listener);
    }

    /** Prepares the SDK with a session timeout in seconds; without the service nothing is set up. */
    public void initSdk(int timeoutSeconds) {
        YoliLog.info(TAG, "initSdk: no cast service");
    }

    /** Whether the cast service holds the permissions it needs; no service, so no. */
    public boolean checkHasPermission() {
        return false;
    }

    /** Whether the user has agreed to the cast service's privacy statement; no service, so no. */
    public boolean checkHasAgreePrivacy() {
        return false;
    }

    /** Shows the cast service's privacy statement; it cannot be shown, so it counts as cancelled. */
    public void checkShowPrivacy() {
        for (PrivacyListener listener : new ArrayList<>(privacyListeners)) {
            listener.onPrivacyCanceled();
        }
    }

    public boolean checkHasPartialPermissions(ArrayList<String> permissions) {
        return false;
    }

    /** Asks the cast service for [permissions]; it cannot ask, so every item counts as cancelled. */
    public void checkShowPartialPermissions(ArrayList<String> permissions) {
        for (PrivacyListener listener : new ArrayList<>(privacyListeners)) {
            listener.onCanceledItems(permissions);
        }
    }

    /** Starts a device search; no device can be found, so the listeners get an empty list. */
    public void startSearch(int searchType) {
        for (DeviceSearchListener listener : new ArrayList<>(searchListeners)) {
            listener.onDeviceSearched(RESULT_FAILED, new ArrayList<CastSessionInfo>());
        }
    }

    public void stopSearch() {
    }

    public int connectDevice(CastSessionInfo device) {
        return RESULT_FAILED;
    }

    public boolean disconnectDevice(CastSessionInfo device) {
        return false;
    }

    public boolean hasDeviceConnected() {
        return false;
    }

    public int startPlayMedia(MediaInfo2 mediaInfo) {
        return RESULT_FAILED;
    }

    public int pause() {
        return RESULT_FAILED;
    }

    public int resume() {
        return RESULT_FAILED;
    }

    public int stop() {
        return RESULT_FAILED;
    }

    public int seekTo(int position) {
        return RESULT_FAILED;
    }

    public int setVolume(int volume) {
        return RESULT_FAILED;
    }

    public int getPlayState() {
        return PLAY_STATE_IDLE;
    }

    public long getCurrentProgress() {
        return POSITION_UNKNOWN;
    }
}
