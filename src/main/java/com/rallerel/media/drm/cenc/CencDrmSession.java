package com.rallerel.media.drm.cenc;

import com.rallerel.media.drm.IDrmManager;
import com.rallerel.media.drm.IDrmProxy;
import com.rallerel.media.drm.utils.MgtvDrmUtils;
import com.rallerel.media.drm.MgtvDrmSession;

import java.util.Map;
import java.util.UUID;

/**
 * The CENC (Widevine-style common encryption) DRM session of the native media engine, which this
 * build does not ship: a licence request always fails, so the player reports a DRM error.
 */
public class CencDrmSession extends MgtvDrmSession {
    /** Error code published when no licence can be had. */
    public static final int ERROR_NO_LICENSE = 100;

    public CencDrmSession(IDrmManager.SessionConfig config) {
        this.mSessionConfig = config;
    }

    @Override
    public boolean provision() {
        return true;
    }

    @Override
    public void provisionAsync() {
    }

    /** Starts the licence request for the PSSH boxes found in the stream; it fails here. */
    public void realProvision(Map<UUID, MgtvDrmUtils.PSSH> psshData) {
        synchronized (mSessionLocker) {
            sf = 1;
            ec_msg = "cenc drm engine not available";
            sf = 4;
        }
        publishProvisionError(ERROR_NO_LICENSE);
        sendDrmExReport(String.valueOf(ERROR_NO_LICENSE), ec_msg, "1", 0);
    }

    @Override
    public int close() {
        synchronized (mListenerLocker) {
            mRequestClose = true;
            mOnProvisionSuccessListenerSet.clear();
            mOnProvisionErrorListenerSet.clear();
            mOnInfoListenerSet.clear();
        }
        return 0;
    }

    @Override
    public int getCurrentStatus() {
        return mStatus;
    }

    @Override
    public IDrmProxy createProxy() {
        return null;
    }

    @Override
    public void setDrmLicensePrepared() {
    }

    @Override
    public String getDrmdi() {
        return sf + "_" + ec;
    }

    @Override
    public String getDrmt() {
        return "1";
    }

    @Override
    public String getErrorCode() {
        return String.valueOf(ec);
    }
}
