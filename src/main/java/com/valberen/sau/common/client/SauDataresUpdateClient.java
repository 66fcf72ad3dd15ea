/*
 * Wraps one SauUpdateAgent and forwards data-resource update commands, queries, item changes and
 * callback setup to its Dares-specific methods. Each method delegates directly to the agent
 * without checking isConnected, so calls reach the agent even when it is disconnected.
 */
package com.valberen.sau.common.client;

public class SauDataresUpdateClient {

    private static final String TAG = "SauDataresUpdateAgent";
    private SauUpdateAgent agent;

    public SauDataresUpdateClient(SauUpdateAgent agent) {
        this.agent = agent;
    }

    public void sendCommand(String content) {
        sendWithFlag(content, false);
    }

    /**
     * The boolean reaches the agent as the int 1 or 0.
     */
    public void sendWithFlag(String command, boolean useFallback) {
        this.agent.sendDataresCommand(command, useFallback ? 1 : 0);
    }

    public void sendWithDefaults(String content) {
        sendWithFlags(content, false, false, false, false);
    }

    public void sendWithFlags(String command, boolean b, boolean b2, boolean b3, boolean b4) {
        // Bit 31 is set in every case, because the first term is Integer.MIN_VALUE when b is false
        // and -1073741824 (bits 31 and 30) when b is true. b2, b3 and b4 add bits 29, 28 and 27.
        // For example, only b4 gives -2147483648 + 134217728 = -2013265920.
        int mode = (b ? -1073741824 : Integer.MIN_VALUE)
            | (b2 ? 536870912 : 0)
            | (b3 ? 268435456 : 0)
            | (b4 ? 134217728 : 0);
        agent.sendDataresCommandWithFlags(command, mode);
    }

    public void sendOnly(String content) {
        this.agent.sendDataresOnly(content, 0);
    }

    public boolean isConnected() {
        return this.agent.isConnected();
    }

    public void registerCallback(DeviceConnectListener callback) {
        this.agent.setDataresCallback(callback);
    }

    public void clearCallback() {
        // Passing null to the agent's setter is how the registered callback is removed.
        this.agent.setDataresCallback(null);
    }

    public int queryInt(String sourceId) {
        return agent.queryDataresInt(sourceId);
    }

    public long queryLong(String key) {
        return agent.queryDataresLong(key);
    }

    public int queryCount(String key) {
        return agent.queryDataresCount(key);
    }

    public void addItem(String sourceId) {
        this.agent.addDataresItem(sourceId);
    }

    public void removeItem(String sourceId) {
        this.agent.removeDataresItem(sourceId);
    }

    public void updateItem(String sourceId) {
        this.agent.updateDataresItem(sourceId);
    }

    public void unbindService() {
        this.agent.unbindService();
    }
}
