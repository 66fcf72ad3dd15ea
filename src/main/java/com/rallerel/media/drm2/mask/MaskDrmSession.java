package com.rallerel.media.drm2.mask;

import com.rallerel.media.drm.IDrmManager;
import com.rallerel.media.drm.IDrmProxy;
import com.rallerel.media.drm.MgtvDrmSession;

/**
 * A session of the partner's "mask" DRM, whose key is found from the key id that the engine reads
 * from the stream. Stands in for the native mask DRM library, which this build does not ship: a
 * provisioning request ends in an error and no licence is obtained.
 */
public class MaskDrmSession extends MgtvDrmSession {
    /** Provisioning error: the mask DRM library is not there to ask for the key. */
    public static final int ERROR_LIBRARY_MISSING = 400273;

    public MaskDrmSession(IDrmManager.SessionConfig sessionConfig) {
        this.mSessionConfig = sessionConfig;
    }

    @Override
    public boolean provision() {
        return true;
    }

    @Override
    public void provisionAsync() {
        // The key request starts from realProvision, once the engine has read the key id.
    }

    /** Asks for the key of the given key id; without the library this fails at once. */
    public void realProvision(byte[] keyId) {
        synchronized (mSessionLocker) {
            sf = 1;
            if (mRequestClose) {
                return;
            }
            ec_msg = "mask drm library not available";
        }
        publishProvisionError(ERROR_LIBRARY_MISSING);
        sendDrmExReport(String.valueOf(ERROR_LIBRARY_MISSING), ec_msg, "mask", 0);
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
        // No licence is ever obtained here, so there is nothing to hand the player.
    }

    @Override
    public String getDrmdi() {
        return "";
    }

    @Override
    public String getDrmt() {
        return "mask";
    }

    @Override
    public String getErrorCode() {
        return String.valueOf(ec);
    }
}
