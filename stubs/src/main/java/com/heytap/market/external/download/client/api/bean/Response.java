// Stand-in for the app store's external download SDK (com.heytap.market.external.download.*),
// which no registry serves. No store is reachable here: the helper gives no manager, so the
// caller's market downloader reports itself unsupported.
package com.heytap.market.external.download.client.api.bean;

public class Response<T> {
    private final int code;
    private final String msg;
    private final T data;

    public Response(int code, String msg, T data) {
        this.code = code;
        this.msg = msg;
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }

    @Override
    public String toString() {
        return "Response{code=" + code + ", msg=" + msg + "}";
    }
}
