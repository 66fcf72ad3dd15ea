package com.heytap.config.business;

import com.heytap.common.json.JsonObject;
import com.heytap.config.GroupConfigManager;

import java.util.List;

/**
 * Horizontal (immersed landscape) feed settings: how far into an ad video, in milliseconds, its
 * float card shows. The group and key names are not in the tree; these are named after what they
 * hold.
 */
public class HorizontalFeedConfigManager extends GroupConfigManager {

    private static final String horizontalFeedKey = "horizontalFeed";
    private static final String cardShowTimeKey = "cardShowTime";
    private static final long cardShowTimeDefault = 5000L;

    private long cardShowTime = cardShowTimeDefault;

    public static class InstanceHolder {
        public static final HorizontalFeedConfigManager INSTANCE = new HorizontalFeedConfigManager();

        public static HorizontalFeedConfigManager getInstance() {
            return INSTANCE;
        }
    }

    public static HorizontalFeedConfigManager getInstance() {
        return InstanceHolder.getInstance();
    }

    public long getCardShowTime() {
        return cardShowTime;
    }

    private void parseHorizontalFeed(JsonObject config) {
        cardShowTime = config != null
                ? getLongValueByKey(cardShowTimeKey, config, cardShowTimeDefault) : cardShowTimeDefault;
    }

    @Override
    public void initDefaultValue() {
        cardShowTime = cardShowTimeDefault;
    }

    @Override
    public void onDataLoad() {
        parseHorizontalFeed(getJSONGroupByKey(horizontalFeedKey));
    }

    @Override
    public void onDataRefresh(List<String> changedKeys) {
        super.onDataRefresh(changedKeys);
        if (changedKeys == null || changedKeys.contains(horizontalFeedKey)) {
            parseHorizontalFeed(getJSONGroupByKey(horizontalFeedKey));
        }
    }
}
