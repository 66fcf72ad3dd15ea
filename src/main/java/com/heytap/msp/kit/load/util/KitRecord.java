package com.heytap.msp.kit.load.util;

/**
 * Three values handed back together. Callers read the fields by these names whatever they hold:
 * (kit name, version code, refresh time) for an installed kit, (code, message, kit) for a load result.
 */
public class KitRecord<A, B, C> {
    public final A kitName;
    public final B versionCode;
    public final C refreshTimestamp;

    public KitRecord(A kitName, B versionCode, C refreshTimestamp) {
        this.kitName = kitName;
        this.versionCode = versionCode;
        this.refreshTimestamp = refreshTimestamp;
    }

    @Override
    public String toString() {
        return "KitRecord{" + kitName + ", " + versionCode + ", " + refreshTimestamp + '}';
    }
}
