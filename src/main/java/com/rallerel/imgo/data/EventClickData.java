package com.rallerel.imgo.data;

import com.rallerel.imgo.net.RequestParams;

/**
 * One click event of the SDK's event report (EventReporter): its own uuid, the event act, the
 * click type, the url-encoded extra arguments and the tracking url, and the content provider id.
 */
public class EventClickData extends CommonData {
    private final String cid;
    private final String act;
    private final String type;
    private final String ext;
    private final String trackingUrl;
    private String cpid;

    public EventClickData(String cid, String act, String type, String ext, String trackingUrl) {
        this.cid = cid;
        this.act = act;
        this.type = type;
        this.ext = ext;
        this.trackingUrl = trackingUrl;
    }

    public void setCpid(String cpid) {
        this.cpid = cpid;
    }

    public RequestParams getRequestParams() {
        RequestParams params = createBaseRequestParams();
        params.put("cid", cid);
        params.put("act", act);
        params.put("type", type);
        params.put("ext", ext);
        params.put("cpid", cpid);
        params.put("turl", trackingUrl);
        return params;
    }
}
