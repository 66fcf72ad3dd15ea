package com.android.dlna.service.sdk;

/**
 * Numeric codes used by the service SDK.
 *
 */
public class ServiceCodes {
    /**
     * Only the numeric value is defined here; callers compare against it.
     */
    public static final int CODE_1001 = 1001;
    
    public static final int CODE_1002 = 1002;

}
