/*
 * Holds the vertical-feed ad settings. From the feed group it takes two insertion positions and
 * the draw flag. From a separate card group it takes, for two ad cards, a show flag and a display
 * time in seconds each, plus an expand switch. onDataLoad reads both groups in turn, and a group
 * that is absent leaves its fields as they were, which after initDefaultValue are the defaults.
 * The getters turn the stored seconds into millisecond intervals, and card 2 is shown only when
 * card 1 is.
 */
package ad.config;

import android.text.TextUtils;

import app.log4.YoliLog;

import com.heytap.common.ad.api.YoliFeedAdConfigInter;
import com.heytap.common.json.JsonObject;

import java.util.List;

public class FeedAdConfigManager extends BaseAdConfigManager implements YoliFeedAdConfigInter {
    private int insert1stPos;
    private int insert2ndPos;
    private int showAdCard1;
    private int adCard1Time;
    private int showAdCard2;
    private int adCard2Time;
    private int expandAdArea;
    private static final String LOG_TAG = "~ad~YoliFeedAdConfigManager";
    private static final String FEED_GROUP = "ad_List_Pangle";
    private static final String AD_CARD_GROUP = "adCardOnFeeds";
    private static final String SHOW_AD_CARD1_KEY = "showAdCard1OnFeeds";
    private static final String SHOW_AD_CARD2_KEY = "showAdCard2OnFeeds";
    private static final String TIME_AD_CARD1_KEY = "timeForAdCard1OnFeeds";
    private static final String TIME_AD_CARD2_KEY = "timeForAdCard2OnFeeds";
    private static final String EXPAND_AD_AREA_KEY = "expandAdAreaOnFeeds";
    private static final int DEFAULT_INSERT_2ND_POS = 7;
    private static final int DEFAULT_AD_CARD1_TIME = 3;

    /**
     * A null group leaves every card field unchanged. The fallbacks passed here match
     * initDefaultValue. Both times are raised to at least 2 seconds, so a configured 0 or 1
     * becomes 2.
     */
    private void parseAdCardConfig(JsonObject optJSONObject) {
        YoliLog.info(LOG_TAG, "updateAdCardConfig：" + optJSONObject);
        if (optJSONObject != null) {
            this.showAdCard1 = getIntValueByKey(SHOW_AD_CARD1_KEY, optJSONObject, 1);
            this.adCard1Time = getIntValueByKey(TIME_AD_CARD1_KEY, optJSONObject, 3);
            if (this.adCard1Time < 2) {
                this.adCard1Time = 2;
            }

            this.showAdCard2 = getIntValueByKey(SHOW_AD_CARD2_KEY, optJSONObject, 1);
            this.adCard2Time = getIntValueByKey(TIME_AD_CARD2_KEY, optJSONObject, 5);
            if (this.adCard2Time < 2) {
                this.adCard2Time = 2;
            }

            this.expandAdArea = getIntValueByKey(EXPAND_AD_AREA_KEY, optJSONObject, 0);
        }

    }

    @Override
    public void initDefaultValue() {
        this.insert1stPos = 3;
        this.insert2ndPos = 7;
        this.showAdCard1 = 1;
        this.adCard1Time = 3;
        this.showAdCard2 = 1;
        this.adCard2Time = 5;
        this.expandAdArea = 0;
    }

    /**
     * Only entries that parse overwrite a position. "3,7" gives 3 and 7, and "5" changes only the
     * first. A leading comma makes the first entry empty, so parsing fails at once and neither
     * position changes.
     */
    public void parsePositionConfig(JsonObject optJSONObject) {
        if (optJSONObject != null) {
            String string = getValueByKey("Position", optJSONObject, String.class, null);
            if (!TextUtils.isEmpty(string)) {
                // Accepts both ASCII and full-width commas; values after the second are ignored.
                String[] split = string.split("[,，]");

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
            // This runs whenever the group is present, even when it has no Position value.
            parseProbability(optJSONObject);
        }
    }

    @Override
    public void onDataLoad() {
        JsonObject groupByKey = getGroupByKey(getGroupKey(), JsonObject.class);
        parsePositionConfig(groupByKey);
        // The card group is parsed even when the feed group is missing.
        parseAdCardConfig(getGroupByKey(AD_CARD_GROUP, JsonObject.class));
    }

    /**
     * Holder idiom: INSTANCE is built when InstanceHolder is first initialized, which the JVM does
     * once, so every getInstance returns the same manager.
     */
    public static class InstanceHolder {
        public static final FeedAdConfigManager INSTANCE = new FeedAdConfigManager();

        public static FeedAdConfigManager getInstance() {
            return INSTANCE;
        }
    }

    public static FeedAdConfigManager getInstance() {
        return InstanceHolder.getInstance();
    }

    @Override
    public String getGroupKey() {
        return FEED_GROUP;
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

    public boolean isAdCard1Shown() {
        // Only the exact value 1 enables the card. Any other number, such as 2, disables it.
        return this.showAdCard1 == 1;
    }

    public boolean isAdCard2Shown() {
        // Card 2 counts as shown only when card 1 is also shown, whatever showAdCard2 holds.
        return this.isAdCard1Shown() && this.showAdCard2 == 1;
    }

    public boolean isAreaExpanded() {
        return this.expandAdArea == 1;
    }

    public long getAdCard1IntervalMs() {
        // Converts seconds to milliseconds. The 1000L keeps the arithmetic in long.
        return this.adCard1Time * 1000L;
    }

    public long getAdCard2IntervalMs() {
        // Keeps card 2's interval strictly after card 1's. Times of 4 and 3 give 4300 ms, equal
        // times of 3 give 3300 ms, and 3 and 5 give 5000 ms.
        return this.adCard1Time >= this.adCard2Time ? this.adCard1Time * 1000L + 300L : this.adCard2Time * 1000L;
    }

    public int getAdCard1Time() {
        return this.adCard1Time;
    }

    public int getAdCard2Time() {
        return this.adCard2Time;
    }

    @Override
    public void onDataRefresh(List<String> list) {
    }
}
