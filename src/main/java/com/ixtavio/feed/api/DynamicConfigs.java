package com.ixtavio.feed.api;

/**
 * Switches the host may flip at any time after init.
 */
public interface DynamicConfigs {
    /** Turns the SDK's buried-point logs on or off. */
    void setLogBuriedPointSwitch(boolean enabled);

    /** Tourist mode: no device identifiers or location are sent with ad requests. */
    void setTouristModeSwitch(boolean enabled);
}
