/*
 * Keeps the two ad insertion positions for the horizontal feed, plus the draw flag from the base
 * class. onDataLoad fetches the horizontal group and passes it to parsePositionConfig. That method
 * splits the Position string into the positions and then calls parseProbability. With no group,
 * both positions keep their current values, which are 3 and 7 after initDefaultValue, and the draw
 * flag is not redrawn.
 */
package ad.config;

import android.text.TextUtils;

import com.heytap.common.ad.api.YoliHorizontalFeedAdConfigInter;
import com.heytap.common.json.JsonObject;

public class HorizontalFeedAdConfigManager extends BaseAdConfigManager implements YoliHorizontalFeedAdConfigInter {
    private int insert1stPos;
    private int insert2ndPos;
    public static final String LOG_TAG = "~ad~YoliHorizontalFeedAdConfigManager";
    private static final String HORIZONTAL_GROUP = "ad_HorizontalFeed_Pangle";
    private static final int DEFAULT_INSERT_1ST_POS = 3;
    private static final int DEFAULT_INSERT_2ND_POS = 7;

    /**
     * Follows the same rules as the vertical feed: only entries that parse overwrite a position.
     * "4" moves only the first. ",9" moves neither, because the empty first entry fails to parse
     * before the second is reached.
     */
    public void parsePositionConfig(JsonObject optJSONObject) {
        if (optJSONObject != null) {
            String strValueByKey = getStrValueByKey("Position", optJSONObject);
            if (!TextUtils.isEmpty(strValueByKey)) {
                // As in the vertical feed, ASCII and full-width commas split.
                String[] split = strValueByKey.split("[,，]");

                try {
                    for (int j = 0; j < split.length; ++j) {
                        if (j == 0) {
                            this.insert1stPos = Integer.parseInt(split[j].trim());
                        }

                        if (j == 1) {
                            this.insert2ndPos = Integer.parseInt(split[j].trim());
                        }
                    }
                } catch (NumberFormatException ignored) {
                    // a non-numeric entry keeps the positions read before it
                }
            }
            // This runs whenever the group is present, even when the Position string is empty.
            parseProbability(optJSONObject);
        }
    }

    @Override
    public void initDefaultValue() {
        this.insert1stPos = 3;
        this.insert2ndPos = 7;
    }

    /**
     * Holder idiom: the single instance is created once, when InstanceHolder is first initialized.
     */
    public static class InstanceHolder {
        public static final HorizontalFeedAdConfigManager INSTANCE = new HorizontalFeedAdConfigManager();

        public static HorizontalFeedAdConfigManager getInstance() {
            return INSTANCE;
        }
    }

    public static HorizontalFeedAdConfigManager getInstance() {
        return InstanceHolder.getInstance();
    }

    @Override
    public String getGroupKey() {
        return HORIZONTAL_GROUP;
    }

    @Override
    public String getLogTag() {
        return LOG_TAG;
    }

    @Override
    public int getInsert1StPos() {
        return this.insert1stPos;
    }

    @Override
    public int getInsert2ndPos() {
        return this.insert2ndPos;
    }

    @Override
    public void onDataLoad() {
        parsePositionConfig(getJSONGroupByKey(HORIZONTAL_GROUP));
    }
}
