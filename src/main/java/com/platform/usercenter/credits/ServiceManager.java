package com.platform.usercenter.credits;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * What the credits SDK knows about the app it serves: the business region, the package that
 * opened it, the serving app code and extra fields added to every request's basic info.
 */
public final class ServiceManager {

    private static final ServiceManager INSTANCE = new ServiceManager();

    private volatile String buzRegion = "CN";
    private volatile String fromPkgName = "";
    private volatile String servingAppCode = "3012";
    private final Map<String, String> extMap = new HashMap<>();

    private ServiceManager() {
    }

    public static ServiceManager getInstance() {
        return INSTANCE;
    }

    public String getBuzRegion() {
        return buzRegion;
    }

    public void setBuzRegion(String region) {
        if (region != null && region.length() > 0) {
            buzRegion = region;
        }
    }

    public String getFromPkgName() {
        return fromPkgName;
    }

    public void setFromPkgName(String pkgName) {
        fromPkgName = pkgName == null ? "" : pkgName;
    }

    public String getServingAppCode() {
        return servingAppCode;
    }

    public void setServingAppCode(String appCode) {
        if (appCode != null && appCode.length() > 0) {
            servingAppCode = appCode;
        }
    }

    public synchronized void putExt(String key, String value) {
        extMap.put(key, value);
    }

    /** A copy of the extra request fields. */
    public synchronized Map<String, String> getExtMap(Context context) {
        return new HashMap<>(extMap);
    }
}
