/*
 * Converts a list of ToolbarEntrance to a JSON array string and back, for use as Room type
 * converters. Each entrance becomes one object with seven fixed keys. Both directions log any
 * exception and return a fallback: "" when writing, null when reading.
 */
package app.video.convert;

import android.text.TextUtils;

import androidx.room.TypeConverter;

import app.log4.YoliLog;

import com.heytap.yoli.commoninterface.shortvideo.viewmodel.bean.ToolbarEntrance;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ToolbarEntranceConverter {
    private static final String logTag = "c";
    /**
     * The constructor throws, so the class cannot be created even through reflection; only the
     * static methods are used.
     */
    private ToolbarEntranceConverter() {
        throw new IllegalStateException("Utility class");
    }

    @TypeConverter
    public static String toJson(List<ToolbarEntrance> volumeList) {
        // A null or empty list becomes "", and fromJson turns "" back into null. So an empty list
        // is read back as null.
        if (volumeList == null || volumeList.isEmpty()) {
            return "";
        }
        try {
            JSONArray array = new JSONArray();
            for (ToolbarEntrance entrance : volumeList) {
                JSONObject object = new JSONObject();
                object.put("id", entrance.getId());
                object.put("name", entrance.getName());
                object.put("iconUrl", entrance.getIconUrl());
                object.put("showRedDot", entrance.getShowRedDot());
                object.put("jumpType", entrance.getJumpType());
                object.put("jumpValue", entrance.getJumpValue());
                object.put("redDotFrequency", entrance.getRedDotFrequency());
                array.put(object);
            }
            return array.toString();
        } catch (Exception ex) {
            YoliLog.error(logTag, ex.getMessage());
        }
        return "";
    }

    @TypeConverter
    public static List<ToolbarEntrance> fromJson(String jsonStr) {
        // Both null and "" give null, not an empty list.
        if (TextUtils.isEmpty(jsonStr)) {
            return null;
        }
        try {
            List<ToolbarEntrance> entranceList = new ArrayList<>();
            JSONArray array = new JSONArray(jsonStr);
            for (int i = 0; i < array.length(); i++) {
                // An element that is not a JSON object throws on the cast. The catch then makes
                // the whole result null.
                JSONObject object = (JSONObject) array.get(i);
                ToolbarEntrance entrance = new ToolbarEntrance();
                // id, name, iconUrl and jumpType default to null when missing; showRedDot defaults
                // to false.
                entrance.setId(object.optString("id", null));
                entrance.setName(object.optString("name", null));
                entrance.setIconUrl(object.optString("iconUrl", null));
                entrance.setShowRedDot(object.optBoolean("showRedDot"));
                entrance.setJumpType(object.optString("jumpType", null));
                // jumpValue also becomes null when missing, and redDotFrequency becomes 0.
                entrance.setJumpValue(object.optString("jumpValue", null));
                entrance.setRedDotFrequency(object.optInt("redDotFrequency"));
                entranceList.add(entrance);
            }
            return entranceList;
        } catch (Exception ex) {
            YoliLog.error(logTag, ex.getMessage());
        }
        return null;
    }
}
