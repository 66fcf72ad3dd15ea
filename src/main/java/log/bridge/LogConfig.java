package log.bridge;

import usertrace.UserTraceApi;

/**
 * Configuration values for the log client.
 */

public class LogConfig {
    private UserTraceApi callback;
    private ImeiProvider writer;
    private String appId = "";
    private String region = "";
    private String sessionId = "";
    private String channel = "";
    private String brand = "";
    private int level = 1;
    private int flushInterval = 1;
    private int maxFileCount = 7;
    private DeviceIdProvider deviceIdProvider = new DeviceIdProvider() {
        @Override
        public final String getDuid() {
            return "";
        }

        @Override
        public final String getGuid() {
            return "";
        }

        @Override
        public final String getOuid() {
            return "";
        }
    };

    public interface DeviceIdProvider {
        String getDuid();

        String getGuid();

        String getOuid();
    }

    public interface ImeiProvider {
        String getImei();
    }

    public String getSessionId() {
        return this.sessionId;
    }

    public int getFlushInterval() {
        return this.flushInterval;
    }

    public int getMaxFileCount() {
        return this.maxFileCount;
    }

    public int getLevel() {
        return this.level;
    }

    public UserTraceApi getCallback() {
        return this.callback;
    }

    public ImeiProvider getWriter() {
        return this.writer;
    }

    public String getChannel() {
        return this.channel;
    }

    public DeviceIdProvider getDeviceIdProvider() {
        return this.deviceIdProvider;
    }

    public String getAppId() {
        return this.appId;
    }

    public String getBrand() {
        return this.brand;
    }

    public String getRegion() {
        return this.region;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setFlushInterval(int flushInterval) {
        this.flushInterval = flushInterval;
    }

    public void setMaxFileCount(int maxFileCount) {
        this.maxFileCount = maxFileCount;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setCallback(UserTraceApi userTraceApi) {
        this.callback = userTraceApi;
    }

    public void setWriter(ImeiProvider imeiProvider) {
        this.writer = imeiProvider;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setDeviceIdProvider(DeviceIdProvider deviceIdProvider) {
        this.deviceIdProvider = deviceIdProvider;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public void setRegion(String region) {
        this.region = region;
    }
}
