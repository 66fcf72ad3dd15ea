package com.heytap.config.business;

import com.heytap.config.GroupConfigManager;

import java.util.List;

/**
 * The server switch "quickCardInit": whether the quick card platform is set up, so that cards
 * may be shown; off until the server turns it on.
 */
public class QuickCardInitConfigManager extends GroupConfigManager {

    private static final String quickCardInitKey = "quickCardInit";

    private volatile boolean initialized = false;

    public static class InstanceHolder {
        public static final QuickCardInitConfigManager INSTANCE = new QuickCardInitConfigManager();
    }

    public static QuickCardInitConfigManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public boolean isInitialized() {
        return initialized;
    }

    @Override
    public void initDefaultValue() {
        initialized = false;
    }

    @Override
    public void onDataLoad() {
        initialized = getBooleanGroupByKey(quickCardInitKey, false);
    }

    @Override
    public void onDataRefresh(List<String> changedKeys) {
        if (changedKeys == null || changedKeys.contains(quickCardInitKey)) {
            onDataLoad();
        }
    }
}
