package com.sohu.sofa.sofaplayer_java;

import android.media.MediaCodecInfo;
import android.text.TextUtils;
import android.util.Log;

import java.util.Locale;

/**
 * One decoder that lists a MIME type, with the rank the codec selector compares: hardware decoders
 * rank highest; software and secure-only decoders rank below 600, which the selector rejects, so
 * the player keeps its own software path for them.
 */
public class SofaMediaCodecInfo {
    private static final String TAG = "SofaMediaCodecInfo";

    public static final int RANK_HARDWARE = 800;
    public static final int RANK_SECURE = 300;
    public static final int RANK_SOFTWARE = 200;

    public MediaCodecInfo mCodecInfo;
    public int mRank = 0;
    public String mMimeType;

    /** The candidate for this decoder, or null when it is not a named decoder of the type. */
    public static SofaMediaCodecInfo setupCandidate(MediaCodecInfo codecInfo, String mimeType) {
        if (codecInfo == null || TextUtils.isEmpty(codecInfo.getName())) {
            return null;
        }
        String name = codecInfo.getName().toLowerCase(Locale.US);
        int rank;
        if (name.startsWith("omx.google.") || name.startsWith("c2.android.") || name.contains(".sw.")) {
            rank = RANK_SOFTWARE;
        } else if (name.endsWith(".secure")) {
            rank = RANK_SECURE;
        } else if (name.startsWith("omx.") || name.startsWith("c2.")) {
            rank = RANK_HARDWARE;
        } else {
            return null;
        }
        SofaMediaCodecInfo candidate = new SofaMediaCodecInfo();
        candidate.mCodecInfo = codecInfo;
        candidate.mRank = rank;
        candidate.mMimeType = mimeType;
        return candidate;
    }

    /** Logs the profile and level pairs the decoder reports for the type. */
    public void dumpProfileLevels(String mimeType) {
        try {
            MediaCodecInfo.CodecCapabilities caps = mCodecInfo.getCapabilitiesForType(mimeType);
            if (caps == null || caps.profileLevels == null) {
                return;
            }
            for (MediaCodecInfo.CodecProfileLevel profileLevel : caps.profileLevels) {
                if (profileLevel != null) {
                    Log.i(TAG, String.format(Locale.US, "%s profile=%d level=%d", mCodecInfo.getName(),
                            profileLevel.profile, profileLevel.level));
                }
            }
        } catch (Throwable e) {
            Log.i(TAG, "profile-level: exception " + e);
        }
    }
}
