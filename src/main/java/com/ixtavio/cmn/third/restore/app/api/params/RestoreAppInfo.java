package com.ixtavio.cmn.third.restore.app.api.params;

/**
 * A removed app that the system can restore.
 */
public class RestoreAppInfo {
    public String pkgName;
    public String versionName;
    public long versionCode;
    public long fileSize;

    @Override
    public String toString() {
        return "RestoreAppInfo{pkgName='" + pkgName + "', versionName='" + versionName
                + "', versionCode=" + versionCode + ", fileSize=" + fileSize + '}';
    }
}
