/*
 * Forwards H5 statistic events to AcDispatcherManager with the fixed code "3012"; the show flag is
 * not passed on.
 */
package com.pribemex;

import androidx.annotation.Nullable;

import com.platform.sdk.center.deprecated.AcDispatcherManager;

import java.util.Map;

import jsapi.StatisticInterceptor;

public class StatisticReporter extends StatisticInterceptor {
    @Override
    public void onStatistic(String eventId, String key, @Nullable Map<String, String> mapValue, boolean show) {
        AcDispatcherManager.getInstance().onStatistics("3012", eventId, key, mapValue);
    }
}
