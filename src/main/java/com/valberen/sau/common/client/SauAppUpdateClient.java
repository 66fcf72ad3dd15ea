/*
 * Wraps one SauUpdateAgent and forwards app-side update commands, queries, item changes and
 * listener setup to its app-specific methods. Most methods pass their argument straight through
 * and return the agent's result unchanged. Only sendCommand checks isConnected first; the others
 * call the agent whatever its connection state.
 */
package com.valberen.sau.common.client;

public class SauAppUpdateClient {

    private static final String TAG = "SauAppUpdateAgent";
    private SauUpdateAgent agent;

    public SauAppUpdateClient(SauUpdateAgent agent) {
        this.agent = agent;
    }

    /**
     * The command is silently dropped when the agent reports no connection, and the boolean is
     * sent to the agent as the int 1 or 0.
     */
    public void sendCommand(String content, boolean useFallback) {
        if (isConnected()) {
            this.agent.sendAppCommand(content, useFallback ? 1 : 0);
        }
    }

    public void sendSimple(String content) {
        sendCommand(content, false);
    }

    public void sendWithDefaults(String content) {
        sendWithFlags(content, false, false, false, false);
    }

    /**
     * Unlike sendCommand, this path does not check isConnected before calling the agent.
     */
    public void sendWithFlags(String command, boolean byNetwork, boolean byManual, boolean bySettings, boolean background) {
        // Each flag sets one bit in the mode: byNetwork is bit 30, byManual bit 29, bySettings bit
        // 28 and background bit 27. For example, byNetwork and background together give 1073741824
        // | 134217728 = 1207959552, and all false gives 0.
        int mode = (byNetwork ? 1073741824 : 0)
            | (byManual ? 536870912 : 0)
            | (bySettings ? 268435456 : 0)
            | (background ? 134217728 : 0);
        agent.sendAppCommandWithFlags(command, mode);
    }

    public void sendOnly(String content) {
        // Always sends 0 as the second argument, with no connection check.
        this.agent.sendAppOnly(content, 0);
    }

    public long queryLong(String key) {
        return agent.queryAppLong(key);
    }

    public int queryInt(String key) {
        return agent.queryAppInt(key);
    }

    public String queryText(String key) {
        return this.agent.queryAppText(key);
    }

    public boolean queryFlag(String key) {
        return this.agent.queryAppFlag(key);
    }

    public String queryDescription(String key) {
        return this.agent.queryAppDescription(key);
    }

    public boolean checkFlag(String key) {
        return this.agent.checkAppFlag(key);
    }

    public boolean checkEnabled(String key) {
        return this.agent.checkAppEnabled(key);
    }

    public boolean checkVisible(String key) {
        return this.agent.checkAppVisible(key);
    }

    public boolean checkExists(String key) {
        return this.agent.checkAppExists(key);
    }

    public boolean isConnected() {
        return this.agent.isConnected();
    }

    public void registerListener(AppUsageStatsUtils listener) {
        this.agent.setAppListener(listener);
    }

    public void clearListener() {
        // Passing null to the agent's setter is how the registered listener is removed.
        this.agent.setAppListener(null);
    }

    public void addItem(String sourceId) {
        this.agent.addAppItem(sourceId);
    }

    public void removeItem(String sourceId) {
        this.agent.removeAppItem(sourceId);
    }

    public void updateItem(String sourceId) {
        this.agent.updateAppItem(sourceId);
    }

    public void unbindService() {
        this.agent.unbindService();
    }
}
