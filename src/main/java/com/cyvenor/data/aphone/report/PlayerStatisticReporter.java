package com.cyvenor.data.aphone.report;

import android.content.Context;

import com.cyvenor.data.aphone.core.constants.EventContants;
import com.cyvenor.data.aphone.report.callback.ReportCallback;
import com.rallerel.imgo.data.CommonData;
import com.rallerel.imgo.net.RequestParams;
import com.rallerel.imgo.report.ReportClient;
import com.rallerel.imgo.report.ReportUrls;

import org.json.JSONObject;

import java.util.Map;

/**
 * The big-data statistics reporter of the player SDK (one for the process): attached to the
 * application context at SDK init, it posts the SDK's statistic events, such as the app switch
 * (the SDK coming up in the host) that init reports.
 */
public class PlayerStatisticReporter {
    private static volatile PlayerStatisticReporter instance;

    private Context context;

    private volatile boolean enabled = true;

    public static PlayerStatisticReporter getInstance() {
        if (instance == null) {
            synchronized (PlayerStatisticReporter.class) {
                if (instance == null) {
                    instance = new PlayerStatisticReporter();
                }
            }
        }
        return instance;
    }

    /** Keeps the application context of the given one. */
    public void attach(Context context) {
        if (context != null) {
            this.context = context.getApplicationContext();
        }
    }

    /**
     * Sets the reporter's enabled flag and returns the reporter, for the send that the caller
     * chains to it (the web view reporters clear it before sending their page events).
     */
    public PlayerStatisticReporter setEnabled(boolean enabled) {
        this.enabled = enabled;
        return this;
    }

    /**
     * Reports that the SDK came up in the host app: its platform, the play session, the channel,
     * the host's location message and the switch state.
     */
    public void reportAppSwitch(String platformId, String sessionId, String channelId, String page, String refer,
                                String gps, String state) {
        RequestParams params = new CommonData().createBaseRequestParams();
        params.put("act", "appswitch");
        params.put("pf", platformId);
        params.put("suuid", sessionId);
        params.put("cid", channelId);
        params.put("cpn", page);
        params.put("ref", refer);
        params.put("gps", gps);
        params.put("state", state);
        ReportClient.getInstance().postParams(ReportUrls.getDispatcherUrlM(), params);
    }

    public void sendEvent(EventContants.EventType type, Map<String, String> params, ReportCallback callback) {
        sendEvent(type.getEventId(), params, callback);
    }

    /** Posts one statistic event: the common parameters, act (the event id) and the event's own. */
    public void sendEvent(String eventId, Map<String, String> params, ReportCallback callback) {
        try {
            JSONObject body = new JSONObject(new CommonData().createBaseRequestParams().getParamsMap());
            body.put("act", eventId);
            if (params != null) {
                for (Map.Entry<String, String> entry : params.entrySet()) {
                    body.put(entry.getKey(), entry.getValue());
                }
            }
            report(body.toString(), callback);
        } catch (Exception e) {
            if (callback != null) {
                callback.onFailure(-1, -1, e.getMessage());
            }
        }
    }

    /** Posts a report body that is already JSON (such as a web page's big-data event). */
    public void report(String data, ReportCallback callback) {
        ReportClient.getInstance().postJson(ReportUrls.getDispatcherUrlM(), data, callback == null ? null
                : new com.rallerel.imgo.report.ReportCallback() {
                    @Override
                    public void onResponse(String result) {
                        callback.onSuccess(result);
                    }

                    @Override
                    public void onFailure(int errorCode, int runtimeCode, String errorText, Throwable throwable) {
                        callback.onFailure(errorCode, runtimeCode, errorText);
                    }
                });
    }
}
