/*
 * Defines the HTTP client contract for downloads: connect to a URL, then read the code, headers,
 * length and body stream of the last response, and close it.
 */
package com.ixtavio.cmn.func.dl.base.http;

import android.content.Context;

import java.io.InputStream;

public interface HttpClient {

    /**
     * Returns the response body stream; the shown implementations also keep the response so that
     * the getters below read it.
     */
    InputStream connect(Context context, String url, RequestHeaders headers);

    /**
     * 添加Header
     */
    void setHeader(String name, String value);

    /**
     * 描述请求错误信息
     */
    String getErrorMessage();

    /**
     * 获取响应输入流
     */
    InputStream getInputStream();

    /**
     * 获取当前HTTP响应代码
     */
    int getResponseCode();

    /**
     * 获取请求数据总的长度
     */
    long getContentLength();

    /**
     * 获取请求Response header
     */
    String getHeader(String name);

    /**
     * 关闭请求
     */
    void close();

    /**
     * Lets DelegatingHttpClient build its base client without depending on one implementation.
     */
    interface HttpClientFactory {
        /**
         * 创建HttpClient
         */
        HttpClient create();
    }
}
