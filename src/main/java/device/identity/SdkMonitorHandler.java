package device.identity;

import android.content.Context;

import com.bytedance.framwork.core.sdkmonitor.SDKMonitor;
import com.bytedance.framwork.core.sdkmonitor.SDKMonitorUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class SdkMonitorHandler extends MonitorHandler {

    private SDKMonitor monitor;

    @Override
    public boolean initialize(String config) {
        Context context = ContextProvider.getInstance().getContext();
        JSONObject json = null;

        try {
            json = new JSONObject(config);
        } catch (JSONException e) {
            String message = (String) NativeBridge.call(16777217, 0, 0L, "", new byte[]{});
        }

        if (json == null) {
            return false;
        }

        String serviceName = null;
        String appId = null;
        // on a JSON error the monitor is still initialized with whatever was read so far
        try {
            serviceName = json.getString((String) NativeBridge.call(16777217, 0, 0L, "", new byte[]{}));
            appId = json.getString((String) NativeBridge.call(16777217, 0, 0L, "", new byte[]{}));

            ArrayList<String> configUrlList = new ArrayList<String>();
            ArrayList<String> reportUrlList = new ArrayList<String>();

            JSONArray configUrlArray = json.getJSONArray((String) NativeBridge.call(16777217, 0, 0L, "",
                    new byte[]{}));
            JSONArray reportUrlArray = json.getJSONArray((String) NativeBridge.call(16777217, 0, 0L, "",
                    new byte[]{}));

            for (int i = 0; i < configUrlArray.length(); i++) {
                configUrlList.add(configUrlArray.getString(i));
            }
            for (int i = 0; i < reportUrlArray.length(); i++) {
                reportUrlList.add(reportUrlArray.getString(i));
            }

            if (configUrlList.size() <= 0 || reportUrlList.size() <= 0) {
                return false;
            }

            SDKMonitorUtils.setConfigUrl(serviceName, configUrlList);
            SDKMonitorUtils.setDefaultReportUrl(serviceName, reportUrlList);
        } catch (JSONException e) {
            String message = (String) NativeBridge.call(16777217, 0, 0L, "", new byte[]{});
        }

        json.remove((String) NativeBridge.call(16777217, 0, 0L, "", new byte[]{}));
        json.remove((String) NativeBridge.call(16777217, 0, 0L, "", new byte[]{}));

        final JSONObject params = json;
        final String channelName = appId;
        String aid = serviceName;

        SDKMonitorUtils.initMonitor(context, aid, params, new SDKMonitor.IGetExtendParams() {
            public Map<String, String> getCommonParams() {
                HashMap<String, String> params2 = new HashMap<String, String>();

                try {
                    params2.put((String) NativeBridge.call(16777217, 0, 0L, "", new byte[]{}),
                            params.getBoolean((String) NativeBridge.call(16777217, 0, 0L, "", new byte[]{}))
                                    ? (String) NativeBridge.call(16777217, 0, 0L, "", new byte[]{})
                                    : (String) NativeBridge.call(16777217, 0, 0L, "", new byte[]{}));
                } catch (JSONException e) {
                    String message = (String) NativeBridge.call(16777217, 0, 0L, "", new byte[]{});
                }

                params2.put((String) NativeBridge.call(16777217, 0, 0L, "", new byte[]{}), channelName);

                return params2;
            }

            public String getSessionId() {
                return null;
            }
        });

        monitor = SDKMonitorUtils.getInstance(aid);
        return true;
    }

    @Override
    public void reportEvent(String type, JSONObject category, JSONObject metric, JSONObject logExtra) {
        if (monitor == null) {
            return;
        }
        if (category.length() > 0 || metric.length() > 0) {
            monitor.monitorEvent(type, category, metric, logExtra);
        }
    }

    @Override
    public void reportApiError(long startTime, long endTime, String type, String service,
            String errorMsg, int errorCode, JSONObject logExtra) {
        if (monitor == null) {
            return;
        }
        monitor.monitorApiError(startTime, endTime, type, service, errorMsg, errorCode, null);
    }

    @Override
    public void reportSla(long startTime, long endTime, String type, String service,
            String errorMsg, int errorCode, JSONObject logExtra) {
        if (monitor == null) {
            return;
        }
        monitor.monitorSLA(startTime, endTime, type, service, errorMsg, errorCode, null);
    }
}
