package com.android.dlna.service.sdk;

/**
 * Protocol name for local service to communicate with remote devices.
 *
 */
public class ProtocolNames {
    /**
     * This protocol is used for LeLink.
     */
    public static final String LELINK_PROTOCOL = "lelink";
    
    /**
     * This protocol is used for Cling.
     */
    public static final String CLING_PROTOCOL = "cling";
}
