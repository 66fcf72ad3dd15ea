/*
 * Turns UsageStatsManager yearly usage records into a JSON array with one object per record,
 * optionally filtered by package names and field names. Public getters supply most values. Launch
 * count and last component use come from private UsageStats fields, resolved once by reflection in
 * a static initializer. putField applies the field filter to every value, so a null or empty field
 * list means all fields.
 */
package com.oplus.dcc.internal.common.utils;

import android.app.usage.UsageStats;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.os.Build;

import java.lang.reflect.Field;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UsageStatsQuery {

    private static final String LOG_TAG = "AppUsageStatsManager";

    /**
     * Null when the field could not be found or made accessible; the matching value is then
     * omitted.
     */
    private static Field launchCountField = null;
    private static Field lastTimeComponentUsedField = null;

    private static final String LAUNCH_COUNT_FIELD = "mLaunchCount";
    private static final String LAST_TIME_COMPONENT_USED_FIELD = "mLastTimeComponentUsed";

    static {
        try {
            Class<?> usageStatClass = UsageStats.class;
            launchCountField = usageStatClass.getDeclaredField(LAUNCH_COUNT_FIELD);
            launchCountField.setAccessible(true);
        } catch (Exception e) {
            AppLogger.warn(LOG_TAG, "get " + LAUNCH_COUNT_FIELD + " field has exception: " + e.getMessage());
        }
        // Resolved in a separate try so one missing field does not prevent the other from being
        // used.
        try {
            Class<?> usageStatClass = UsageStats.class;
            lastTimeComponentUsedField = usageStatClass.getDeclaredField(LAST_TIME_COMPONENT_USED_FIELD);
            lastTimeComponentUsedField.setAccessible(true);
        } catch (Exception e) {
            AppLogger.warn(LOG_TAG, "get " + LAST_TIME_COMPONENT_USED_FIELD + " field has exception: " + e.getMessage());
        }
    }

    public static JSONArray getAppUsageStats(final Context context,
                                             List<String> packages,
                                             List<String> fields) {
        JSONArray result = new JSONArray();
        try {
            // Starting at the epoch makes the query span every yearly bucket the system still
            // keeps up to now.
            long startTime = 0;
            long endTime = System.currentTimeMillis();

            UsageStatsManager usageStatsManager = (UsageStatsManager) context.getSystemService(Context.USAGE_STATS_SERVICE);
            // Records are not merged by package here; if the list holds several entries for one
            // package, each becomes its own object.
            List<UsageStats> usageStatsList = usageStatsManager.queryUsageStats(
                    UsageStatsManager.INTERVAL_YEARLY, startTime, endTime);
            if (usageStatsList == null || usageStatsList.isEmpty()) {
                return result;
            }

            for (UsageStats usageStats : usageStatsList) {
                String packageName = usageStats.getPackageName();
                // A null or empty package list keeps every record.
                if (packages != null && !packages.isEmpty() && !packages.contains(packageName)) {
                    continue;
                }
                JSONObject data = new JSONObject();
                // PackageName is always written, even when fields excludes it.
                data.put("PackageName", packageName);

                putField(data, fields, "FirstTimeStamp", usageStats.getFirstTimeStamp());
                putField(data, fields, "EndTimeStamp", usageStats.getLastTimeStamp());
                putField(data, fields, "LastTimeUsed", usageStats.getLastTimeUsed());
                putField(data, fields, "TotalTimeInForeground", usageStats.getTotalTimeInForeground());

                // These getters exist only from Android Q, so older devices never report these
                // four keys.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    putField(data, fields, "LastTimeVisible", usageStats.getLastTimeVisible());
                    putField(data, fields, "TotalTimeVisible", usageStats.getTotalTimeVisible());
                    putField(data, fields, "LastTimeForegroundServiceUsed", usageStats.getLastTimeForegroundServiceUsed());
                    putField(data, fields, "TotalTimeForegroundServiceUsed", usageStats.getTotalTimeForegroundServiceUsed());
                }
                // Checked here as well so the reflective read is skipped when the key was not
                // requested.
                if (fields == null || fields.isEmpty() || fields.contains("LaunchCount")) {
                    if (launchCountField != null) {
                        putField(data, fields, "LaunchCount", launchCountField.getInt(usageStats));
                    }
                }
                if (fields == null || fields.isEmpty() || fields.contains("LastTimeComponentUsed")) {
                    if (lastTimeComponentUsedField != null) {
                        putField(data, fields, "LastTimeComponentUsed", lastTimeComponentUsedField.getLong(usageStats));
                    }
                }
                result.put(data);
            }
        } catch (Exception e) {
            // Any failure, such as a reflective read throwing, stops the loop and returns the
            // objects collected so far.
            AppLogger.debug(LOG_TAG, "getAppUsageStats has exception: " + e.getMessage());
        }
        return result;
    }

    private static void putField(JSONObject data,
                                 List<String> fieldList,
                                 String field,
                                 Object value) {
        // For example, with fields ["LastTimeUsed"] only that key is added besides PackageName;
        // with null or empty fields every key is added.
        if (fieldList != null && !fieldList.isEmpty() && !fieldList.contains(field)) {
            return;
        }
        try {
            data.put(field, value);
        } catch (JSONException e) {
            e.printStackTrace();
            AppLogger.debug(LOG_TAG, "getAppUsageStats processFiled has exception: " + e.getMessage());
        }
    }
}
