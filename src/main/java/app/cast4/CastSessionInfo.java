package app.cast4;

/** A cast receiver device found or connected by the cast service: its name, id, address, connection and session state. */
public class CastSessionInfo {
    private String deviceName;
    private String deviceUuid;
    private String appName;
    private String ipAddress;
    private int port;
    private boolean connected;
    private boolean encrypted;
    private String protocol;
    private String mediaUrl;
    private int sessionType;
    private int sessionState;

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getDeviceUuid() {
        return deviceUuid;
    }

    public void setDeviceUuid(String deviceUuid) {
        this.deviceUuid = deviceUuid;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getIpAddress() {
        return ipAddress;
    }

    public void setIpAddress(String ipAddress) {
        this.ipAddress = ipAddress;
    }

    public int getPort() {
        return port;
    }

    public void setPort(int port) {
        this.port = port;
    }

    public boolean isConnected() {
        return connected;
    }

    public void setConnected(boolean connected) {
        this.connected = connected;
    }

    public boolean isEncrypted() {
        return encrypted;
    }

    public void setEncrypted(boolean encrypted) {
        this.encrypted = encrypted;
    }

    public String getProtocol() {
        return protocol;
    }

    public void setProtocol(String protocol) {
        this.protocol = protocol;
    }

    public String getMediaUrl() {
        return mediaUrl;
    }

    public void setMediaUrl(String mediaUrl) {
        this.mediaUrl = mediaUrl;
    }

    public int getSessionType() {
        return sessionType;
    }

    public void setSessionType(int sessionType) {
        this.sessionType = sessionType;
    }

    public int getSessionState() {
        return sessionState;
    }

    public void setSessionState(int sessionState) {
        this.sessionState = sessionState;
    }

    @Override
    public String toString() {
        return "CastSessionInfo{deviceName=" + deviceName + ", deviceUuid=" + deviceUuid + ", appName=" + appName + ", ipAddress=" + ipAddress + ", port=" + port + ", connected=" + connected + ", encrypted=" + encrypted + ", protocol=" + protocol + ", mediaUrl=" + mediaUrl + ", sessionType=" + sessionType + ", sessionState=" + sessionState + "}";
    }
}
