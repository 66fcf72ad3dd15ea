/*
 * Shared base for the ad config managers. It turns a group's percentage into an on/off flag, drawn
 * at random on each call, and it looks up code ids by source and variant. Subclasses supply the
 * group key and the log tag. parseProbability fills pangleProbability and ttAdFlag, and
 * requestTTAd only reads the flag, so the flag stays off until parseProbability has run on a group
 * that enables it.
 */
package ad.config;

import android.text.TextUtils;

import app.log4.YoliLog;

import com.heytap.common.json.JsonObject;
import com.heytap.config.GroupConfigManager;

import java.util.Random;

public abstract class BaseAdConfigManager extends GroupConfigManager {
    public static final String SOURCE_PREFIX = "source_";
    public static final int RANDOM_RANGE = 1000;
    public float pangleProbability;
    public int ttAdFlag;
    public static final int PROBABILITY_OFF = 0;
    public static final int PROBABILITY_ON = 1;
    public static final String PANGLE_PERCENT_KEY = "PanglePercent";
    public static final String HEYTAP_KEY = "heytap";
    public static final String COLOROS_KEY = "coloros";
    public static final String POSITION_KEY = "Position";

    public abstract String getGroupKey();

    public abstract String getLogTag();

    public boolean requestTTAd() {
        return this.ttAdFlag == PROBABILITY_ON;
    }

    public void parseProbability(JsonObject optJSONObject) {
        // Both fields are reset first, so a null object or a missing key leaves the flag off.
        this.pangleProbability = 0.0F;
        this.ttAdFlag = 0;
        if (optJSONObject != null) {
            if (optJSONObject.containsKey("PanglePercent")) {
                this.pangleProbability = getValueByKey("PanglePercent", optJSONObject, Integer.class, 0).intValue();
            }
            YoliLog.info(getLogTag(), "request tt ad probability:" + pangleProbability);
            if (this.pangleProbability > 0.0F) {
                // The draw happens once per call, so each reload of the config rolls again.
                int nextInt = new Random().nextInt(1000);
                YoliLog.info(getLogTag(), "random value =" + nextInt);
                // The value is a percent and nextInt is in 0..999, so the threshold is the percent
                // times 10. With 25 the threshold is 250 and about a quarter of calls set the
                // flag. With 100 or more the threshold is 1000 or above, which every draw is
                // below, so the flag is always set.
                if ((float) nextInt < ((this.pangleProbability * 1000.0F) / 100.0F)) {
                    this.ttAdFlag = PROBABILITY_ON;
                }
            }
        }
    }

    /**
     * Reads the getGroupKey group, then its SOURCE_PREFIX + str child, then the HEYTAP_KEY or
     * COLOROS_KEY entry as isHeytap chooses. For example, str "feed" reads the child source_feed.
     * A missing group or child returns an empty string, and a missing entry yields the empty
     * fallback.
     */
    public String getTTAdCodeId(String str, boolean isHeytap) {
        JsonObject configJsonObject = getGroupByKey(getGroupKey(), JsonObject.class);
        if (configJsonObject == null) {
            YoliLog.warn(getLogTag(), "ad config is null");
            return "";
        }
        JsonObject codeJsonObject = getValueByKey(SOURCE_PREFIX + str, configJsonObject, JsonObject.class, null);
        if (codeJsonObject == null) {
            YoliLog.warn(getLogTag(), "code json node is null");
            return "";
        }
        String codeKey;
        String logFormat;
        if (isHeytap) {
            codeKey = HEYTAP_KEY;
            logFormat = "heytap code id %s";
        } else {
            codeKey = COLOROS_KEY;
            logFormat = "coloros code id %s";
        }

        String codeId = getValueByKey(codeKey, codeJsonObject, String.class, "");
        if (TextUtils.isEmpty(codeId)) {
            YoliLog.warn(getLogTag(), logFormat, "not fund");
        } else {
            YoliLog.info(getLogTag(), logFormat, codeId);
        }
        return codeId;
    }
}
