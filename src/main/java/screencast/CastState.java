/*
 * Holds cast state in static fields shared by every CastDataReportManager instance. The setters in
 * setStartCastInfo and the event reports fill it, and the report helpers read it when building
 * events. Values persist until overwritten.
 */
package screencast;

/**
 * 保存当前的投屏状态
 */
public class CastState {

    // 是否有NFC
    private static boolean hasNfc = true;

    // 开始播放的时间
    private static long startPlayTimeMs;

    /**
     * Resolution at cast start and the resolution finally chosen; both are 0 until set.
     */
    private static int startLegibility;
    private static int endLegibility;
    /**
     * Initial reason that no mapping matches, so the helpers use their default codes.
     */
    private static String startCastReason = "noCast";
    private static long startCastPositionSec;
    /**
     * Stored as float though the setter's caller passes a long.
     */
    private static float playRate;

    public static int getEndLegibility() {
        return endLegibility;
    }

    public static long getStartCastPositionSec() {
        return startCastPositionSec;
    }
    public static float getPlayRate() {
        return playRate;
    }

    public static String getStartCastReason() {
        return startCastReason;
    }

    public static int getStartLegibility() {
        return startLegibility;
    }

    public static long getStartPlayTimeMs() {
        return startPlayTimeMs;
    }

    public static boolean hasNfc() {
        return hasNfc;
    }


    public static void setEndLegibility(int legibility) {
        endLegibility = legibility;
    }

    public static void setHasNfc(boolean hasNfc) {
        CastState.hasNfc = hasNfc;
    }

    public static void setStartCastPositionSec(long startCastPositionSec) {
        CastState.startCastPositionSec = startCastPositionSec;
    }

    public static void setPlayRate(float playRate) {
        CastState.playRate = playRate;
    }

    public static void setStartCastReason(String startCastReason) {
        CastState.startCastReason = startCastReason;
    }

    public static void setStartLegibility(int startLegibility) {
        CastState.startLegibility = startLegibility;
    }

    public static void setStartPlayTimeMs(long startPlayTimeMs) {
        CastState.startPlayTimeMs = startPlayTimeMs;
    }
}
