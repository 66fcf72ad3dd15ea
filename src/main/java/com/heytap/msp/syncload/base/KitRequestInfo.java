package com.heytap.msp.syncload.base;

/**
 * What a kit sync asks for: the kit name, a fixed version code (negative for none) and the host's
 * API version (negative for any).
 */
public class KitRequestInfo {
    private String kitName;
    private int kitVersionCode = -1;
    private int apiHostVersion = -1;

    public void setKitName(String kitName) {
        this.kitName = kitName;
    }

    public void setKitVersionCode(int kitVersionCode) {
        this.kitVersionCode = kitVersionCode;
    }

    public void setApiHostVersion(int apiHostVersion) {
        this.apiHostVersion = apiHostVersion;
    }

    public String getKitName() {
        return kitName;
    }

    public int getKitVersionCode() {
        return kitVersionCode;
    }

    public int getApiHostVersion() {
        return apiHostVersion;
    }

    @Override
    public String toString() {
        return "KitRequestInfo{kitName='" + kitName + "', kitVersionCode=" + kitVersionCode
                + ", apiHostVersion=" + apiHostVersion + '}';
    }
}
