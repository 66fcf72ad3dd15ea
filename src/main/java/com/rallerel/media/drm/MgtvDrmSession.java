package com.rallerel.media.drm;

import app.player.core.MediaPlayerCore;
import com.rallerel.media.player.pragma.DebugLog;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Base of the DRM sessions. Stands in for the native media engine's class: it keeps the bound
 * player, the listener sets and the provisioning state, and tells the listeners how provisioning
 * ended. Without the engine no license is ever obtained, so subclasses end in an error.
 */
public abstract class MgtvDrmSession implements IDrmSession {
    private static final String TAG = "MgtvDrmSession";

    public static final int STATUS_IDLE = 0;
    public static final int STATUS_PROVISIONED = 1;
    public static final int STATUS_ERROR = 2;
    public static final int ERROR_WHAT_DRM = 400802;

    protected final Object mSessionLocker = new Object();
    protected final Object mListenerLocker = new Object();
    protected IDrmManager.SessionConfig mSessionConfig;
    protected MediaPlayerCore mPlayer;
    protected boolean mRequestClose = false;
    protected boolean mInnerSession = false;
    protected int mStatus = STATUS_IDLE;
    /** Provisioning stage, for reports. */
    protected int sf = 0;
    /** Last error code, 0 when none. */
    protected int ec = 0;
    protected String ec_msg = "";
    protected final Set<OnProvisionSuccessListener> mOnProvisionSuccessListenerSet = new LinkedHashSet<>();
    protected final Set<OnProvisionErrorListener> mOnProvisionErrorListenerSet = new LinkedHashSet<>();
    protected final Set<OnInfoListener> mOnInfoListenerSet = new LinkedHashSet<>();

    @Override
    public void bind(MediaPlayerCore player) {
        synchronized (mSessionLocker) {
            mPlayer = player;
        }
    }

    @Override
    public boolean isInnerSession() {
        return mInnerSession;
    }

    public void setInnerSession(boolean inner) {
        mInnerSession = inner;
    }

    @Override
    public void setIsInnerSession(boolean inner) {
        setInnerSession(inner);
    }

    @Override
    public IDrmManager.SessionConfig getSessionConfig() {
        return mSessionConfig;
    }

    /** DRM failures are reported as a surface error (400802), with the session's code as extra. */
    @Override
    public int getErrorWhat() {
        return ERROR_WHAT_DRM;
    }

    @Override
    public void addOnProvisionSuccessListener(OnProvisionSuccessListener listener) {
        synchronized (mListenerLocker) {
            if (listener != null && !mRequestClose) {
                mOnProvisionSuccessListenerSet.add(listener);
            }
        }
    }

    @Override
    public void addOnProvisionErrorListener(OnProvisionErrorListener listener) {
        synchronized (mListenerLocker) {
            if (listener != null && !mRequestClose) {
                mOnProvisionErrorListenerSet.add(listener);
            }
        }
    }

    @Override
    public void addOnInfoListener(OnInfoListener listener) {
        synchronized (mListenerLocker) {
            if (listener != null && !mRequestClose) {
                mOnInfoListenerSet.add(listener);
            }
        }
    }

    public synchronized void publishProvisionError(int errorCode) {
        mStatus = STATUS_ERROR;
        ec = errorCode;
        Set<OnProvisionErrorListener> listeners;
        synchronized (mListenerLocker) {
            listeners = new LinkedHashSet<>(mOnProvisionErrorListenerSet);
        }
        for (OnProvisionErrorListener l : listeners) {
            l.onError(this, errorCode, ec_msg);
        }
    }

    public synchronized void publishProvisionSuccess() {
        mStatus = STATUS_PROVISIONED;
        Set<OnProvisionSuccessListener> listeners;
        synchronized (mListenerLocker) {
            listeners = new LinkedHashSet<>(mOnProvisionSuccessListenerSet);
        }
        for (OnProvisionSuccessListener l : listeners) {
            l.onSuccess(this);
        }
    }

    /**
     * Reports one DRM stage to the engine's statistics; without the engine it is only logged.
     */
    public void sendDrmExReport(String errorCode, String message, String licenseType, int firm) {
        DebugLog.i(TAG, "drm report ec:" + errorCode + ",msg:" + message + ",lic:" + licenseType + ",firm:" + firm);
    }
}
