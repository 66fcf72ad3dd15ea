package com.ixtavio.acei.api.net;

/**
 * One step of the request chain. An interceptor may change the url or request and must call
 * {@link Chain#proceed} once to run the rest of the chain.
 */
public interface Interceptor {
    NetResponse intercept(Chain chain);

    interface Chain {
        NetRequest getRequest();

        String getUrl();

        NetResponse proceed(String url, NetRequest request);
    }
}
