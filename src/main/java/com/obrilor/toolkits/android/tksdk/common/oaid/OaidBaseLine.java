package com.obrilor.toolkits.android.tksdk.common.oaid;

/**
 * A maker-specific reader of the device's OAID: set up once, tells whether the maker's service
 * is recent enough, then reads the id.
 */
public interface OaidBaseLine {

    void initialize();

    boolean isVersionValid();

    String getOaid();
}
