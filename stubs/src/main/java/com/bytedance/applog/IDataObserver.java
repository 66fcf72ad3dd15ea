/*
 * Stand-in for the ByteDance AppLog SDK's id/config observer (com.bytedance.applog.IDataObserver),
 * which no registry serves: the callbacks AppLog gives its observers.
 */
package com.bytedance.applog;

import org.json.JSONObject;

public interface IDataObserver {
    void onIdLoaded(String did, String iid, String ssid);

    void onRemoteIdGet(boolean profileExist, String did, String iid, String ssid, String clientUdid, String openUdid, String versionCode);

    void onRemoteConfigGet(boolean localChanged, JSONObject remoteConfig);

    void onAbVidsChange(String vids, String extVids);

    void onRemoteAbConfigGet(boolean localChanged, JSONObject abConfig);
}
