package com.rallerel.media.player.helper;

import android.content.Context;
import android.hardware.display.DisplayManager;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.os.Build;
import android.util.Range;
import android.view.Display;

import java.util.ArrayList;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Probes the device's video decoders through MediaCodecList. Results are cached per format; a
 * caller passing refresh = true probes again. Names of several decoders are joined with ",".
 */
public class MediaCodecHelp {
    public static final String AMIME_VIDEO_AVC = "video/avc";
    public static final String AMIME_VIDEO_HEVC = "video/hevc";
    public static final String AMIME_VIDEO_AV1 = "video/av01";

    /** Performance classes of a decoder: plays 4K (UHD), plays 1080p (SHD), or less (HD). */
    public static final String UHD = "uhd";
    public static final String SHD = "shd";
    public static final String HD = "hd";

    /** Decoders that failed to be created, and that failed to flush, on this device. */
    public static final Set<String> sCreateCodecBlackList = new CopyOnWriteArraySet<>();
    public static final Set<String> sFlushCodecBlackList = new CopyOnWriteArraySet<>();

    /** What one hardware-or-software decoder of a MIME type can play. */
    public static class CodecPerformance {
        public String mimeType;
        public String name;
        /** UHD, SHD or HD. */
        public String performance = HD;
        /** "1" when the decoder has an HDR profile, else "0". */
        public String hdr = "0";
        public String max_fps_1080p = "0";
        public String max_fps_4k = "0";
        /** The HDR profiles it decodes, as a bit set (1 HDR10, 2 HDR10+, 4 Dolby Vision). */
        public String shdrt = "0";
    }

    /** What the screen shows: HDR types, refresh rate and its short and long side in pixels. */
    public static class ScreenPerformance {
        public String sshdr = "0";
        public String srpf = "0";
        public String srpll = "0";
        public String srplh = "0";
    }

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
    /** Whether the first AVC decoder is a MediaTek one. */
    public static boolean isMTKMediaCodec() {
        String name = getH264Decoder(false);
        return name != null && (name.toLowerCase().contains("mtk") || Build.HARDWARE.toLowerCase().startsWith("mt"));
    }

    /** One entry for each AVC and HEVC decoder of the device. */
    public static ArrayList<CodecPerformance> getDecoderPerformanceList() {
        ArrayList<CodecPerformance> list = new ArrayList<>();
        try {
            for (MediaCodecInfo info : new MediaCodecList(MediaCodecList.REGULAR_CODECS).getCodecInfos()) {
                if (info.isEncoder()) {
                    continue;
                }
                for (String type : info.getSupportedTypes()) {
                    if (!AMIME_VIDEO_AVC.equalsIgnoreCase(type) && !AMIME_VIDEO_HEVC.equalsIgnoreCase(type)) {
                        continue;
                    }
                    MediaCodecInfo.CodecCapabilities caps = info.getCapabilitiesForType(type);
                    MediaCodecInfo.VideoCapabilities video = caps.getVideoCapabilities();
                    CodecPerformance perf = new CodecPerformance();
                    perf.mimeType = type.toLowerCase();
                    perf.name = info.getName();
                    if (video != null) {
                        perf.max_fps_1080p = maxFps(video, 1920, 1080);
                        perf.max_fps_4k = maxFps(video, 3840, 2160);
                        perf.performance = !"0".equals(perf.max_fps_4k) ? UHD : !"0".equals(perf.max_fps_1080p) ? SHD : HD;
                    }
                    int hdrBits = 0;
                    for (MediaCodecInfo.CodecProfileLevel level : caps.profileLevels) {
                        if (level.profile == MediaCodecInfo.CodecProfileLevel.HEVCProfileMain10HDR10) {
                            hdrBits |= 1;
                        } else if (level.profile == MediaCodecInfo.CodecProfileLevel.HEVCProfileMain10HDR10Plus) {
                            hdrBits |= 2;
                        }
                    }
                    perf.shdrt = String.valueOf(hdrBits);
                    perf.hdr = hdrBits != 0 ? "1" : "0";
                    list.add(perf);
                }
            }
        } catch (Throwable ignored) {
            // no codec list: no entries
        }
        return list;
    }

    private static String maxFps(MediaCodecInfo.VideoCapabilities video, int width, int height) {
        try {
            if (!video.isSizeSupported(width, height)) {
                return "0";
            }
            Range<Double> rates = video.getSupportedFrameRatesFor(width, height);
            return String.valueOf(rates.getUpper().intValue());
        } catch (IllegalArgumentException e) {
            return "0";
        }
    }

    /** The default display's HDR types (as a bit set, 1 HDR10, 2 HLG, 4 HDR10+, 8 Dolby Vision), refresh rate and size. */
    public static ScreenPerformance getScreenPerformance(Context context) {
        ScreenPerformance perf = new ScreenPerformance();
        try {
            DisplayManager dm = (DisplayManager) context.getSystemService(Context.DISPLAY_SERVICE);
            Display display = dm.getDisplay(Display.DEFAULT_DISPLAY);
            if (display == null) {
                return perf;
            }
            int hdrBits = 0;
            Display.HdrCapabilities hdr = display.getHdrCapabilities();
            if (hdr != null) {
                for (int t : hdr.getSupportedHdrTypes()) {
                    if (t == Display.HdrCapabilities.HDR_TYPE_HDR10) {
                        hdrBits |= 1;
                    } else if (t == Display.HdrCapabilities.HDR_TYPE_HLG) {
                        hdrBits |= 2;
                    } else if (t == Display.HdrCapabilities.HDR_TYPE_HDR10_PLUS) {
                        hdrBits |= 4;
                    } else if (t == Display.HdrCapabilities.HDR_TYPE_DOLBY_VISION) {
                        hdrBits |= 8;
                    }
                }
            }
            perf.sshdr = String.valueOf(hdrBits);
            perf.srpf = String.valueOf(Math.round(display.getRefreshRate()));
            Display.Mode mode = display.getMode();
            perf.srpll = String.valueOf(Math.min(mode.getPhysicalWidth(), mode.getPhysicalHeight()));
            perf.srplh = String.valueOf(Math.max(mode.getPhysicalWidth(), mode.getPhysicalHeight()));
        } catch (Throwable ignored) {
            // no display service: the zero answers stay
        }
        return perf;
    }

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
