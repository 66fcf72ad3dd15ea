package log.bridge;

import android.content.Context;

import java.util.Map;

import usertrace.DeviceConnectListener;
import usertrace.UserTraceApi;

/**
 * Public-facing API for log consumers.
 */

public interface LogClient {

    void logVerbose(String tag, String msg, boolean isRecord);

    void logDebug(String tag, String msg, boolean isRecord);

    void logInfo(String tag, String msg, boolean isRecord);

    void d(String tag, String msg);

    void d(String tag, String msg, boolean isRecord);

    void e(String tag, String msg);

    void e(String tag, String msg, boolean isRecord);

    void exit();

    void reportEvent(String event, Map<String, String> params, long startTime, long endTime, boolean isRecord, String extra);

    @Deprecated
    void setProcessName(String processName);

    @Deprecated
    void setDebugEnabled(boolean enabled);

    void i(String tag, String msg);

    void setListener(UserTraceApi userTraceApi);

    void init(Context context);

    @Deprecated
    void setTag(String tag);

    void setConfigProvider(DeviceConnectListener.ConfigProvider configProvider);

    void reportTiming(String name, String detail, long startTime, long endTime, boolean isRecord);

    void setConfig(LogConfig logConfig);

    void setDebug(boolean debug);

    void logWithParams(String name, Map<String, String> params);

    void v(String tag, String msg);

    void w(String tag, String msg);
}
