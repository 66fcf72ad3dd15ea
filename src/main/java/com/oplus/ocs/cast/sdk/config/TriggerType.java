/*
 * Integer codes for an NFC trigger (0) or a reminder (1).
 */
package com.oplus.ocs.cast.sdk.config;

public class TriggerType {
    public static final int NFC = 0;
    public static final int REMINDER = 1;
}
