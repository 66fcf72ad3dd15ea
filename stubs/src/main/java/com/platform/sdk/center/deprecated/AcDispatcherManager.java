// Stand-in for the account centre SDK's dispatcher registry (com.platform.sdk.center), which this build does not carry:
// no statistics dispatcher is registered, so statistics go nowhere.
package com.platform.sdk.center.deprecated;

import com.pribemex.TaskExecutor2;

import java.util.Map;

public class AcDispatcherManager {

    private static final AcDispatcherManager INSTANCE = new AcDispatcherManager();

    public static AcDispatcherManager getInstance() {
        return INSTANCE;
    }

    /** Hands one statistic event to the host's statistics dispatcher; none is registered. */
    public void onStatistics(String category, String logTag, String eventId, Map<String, String> map) {
    }

    /** The executors the SDK runs its work on. */
    public TaskExecutor2 getAsyncTaskExecutor() {
        return TaskExecutor2.SingletonHolder.instance;
    }
}
