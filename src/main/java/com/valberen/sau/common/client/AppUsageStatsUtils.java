package com.valberen.sau.common.client;

/**
 * The listener that SauAppUpdateClient hands to the update agent for app updates (the clients
 * call none of its methods).
 */
public interface AppUsageStatsUtils {
}
