/*
 * Keeps the play statistics parameters in static fields, so every instance and the static assign
 * methods share one state. The interface setters delegate to those assign methods, and
 * buildPlayParams turns the current state into a new map.
 */
package app.statreport;

import java.util.HashMap;
import java.util.Map;

import statistic.PlayStatisticParams;

/**
 * 播放相关的参数组织
 */

public class FilmPlayStatistics implements PlayStatisticParams {
    private static final String LOG_TAG        = "FilmPlayCommonStatistics";


    /**
     * updatePlayParams stores the caller's map by reference, so later changes to that map appear
     * in later builds. It must not be null, because the HashMap copy constructor rejects null.
     */
    private static Map<String, String> extraParams     = new HashMap<>();
    private static int                 windowStatus    = 0;
    private static int                 skipSwitch      = 0;
    private static boolean             skipWindowParams = false;
    private static String              playType;
    private static Map<String, String> bottomTabEventKeyValue;

    @Override
    public Map<String, String> buildPlayParams() {

        // A copy is returned, so callers can change it without affecting extraParams. Window keys
        // overwrite same-named extras; for example windowStatus 1 and skipSwitch 0 give "1" and
        // "0". playType is always put, even as a null value.
        Map<String, String> params = new HashMap<>(extraParams);
        if (!skipWindowParams) {
            params.put("windowStatus", String.valueOf(windowStatus));
            params.put("skipSwitch", String.valueOf(skipSwitch));
        }

        params.put("playType", playType);
        return params;
    }

    @Override
    public void updatePlayParams(Map<String, String> extraParams, boolean skipWindowParams) {
        // The skip flag is set before the extras are replaced; both take effect on the next
        // buildPlayParams call.
        assignSkipWindowParams(skipWindowParams);
        assignExtraParams(extraParams);
    }



    public static void assignSkipWindowParams(boolean skipWindowParams) {
        FilmPlayStatistics.skipWindowParams = skipWindowParams;
    }

    public static void assignExtraParams(Map<String, String> extraParams) {
        FilmPlayStatistics.extraParams = extraParams;
    }

    public static void assignPlayType(String playType) {
        FilmPlayStatistics.playType = playType;
    }

    public static void assignSkipSwitch(int skipSwitch) {
        FilmPlayStatistics.skipSwitch = skipSwitch;
    }

    public static void assignWindowStatus(int windowStatus) {
        FilmPlayStatistics.windowStatus = windowStatus;
    }




    @Override
    public void setSkipSwitch(int skipSwitch) {
        assignSkipSwitch(skipSwitch);
    }


    @Override
    public void setPlayType(String playType) {
        assignPlayType(playType);
    }



    @Override
    public void setWindowStatus(int windowStatus) {
        assignWindowStatus(windowStatus);
    }


    public String getPlayType() {
        return playType;
    }


    /**
     * This value is stored and returned only; buildPlayParams does not include it.
     */
    @Override
    public Map<String, String> getBottomTabEventKeyValue() {
        return bottomTabEventKeyValue;
    }

    @Override
    public void setBottomTabEventKeyValue(Map<String, String> keyValue) {
        bottomTabEventKeyValue = keyValue;
    }
}
