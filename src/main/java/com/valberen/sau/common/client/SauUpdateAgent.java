package com.valberen.sau.common.client;

/**
 * The connection to the system update service that the app and data resource update clients
 * work through: they are given one and pass each call on to it.
 */
public interface SauUpdateAgent {

    boolean isConnected();

    void unbindService();

    void sendAppCommand(String content, int mode);

    void sendAppCommandWithFlags(String command, int mode);

    void sendAppOnly(String content, int mode);

    long queryAppLong(String key);

    int queryAppInt(String key);

    String queryAppText(String key);

    boolean queryAppFlag(String key);

    String queryAppDescription(String key);

    boolean checkAppFlag(String key);

    boolean checkAppEnabled(String key);

    boolean checkAppVisible(String key);

    boolean checkAppExists(String key);

    void setAppListener(AppUsageStatsUtils listener);

    void addAppItem(String sourceId);

    void removeAppItem(String sourceId);

    void updateAppItem(String sourceId);

    void sendDataresCommand(String command, int mode);

    void sendDataresCommandWithFlags(String command, int mode);

    void sendDataresOnly(String content, int mode);

    void setDataresCallback(DeviceConnectListener callback);

    int queryDataresInt(String sourceId);

    long queryDataresLong(String key);

    int queryDataresCount(String key);

    void addDataresItem(String sourceId);

    void removeDataresItem(String sourceId);

    void updateDataresItem(String sourceId);
}
