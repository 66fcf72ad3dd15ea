package com.heytap.msp.syncload.base;

import java.util.List;

/**
 * One kit version: its name and version code, the range of host API versions it serves, the MD5 of
 * its APK and the digests of its native libraries.
 */
public class KitInfo {
    private String kitName;
    private int kitVersionCode;
    private int minApiHostVersion;
    private int maxApiHostVersion;
    private String kitMD5;
    private String kitFileName;
    private List<FileDigest> fileDigest;

    public String getKitName() {
        return kitName;
    }

    public void setKitName(String kitName) {
        this.kitName = kitName;
    }

    public int getKitVersionCode() {
        return kitVersionCode;
    }

    public void setKitVersionCode(int kitVersionCode) {
        this.kitVersionCode = kitVersionCode;
    }

    public int getMinApiHostVersion() {
        return minApiHostVersion;
    }

    public int getMaxApiHostVersion() {
        return maxApiHostVersion;
    }

    /** The name the kit's file is saved under. */
    public String getKitFileName() {
        return kitFileName;
    }

    public void setKitMD5(String kitMD5) {
        this.kitMD5 = kitMD5;
    }

    public void setFileDigest(List<FileDigest> fileDigest) {
        this.fileDigest = fileDigest;
    }

    @Override
    public String toString() {
        return "KitInfo{kitName='" + kitName + "', kitVersionCode=" + kitVersionCode
                + ", minApiHostVersion=" + minApiHostVersion + ", maxApiHostVersion=" + maxApiHostVersion
                + ", kitMD5='" + kitMD5 + "', fileDigest=" + fileDigest + '}';
    }
}
