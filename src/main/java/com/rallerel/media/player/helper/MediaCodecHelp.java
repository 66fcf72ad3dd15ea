package com.rallerel.media.player.helper;

import android.media.MediaCodecInfo;
import android.media.MediaCodecList;

/**
 * Probes the device's video decoders through MediaCodecList. Results are cached per format; a
 * caller passing refresh = true probes again. Names of several decoders are joined with ",".
 */
public class MediaCodecHelp {
    public static final String AMIME_VIDEO_AVC = "video/avc";
    public static final String AMIME_VIDEO_HEVC = "video/hevc";
    public static final String AMIME_VIDEO_AV1 = "video/av01";

    private static volatile String sH264Decoder;
    private static volatile String sH265Decoder;
    private static volatile String sAv1Decoders;

    public static String getH264Decoder(boolean refresh) {
        if (refresh || sH264Decoder == null) {
            sH264Decoder = findDecoders(AMIME_VIDEO_AVC, true);
        }
        return sH264Decoder;
    }

    public static String getH265Decoder(boolean refresh) {
        if (refresh || sH265Decoder == null) {
            sH265Decoder = findDecoders(AMIME_VIDEO_HEVC, true);
        }
        return sH265Decoder;
    }

    /** All AV1 decoders, software ones included. */
    public static String getALLAV1Decoder(boolean refresh) {
        if (refresh || sAv1Decoders == null) {
            sAv1Decoders = findDecoders(AMIME_VIDEO_AV1, false);
        }
        return sAv1Decoders;
    }

    /**
     * @param firstOnly only the first decoder found (the platform lists its preferred one first)
     * @return decoder names, "" when none or when the codec list cannot be read
     */
    private static String findDecoders(String mime, boolean firstOnly) {
        StringBuilder names = new StringBuilder();
        try {
            MediaCodecInfo[] infos = new MediaCodecList(MediaCodecList.REGULAR_CODECS).getCodecInfos();
            for (MediaCodecInfo info : infos) {
                if (info.isEncoder()) {
                    continue;
                }
                for (String type : info.getSupportedTypes()) {
                    if (mime.equalsIgnoreCase(type)) {
                        if (names.length() > 0) {
                            names.append(',');
                        }
                        names.append(info.getName());
                        break;
                    }
                }
                if (firstOnly && names.length() > 0) {
                    break;
                }
            }
        } catch (Throwable e) {
            return "";
        }
        return names.toString();
    }
}
