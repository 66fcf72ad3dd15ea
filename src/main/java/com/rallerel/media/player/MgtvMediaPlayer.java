package com.rallerel.media.player;

import android.media.MediaCrypto;

/**
 * Stands in for the player of the native media engine, which this build does not ship. It cannot
 * play: it only keeps what the DRM sessions hand it, so callers see a player with no engine behind
 * it. Only the members that the project's code calls are here.
 */
public class MgtvMediaPlayer {
    private int mCencDrmConfig = 0;
    private MediaCrypto mMediaCrypto;

    /** Code number of the DRM scheme the engine would decrypt with (2 Marlin, 3 ChinaDRM). */
    public void setCencDrmConfig(int config) {
        mCencDrmConfig = config;
    }

    public int getCencDrmConfig() {
        return mCencDrmConfig;
    }

    public void setMediaCrypto(MediaCrypto mediaCrypto) {
        mMediaCrypto = mediaCrypto;
    }

    public MediaCrypto getMediaCrypto() {
        return mMediaCrypto;
    }
}
