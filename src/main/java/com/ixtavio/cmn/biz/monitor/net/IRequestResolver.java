package com.ixtavio.cmn.biz.monitor.net;

import android.content.Context;

import java.util.Map;

/**
 * 监测请求的执行者：发出一次监测请求（GET，不自动跟随跳转），返回服务端的应答。
 * 可通过 MonitorManager.setRequestHandler 替换为宿主自己的网络实现。
 */
public interface IRequestResolver {

    /**
     * 发出一次监测请求
     *
     * @param context 上下文
     * @param url     监测地址
     * @param headers 额外的请求头，可为null
     * @return 应答；请求没有发出或连接失败时返回null
     */
    Response request(Context context, String url, Map<String, String> headers);

    /**
     * 一次监测请求的应答
     */
    class Response {
        /** http状态码 */
        public final int code;
        /** 应答体，可为null */
        public final byte[] body;
        /** 3xx应答的跳转地址，其他情况为null */
        public final String location;

        public Response(int code, byte[] body, String location) {
            this.code = code;
            this.body = body;
            this.location = location;
        }

        public boolean isSuccess() {
            return code >= 200 && code < 300;
        }

        public boolean isRedirect() {
            return code >= 300 && code < 400 && location != null && location.length() > 0;
        }

        @Override
        public String toString() {
            return "Response{code=" + code + ", bodyLength=" + (body == null ? 0 : body.length) + ", location=" + location + "}";
        }
    }
}
