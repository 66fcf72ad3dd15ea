package com.rallerel.imgo.data;

import android.content.Context;

import com.rallerel.imgo.net.RequestParams;
import com.rallerel.imgo.util.NetworkUtil2;

/**
 * One buffering record of the big-data play report (BufferReporter): channel, device and the
 * screen mode (pt: 0 portrait, 3 landscape) it happened in.
 */
public class BigDataBufferData extends CommonData {
    private final String act = "buffer";
    private final String ch;
    private final String did;
    private final int pt;

    public BigDataBufferData(String ch, String did, int pt) {
        this.ch = ch;
        this.did = did;
        this.pt = pt;
    }

    /** The common fields with this record's own and the network type at sending time (the context is not read). */
    public RequestParams getRequestParams(Context context) {
        RequestParams params = createBaseRequestParams();
        params.put("act", act);
        params.put("ch", ch);
        params.put("did", did);
        params.put("pt", pt);
        params.put("net", NetworkUtil2.getNetworkTypeCode());
        return params;
    }
}
