package com.ixtavio.cmn.an.net;

import java.util.List;
import java.util.Map;

/**
 * The answer to a NetRequest: status code and message, headers and the whole body.
 */
public class NetResponse {
    public final int code;
    public final String errMsg;
    public final Map<String, List<String>> headers;
    public final byte[] data;

    public NetResponse(int code, String errMsg, Map<String, List<String>> headers, byte[] data) {
        this.code = code;
        this.errMsg = errMsg;
        this.headers = headers;
        this.data = data;
    }
}
