package device.identity;

import org.json.JSONObject;

public abstract class MonitorHandler extends ServiceRouter.Handler {

    private static MonitorHandler instance = null;

    public static synchronized MonitorHandler getInstance() {
        return instance;
    }

    public static synchronized void setInstance(MonitorHandler handler) {
        instance = handler;
    }

    // 131073 initializes the monitor from a JSON config, 131074 reports an event
    @Override
    public Object dispatch(int methodId, int p1, long p2, String p3, Object p4) throws Throwable {
        if (methodId == 131073) {
            String config = p3;
            if (config != null && initialize(config)) {
                return (String) NativeBridge.call(16777217, 0, 0L, "", new byte[]{9, 26});
            }
            return null;
        }
        if (methodId == 131074) {
            String eventName = p3;
            String[] params = (String[]) p4;
            if (eventName != null && params != null && params.length != 0) {
                reportEvent(eventName, new JSONObject(params[0]),
                        new JSONObject(params[1]), new JSONObject(params[2]));
            }
        }

        return null;
    }

    public abstract boolean initialize(String config);

    public abstract void reportEvent(String eventName, JSONObject category,
            JSONObject metric, JSONObject logExtra);

    public abstract void reportApiError(long startTime, long endTime, String type,
            String service, String errorMsg, int errorCode, JSONObject logExtra);

    public abstract void reportSla(long startTime, long endTime, String type,
            String service, String errorMsg, int errorCode, JSONObject logExtra);

    public static class Timer {
        private long startTs;
        private long depTime;
        private String type;
        private String service;

        public void start(String type) {
            this.type = type;
            this.service = null;
            this.startTs = System.currentTimeMillis();
        }

        public void finish(String errorMsg, int errorCode) {
            MonitorHandler handler = MonitorHandler.getInstance();
            if (handler == null) {
                return;
            }

            long now = System.currentTimeMillis();
            depTime = now - startTs;
            handler.reportApiError(depTime, startTs, type, service, errorMsg, errorCode, null);
        }

        public void finishSla(String errorMsg, int errorCode) {
            MonitorHandler handler = MonitorHandler.getInstance();
            if (handler == null) {
                return;
            }

            long now = System.currentTimeMillis();
            depTime = now - startTs;
            handler.reportSla(depTime, startTs, type, service, errorMsg, errorCode, null);
        }
    }
}
