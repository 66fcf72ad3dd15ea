/*
 * Tries to carry a call over HTTP/3 and falls back to the normal chain when it cannot. The call
 * proceeds unchanged when the request has no QUIC config, when no HTTP/3 pool is registered, or
 * when the request is already in QUIC retry status. Otherwise a new Http3StreamAllocation, built
 * from the existing allocation's address, call and listener, opens a stream. If both a codec and a
 * connection come back, the chain continues with them.
 */
package okhttp3.internal.http3;

import com.heytap.nearx.taphttp.core.HeyCenter;
import com.heytap.okhttp.extension.util.CallStatStore;
import com.heytap.okhttp.extension.util.RequestConfigHelper;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.internal.connection.RealConnection;
import okhttp3.internal.connection.StreamAllocation;
import okhttp3.internal.http.HttpCodec;
import okhttp3.internal.http.RealInterceptorChain;

public class Http3ConnectionInterceptor implements Interceptor {

    private final OkHttpClient client;

    public Http3ConnectionInterceptor(OkHttpClient client) {
        this.client = client;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();

        HeyCenter heyCenter = client.heyCenter;
        if (request.quicConfig() == null || heyCenter == null
                || heyCenter.getComponent(Http3ConnectionPool.class) == null
                || RequestConfigHelper.instance.isQuicRetryStatus(request)) {
            return chain.proceed(request);
        }
        // The cast requires the chain to be a RealInterceptorChain; any other chain type throws
        // ClassCastException here.
        RealInterceptorChain realInterceptorChain = (RealInterceptorChain) chain;
        StreamAllocation streamAllocation = realInterceptorChain.streamAllocation();

        CallStatStore.setProtocol(realInterceptorChain.call(), "QUIC");
        realInterceptorChain.eventListener().newSteam(realInterceptorChain.call());
        Http3StreamAllocation http3StreamAllocation = new Http3StreamAllocation(client.heyCenter.getLogger(),
                client.heyCenter.getComponent(Http3ConnectionPool.class),
                client.connectionPool(),
                streamAllocation.address, streamAllocation.call,
                streamAllocation.eventListener, streamAllocation.callStackTrace);

        HttpCodec httpCodec = http3StreamAllocation.newStream(client, chain, false);
        RealConnection connection = http3StreamAllocation.connection();
        if (httpCodec != null && connection != null) {
            streamAllocation.setHttp3StreamAllocation(http3StreamAllocation);
            return realInterceptorChain.proceed(request, http3StreamAllocation, httpCodec, connection);
        }
        // When no codec or connection was obtained, the request continues through the regular
        // chain.
        return chain.proceed(chain.request());
    }
}
