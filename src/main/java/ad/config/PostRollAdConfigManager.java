/*
 * Holds the post-roll ad settings: whether to request the ad, a countdown limit, and the draw flag
 * from the base class. onDataLoad passes the post-roll group to applyConfig. A null group leaves
 * all three as they were, which after initDefaultValue means requesting is on and the limit is -1.
 */
package ad.config;

import com.heytap.common.ad.api.YoliBackAldaNorConfigInter;
import com.heytap.common.json.JsonObject;

public class PostRollAdConfigManager extends BaseAdConfigManager implements YoliBackAldaNorConfigInter {
    private static final String LOG_TAG = "~ad~YoliBackAldaNorConfigManager";
    private static final String POST_ROLL_GROUP = "ad_PostRoll";
    private static final String REQUEST_KEY = "IfRequestPostRoll";
    private static final String COUNTDOWN_LIMIT_KEY = "countdownLimit";
    private int requestPostRoll;
    private int countdownLimit;
    private static final int NO_COUNTDOWN_LIMIT = -1;
    private static final int REQUEST_ENABLED = 1;

    /**
     * Keys missing from a present group fall back to the values initDefaultValue sets: 1 for the
     * request switch and -1 for the limit.
     */
    public void applyConfig(JsonObject optJSONObject) {
        if (optJSONObject != null) {
            this.requestPostRoll = getIntValueByKey(REQUEST_KEY, optJSONObject, 1);
            this.countdownLimit = getIntValueByKey(COUNTDOWN_LIMIT_KEY, optJSONObject, -1);
            parseProbability(optJSONObject);
        }
    }

    @Override
    public void initDefaultValue() {
        this.requestPostRoll = REQUEST_ENABLED;
        this.countdownLimit = -1;
    }

    public static class InstanceHolder {
        public static final PostRollAdConfigManager INSTANCE = new PostRollAdConfigManager();

        public static PostRollAdConfigManager getInstance() {
            return INSTANCE;
        }
    }

    public static PostRollAdConfigManager getInstance() {
        return InstanceHolder.getInstance();
    }

    @Override
    public String getGroupKey() {
        return POST_ROLL_GROUP;
    }

    @Override
    public String getLogTag() {
        return LOG_TAG;
    }

    @Override
    public boolean requestBackAldaNor() {
        // True only for exactly 1, so a configured 0 or 2 both turn the request off.
        return this.requestPostRoll == REQUEST_ENABLED;
    }

    public int getCountdownLimit() {
        return this.countdownLimit;
    }

    @Override
    public void onDataLoad() {
        applyConfig(getJSONGroupByKey(POST_ROLL_GROUP));
    }
}
