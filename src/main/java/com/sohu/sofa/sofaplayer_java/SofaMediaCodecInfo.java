package com.sohu.sofa.sofaplayer_java;

import android.media.MediaCodecInfo;
import android.util.Log;

import java.util.Locale;

/**
 * A decoder candidate for a MIME type with its rank: hardware decoders rank 800, the platform's
 * software decoders 200 (below the 600 that the selector asks for), so software decoding is left
 * to the engine's own path.
 */
public class SofaMediaCodecInfo {
    private static final String TAG = "SofaMediaCodecInfo";

    public static final int RANK_HARDWARE = 800;
    public static final int RANK_SOFTWARE = 200;

    public MediaCodecInfo mCodecInfo;
    public int mRank;
    public String mMimeType;

    /** A candidate for the decoder, or null when it is an encoder or has no name. */
    public static SofaMediaCodecInfo setupCandidate(MediaCodecInfo codecInfo, String mimeType) {
        if (codecInfo == null || codecInfo.isEncoder()) {
            return null;
        }
        String name = codecInfo.getName();
        if (name == null || name.isEmpty()) {
            return null;
        }
        String lower = name.toLowerCase(Locale.US);
        boolean software = lower.startsWith("omx.google.") || lower.startsWith("c2.android.")
                || lower.startsWith("omx.ffmpeg.") || lower.contains(".sw.");
        SofaMediaCodecInfo candidate = new SofaMediaCodecInfo();
        candidate.mCodecInfo = codecInfo;
        candidate.mMimeType = mimeType;
        candidate.mRank = software ? RANK_SOFTWARE : RANK_HARDWARE;
        return candidate;
    }

    /** Logs the profile/level pairs that this decoder supports for the MIME type. */
    public void dumpProfileLevels(String mimeType) {
        try {
            MediaCodecInfo.CodecCapabilities caps = mCodecInfo.getCapabilitiesForType(mimeType);
            if (caps == null || caps.profileLevels == null) {
                return;
            }
            for (MediaCodecInfo.CodecProfileLevel pl : caps.profileLevels) {
                Log.i(TAG, String.format(Locale.US, "%s %s profile %d level %d",
                        mCodecInfo.getName(), mimeType, pl.profile, pl.level));
            }
        } catch (Throwable t) {
            Log.i(TAG, "dumpProfileLevels failed: " + t);
        }
    }
}
