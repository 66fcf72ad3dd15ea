package com.rallerel.media.drm;

import app.player.core.MediaPlayerCore;

/**
 * A DRM session bound to one player. Stands in for the native media engine's interface; only the
 * members the project's code calls are here.
 */
public interface IDrmSession {

    interface OnProvisionSuccessListener {
        void onSuccess(IDrmSession session);
    }

    interface OnProvisionErrorListener {
        void onError(IDrmSession session, int what, String extra);
    }

    interface OnInfoListener {
        void onInfo(IDrmSession session, int what, String extra);
    }

    boolean provision();

    void provisionAsync();

    int close();

    int getCurrentStatus();

    IDrmProxy createProxy();

    void setDrmLicensePrepared();

    String getDrmdi();

    String getDrmt();

    String getErrorCode();

    void bind(MediaPlayerCore player);

    /** The configuration the session was made with. */
    IDrmManager.SessionConfig getSessionConfig();

    /** The error code ("what") under which the player reports this session's failures. */
    int getErrorWhat();

    void setIsInnerSession(boolean inner);

    /** True when the session was created by the player itself and is closed with it. */
    boolean isInnerSession();

    void addOnProvisionSuccessListener(OnProvisionSuccessListener listener);

    void addOnProvisionErrorListener(OnProvisionErrorListener listener);

    void addOnInfoListener(OnInfoListener listener);
}
