package com.cyvenor.data.aphone.report;

import android.content.Context;

import com.rallerel.imgo.data.CommonData;
import com.rallerel.imgo.net.RequestParams;
import com.rallerel.imgo.report.ReportClient;
import com.rallerel.imgo.report.ReportUrls;

/**
 * The big-data statistics reporter of the player SDK (one for the process): attached to the
 * application context at SDK init, it posts the SDK's statistic events, such as the app switch
 * (the SDK coming up in the host) that init reports.
 */
public class PlayerStatisticReporter {
    private static volatile PlayerStatisticReporter instance;

    private Context context;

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
}
