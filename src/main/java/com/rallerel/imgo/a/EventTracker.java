package com.rallerel.imgo.a;

import android.content.Context;

import com.rallerel.imgo.data.CommonData;
import com.rallerel.imgo.data.ErrorData;
import com.rallerel.imgo.net.RequestParams;
import com.rallerel.imgo.report.ReportUrls;

/**
 * The player's event statistics: page, ad, show and download events, load durations and the
 * time cost of a play's start, each with the network type set last. Each create returns a new
 * tracker.
 */
public class EventTracker extends ReportBase {
    private int networkType;

    private EventTracker(Context context) {
        super(context);
    }

    public static EventTracker create(Context context) {
        return new EventTracker(context);
    }

    @Override
    public String getEndpoint() {
        return ReportUrls.getDispatcherUrlX();
    }

    public void setNetworkType(int networkType) {
        this.networkType = networkType;
    }

    public void reportEvent(String page, String dcn, String extra, ErrorData errorData, String partype,
                            String domaintype, String p3, String pos, int ap, String cpn, String rpn) {
        RequestParams params = baseParams("event", page, dcn, errorData);
        params.put("extra", extra);
        params.put("partype", partype);
        params.put("domaintype", domaintype);
        params.put("p3", p3);
        params.put("pos", pos);
        params.put("ap", ap);
        params.put("cpn", cpn);
        params.put("rpn", rpn);
        send(params);
    }

    public void reportErrorData(String page, String dcn, ErrorData errorData, String pos) {
        RequestParams params = baseParams("error", page, dcn, errorData);
        params.put("pos", pos);
        send(params);
    }

    public void reportDuration(long duration, String dcn, ErrorData errorData) {
        RequestParams params = baseParams("duration", "", dcn, errorData);
        params.put("duration", duration);
        send(params);
    }

    public void reportDurationDetail(long duration, String dcn, ErrorData errorData, String pos) {
        RequestParams params = baseParams("duration", "", dcn, errorData);
        params.put("duration", duration);
        params.put("pos", pos);
        send(params);
    }

    public void reportTimeCost(String page, String bitrate, long requestTime, long routeTime, long parseTime,
                               long bufferTime, String dcn, String name, String sourceTag, String videoId,
                               String programId, int acp) {
        RequestParams params = baseParams("timecost", page, dcn, null);
        params.put("bitrate", bitrate);
        params.put("reqt", requestTime);
        params.put("routet", routeTime);
        params.put("parset", parseTime);
        params.put("buft", bufferTime);
        params.put("name", name);
        params.put("source", sourceTag);
        params.put("vid", videoId);
        params.put("pid", programId);
        params.put("acp", acp);
        send(params);
    }

    private RequestParams baseParams(String act, String page, String dcn, ErrorData errorData) {
        RequestParams params = new CommonData().createBaseRequestParams();
        params.put("act", act);
        params.put("page", page);
        params.put("dcn", dcn);
        params.put("net", networkType);
        if (errorData != null) {
            params.put("errcode", errorData.getCode());
            params.put("errmsg", errorData.getMsg());
            params.put("errurl", errorData.getUrl());
            params.put("errparam", errorData.getParam());
        }
        return params;
    }

    private void send(RequestParams params) {
        reportClient.postParams(getEndpoint(), params);
    }
}
