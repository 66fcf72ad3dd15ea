package com.valberen.sau.common.client;

/**
 * The callback that SauDataresUpdateClient hands to the update agent for data resource updates
 * (the clients call none of its methods).
 */
public interface DeviceConnectListener {
}
