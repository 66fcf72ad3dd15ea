/*
 * Supplies the common statistics params. Static fields hold the open source, source key, one-shot
 * report flag and a pending error code, shared across all instances. buildParams stamps these onto
 * an event's params, converts every value to a string, and rewrites pageID and spageID values of
 * the form "code#value" into the code plus a derived key.
 */
package app.statreport;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

import statistic.StatisticParams;

/**
 * 埋点公共参数
 */


public class FilmStatisticParams implements StatisticParams {
    private final String logTag  = "FilmCommonStatistics";
    /**
     * Replaces null values when buildParams copies entries, so the output never holds null values.
     */
    private final String defaultValue = "";
    private static String openFrom = "";
    private static String openFromId = "";
    private static String sourceKey = "";
    /**
     * Starts true in each process; reportAppStart sets it to false after the first start event.
     */
    private static boolean reportEnabled = true;
    private static String errorCode;
    public final String pageSeparator = "#";

    @Override
    public String getErrorCode() {
        String s = errorCode;
        assignErrorCode(null);
        return s;
    }

    /**
     * 自动填充埋点公共参数
     *
     * @param result 埋点参数
     */
    @Override
    public Map<String, String> buildParams(Map<String, String> result) {

        // A null result becomes a new map. Otherwise the caller's map is changed in place, even
        // though a separate copy is returned.
        if (result == null) {
            result = new HashMap<>();
        }

        String openFromId = getOpenFromId();

        // The stored openFromId wins when non-empty. When it is empty, any openFromID the caller
        // supplied is removed.
        if (!TextUtils.isEmpty(openFromId)) {
            result.put("openFromID", openFromId);
        } else if (result.containsKey("openFromID")) {
            result.remove("openFromID");
        }

        result.put("hostAppID", "0");
        // Attaching the error code consumes it, so each code goes onto at most one event.
        String errorcode = getErrorCode();
        if (errorcode != null) {
            result.put("ErrorCode", errorcode);
        }

        result.put("openFrom", openFrom);
        result.put("sdkVersion", "8.3.2");
        result.put("channel", "ColorOS");


        HashMap<String, String> params = new HashMap<String, String>();

        // Page ids are split before the copy below, so the derived keys appear in the returned
        // map.
        addPageIds(result);


        for (Map.Entry<String, String> stringStringEntry : result.entrySet()) {

            // Each value goes through toStringSafe; for example a null openFrom becomes the empty
            // default.
            params.put(stringStringEntry.getKey().toString(), toStringSafe(stringStringEntry.getValue()));
        }

        return params;
    }

    private String toStringSafe(Object o) {

        return o == null ? defaultValue : String.valueOf(o);

    }

    private void addPageIds(Map<String, String> params) {
        splitPageId(params, "pageID");
        splitPageId(params, "spageID");
    }

    /**
     * 处理特殊的值，查找实际的页面id
     *
     * @param params 参数
     * @param key    当前处理的 pageId key
     */
    private void splitPageId(Map<String, String> params, String key) {
        // Absent, empty or separator-free values are left unchanged.
        if (!params.containsKey(key)) {
            return;
        }

        String original = params.get(key);
        if (TextUtils.isEmpty(original)) {
            return;
        }

        if (!original.contains(pageSeparator)) {
            return;
        }

        // For pageID "100002#abc": split gives ["100002","abc"], pageClassID becomes "abc" and
        // pageID becomes "100002". "100002#" splits to one element, because trailing empty strings
        // are dropped, so it is left unchanged.
        String[] split = original.split(pageSeparator);
        boolean isPageId = "pageID".equals(key);
        boolean b = isPageId || "spageID".equals(key);
        if (!b) {
            return;
        }

        if (split.length <= 1) {
            return;
        }
        // Only the second segment is used, so "100004#x#y" yields "x". An empty second segment or
        // the literal "null" leaves the value untouched.
        if (TextUtils.isEmpty(split[1]) || split[1].equals("null")) {
            return;
        }
        String next = split[1];

        // relatedVideoID is derived only for pageID. Any other code adds no derived key.
        switch (split[0]) {
            case "100002":
            case "100003":
                if (isPageId) {
                    params.put("pageClassID", next);
                } else {
                    params.put("sPageClassID", next);
                }
                break;
            case "100004":
                if (isPageId) {
                    params.put("relatedVideoID", next);
                }
                break;
            case "100006":
                if (isPageId) {
                    params.put("pageAddress", next);
                } else {
                    params.put("sPageAddress", next);
                }

                break;
            default:

                break;
        }

        // Runs for unknown codes too, so "999#x" becomes "999" with no extra key.
        params.put(key, split[0]);

    }


    @Override
    public void setSourceKey(String sourceKey) {
        assignSourceKey(sourceKey);
    }

    @Override
    public void setReportEnabled(boolean reportEnabled) {
        assignReportEnabled(reportEnabled);
    }

    @Override
    public void setErrorCode(String errorCode) {
        assignErrorCode(errorCode);
    }

    @Override
    public boolean isReportEnabled() {
        return reportEnabled;
    }

    @Override
    public void setOpenFromId(String openFromId) {
        assignOpenFromId(openFromId);
    }


    @Override
    public String getOpenFrom() {
        return openFrom;
    }


    @Override
    public String getOpenFromId() {
        return openFromId;
    }


    @Override
    public String getSourceKey() {
        return sourceKey;
    }


    /**
     * These static assigners change state for every instance and every later buildParams call.
     */
    public static void assignErrorCode(String errorCode) {
        FilmStatisticParams.errorCode = errorCode;
    }

    public static void assignReportEnabled(boolean reportEnabled) {
        FilmStatisticParams.reportEnabled = reportEnabled;
    }

    public static void assignOpenFrom(String openFrom) {
        FilmStatisticParams.openFrom = openFrom;
    }

    public static void assignOpenFromId(String openFromId) {
        FilmStatisticParams.openFromId = openFromId;
    }

    public static void assignSourceKey(String sourceKey) {
        FilmStatisticParams.sourceKey = sourceKey;
    }


    @Override
    public void setOpenFrom(String openFrom) {
        assignOpenFrom(openFrom);
    }
}
