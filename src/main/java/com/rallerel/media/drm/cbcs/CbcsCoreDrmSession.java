package com.rallerel.media.drm.cbcs;

import com.rallerel.media.drm.IDrmManager;
import com.rallerel.media.drm.MgtvDrmParams;
import com.rallerel.media.drm.utils.MgtvDrmUtils;
import app.player.core.MediaPlayerCore;

import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Stands in for the native CBCS DRM core of the media engine, which this build does not ship.
 * It keeps the offered solutions and picks the first one, but it cannot obtain a license:
 * doLicense always reports failure to its listener.
 */
public class CbcsCoreDrmSession {
    /** Error code reported when no DRM engine is present to request a license. */
    public static final int ERROR_NO_ENGINE = 101;

    public interface OnDoLicenseListener {
        void onFailed(int ec, String ec_msg);

        void onSuccess(int lic);
    }

    private final Map<UUID, MgtvDrmUtils.PSSH> mPsshData;
    private final List<MgtvDrmParams.DrmInfo> mDrmInfoList;
    private final OnDoLicenseListener mListener;
    private MediaPlayerCore mPlayer;
    private IDrmManager mDrmManager;
    private MgtvDrmParams.DrmInfo mSelectedDrmInfo;
    private UUID mSelectedUUID;
    private boolean mClosed = false;

    public CbcsCoreDrmSession(Map<UUID, MgtvDrmUtils.PSSH> psshData, List<MgtvDrmParams.DrmInfo> drmInfoList,
                              OnDoLicenseListener listener) {
        mPsshData = psshData;
        mDrmInfoList = drmInfoList;
        mListener = listener;
    }

    /** The order in which DRM schemes are tried; the engine is absent, so none is offered. */
    public static UUID[] getMultiDrmOrder() {
        return new UUID[0];
    }

    public void bindMediaPlayer(MediaPlayerCore player) {
        mPlayer = player;
    }

    public void bindWasabiDrmManager(IDrmManager manager) {
        mDrmManager = manager;
    }

    /** Picks the first offered solution whose scheme has a PSSH in the stream. */
    public void autoSelectDrmSolution() {
        if (mDrmInfoList == null || mDrmInfoList.isEmpty()) {
            return;
        }
        mSelectedDrmInfo = mDrmInfoList.get(0);
        if (mPsshData != null && !mPsshData.isEmpty()) {
            mSelectedUUID = mPsshData.keySet().iterator().next();
        }
    }

    public void doLicense() {
        if (mClosed || mListener == null) {
            return;
        }
        mListener.onFailed(ERROR_NO_ENGINE, "drm engine not available");
    }

    public MgtvDrmParams.DrmInfo getSelectedDrmInfo() {
        return mSelectedDrmInfo;
    }

    public UUID getSelectedUUID() {
        return mSelectedUUID;
    }

    public byte[] getDrmSessionId() {
        return new byte[0];
    }

    public void close() {
        mClosed = true;
        mPlayer = null;
        mDrmManager = null;
    }
}
