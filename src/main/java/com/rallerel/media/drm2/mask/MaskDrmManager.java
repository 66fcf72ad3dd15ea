package com.rallerel.media.drm2.mask;

import android.app.Application;

import com.rallerel.media.drm.IDrmManager;

/**
 * The process-wide entry of the partner's "mask" DRM library. Stands in for the native library,
 * which this build does not ship: initialising it fails, so the player core reports the stream as
 * not playable instead of opening a session.
 */
public class MaskDrmManager {
    /** init's answer when the native library is not there. */
    public static final int ERROR_LIBRARY_MISSING = -1;

    private static final MaskDrmManager INSTANCE = new MaskDrmManager();

    private volatile boolean mInited = false;

    public static MaskDrmManager getInstance() {
        return INSTANCE;
    }

    private MaskDrmManager() {
    }

    public boolean isInited() {
        return mInited;
    }

    /** 0 once the library is ready; here it never is. */
    public int init(Application application, String config) {
        mInited = false;
        return ERROR_LIBRARY_MISSING;
    }

    public MaskDrmSession genDrmSession(IDrmManager.SessionConfig sessionConfig) {
        return new MaskDrmSession(sessionConfig);
    }
}
