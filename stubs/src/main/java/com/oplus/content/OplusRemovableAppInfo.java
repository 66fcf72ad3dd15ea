// Stand-in for the vendor OS's com.oplus.content.OplusRemovableAppInfo: a removable app's facts.
package com.oplus.content;

public class OplusRemovableAppInfo {
    private String packageName;
    private String versionName;
    private long versionCode;
    private long fileSize;

    public String getPackageName() {
        return packageName;
    }

    public String getVersionName() {
        return versionName;
    }

    public long getVersionCode() {
        return versionCode;
    }

    public long getFileSize() {
        return fileSize;
    }
}
