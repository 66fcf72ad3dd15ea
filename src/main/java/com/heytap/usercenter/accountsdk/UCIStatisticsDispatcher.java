package com.heytap.usercenter.accountsdk;

import java.util.Map;

/**
 * Receives the account SDK's statistics events, for the app to report them its own way.
 */
public interface UCIStatisticsDispatcher {

    void onStatistics(String systemId, String eventGroup, String eventId, Map<String, String> params);
}
