/*
 * Stand-in for the mobad ad SDK's device information (com.ixtavio.mobad.service.provider), which the tree does not hold. Ad servers are not
 * reached: the SDK is allowed no data, location, phone state or network, and has no identifier.
 */
package com.ixtavio.mobad.service.provider;

public final class DeviceInfoHolder {
    private static final DeviceInfoHolder INSTANCE = new DeviceInfoHolder();

    private DeviceInfoHolder() {
    }

    public static DeviceInfoHolder getInstance() {
        return INSTANCE;
    }

    public boolean isDataAllowed() {
        return false;
    }

    public boolean isLocationAllowed() {
        return false;
    }

    public boolean isPhoneStateAllowed() {
        return false;
    }

    public boolean isNetworkAllowed() {
        return false;
    }

    public String getIdentifier() {
        return "";
    }
}
