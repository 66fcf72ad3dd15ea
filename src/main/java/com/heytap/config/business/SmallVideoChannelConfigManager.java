package com.heytap.config.business;

import android.text.TextUtils;

import com.heytap.common.json.JsonObject;
import com.heytap.config.GroupConfigManager;

import java.util.List;

/**
 * The small video channel of the feed requests, from the "smallVideoChannel" config group: its
 * category (fromId) and its source. Without a config the category is "hotsoon_video".
 */
public class SmallVideoChannelConfigManager extends GroupConfigManager {

    private static final String smallVideoChannelKey = "smallVideoChannel";
    private static final String fromIdKey = "fromId";
    private static final String sourceKey = "source";
    private static final String defaultCategory = "hotsoon_video";

    private volatile String category = defaultCategory;
    private volatile String source = "";

    public static class InstanceHolder {
        public static final SmallVideoChannelConfigManager INSTANCE = new SmallVideoChannelConfigManager();
    }

    public static SmallVideoChannelConfigManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /** Never null. */
    public String getCategory() {
        return category;
    }

    /** Never null. */
    public String getSource() {
        return source;
    }

    private void parseConfig() {
        JsonObject group = getJSONGroupByKey(smallVideoChannelKey);
        String fromId = getStrValueByKey(fromIdKey, group);
        String src = getStrValueByKey(sourceKey, group);
        category = TextUtils.isEmpty(fromId) ? defaultCategory : fromId;
        source = src == null ? "" : src;
    }

    @Override
    public void initDefaultValue() {
        category = defaultCategory;
        source = "";
    }

    @Override
    public void onDataLoad() {
        parseConfig();
    }

    @Override
    public void onDataRefresh(List<String> changedKeys) {
        if (changedKeys == null || changedKeys.contains(smallVideoChannelKey)) {
            parseConfig();
        }
    }
}
