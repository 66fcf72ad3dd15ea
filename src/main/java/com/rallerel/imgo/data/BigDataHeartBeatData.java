package com.rallerel.imgo.data;

import com.rallerel.imgo.net.RequestParams;

/**
 * One heartbeat of the big-data play report (BigDataHeartReporter): the channel and device it
 * comes from, under the vod heartbeat act; live playback sets its own act and bid.
 */
public class BigDataHeartBeatData extends CommonData {
    private String act = "hb";
    private final String ch;
    private final String did;

    public BigDataHeartBeatData(String ch, String did) {
        this.ch = ch;
        this.did = did;
    }

    public void setAct(String act) {
        this.act = act;
    }

    /** The common fields with this beat's act, channel and device; the caller adds the rest. */
    public RequestParams getRequestParams() {
        RequestParams params = createBaseRequestParams();
        params.put("act", act);
        params.put("ch", ch);
        params.put("did", did);
        return params;
    }
}
