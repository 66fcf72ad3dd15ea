package com.heytap.usercenter.accountsdk;

import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Hands the account SDK's statistics events on to the dispatchers the app registers.
 */
public class UCDispatcherManager {

    private static final UCDispatcherManager INSTANCE = new UCDispatcherManager();

    private final CopyOnWriteArrayList<UCIStatisticsDispatcher> statisticsDispatchers = new CopyOnWriteArrayList<>();

    public static UCDispatcherManager getInstance() {
        return INSTANCE;
    }

    /**
     * Registers a statistics dispatcher; {@code key} names the SDK module it is for, null for all
     * of them.
     */
    public void register(String key, UCIStatisticsDispatcher dispatcher) {
        if (dispatcher != null) {
            statisticsDispatchers.add(dispatcher);
        }
    }

    /** Tells every registered dispatcher about one statistics event. */
    public void onStatistics(String systemId, String eventGroup, String eventId, Map<String, String> params) {
        for (UCIStatisticsDispatcher dispatcher : statisticsDispatchers) {
            dispatcher.onStatistics(systemId, eventGroup, eventId, params);
        }
    }
}
