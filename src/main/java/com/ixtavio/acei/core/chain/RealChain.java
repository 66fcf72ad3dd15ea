/*
 * Walks a list of interceptors one step at a time. Each chain holds an index, and proceed hands a
 * new chain for the next index to the interceptor at the current index. The url and request passed
 * to proceed are what the next step sees, so an interceptor can rewrite them.
 */
package com.ixtavio.acei.core.chain;

import android.content.Context;

import com.ixtavio.acei.api.net.INetEngine;
import com.ixtavio.acei.api.net.Interceptor;
import com.ixtavio.acei.api.net.NetRequest;
import com.ixtavio.acei.api.net.NetResponse;
import com.ixtavio.cmn.an.logan.LogTool;

import java.util.List;

public final class RealChain implements Interceptor.Chain {
    public INetEngine engine;
    public Context context;
    private List<Interceptor> interceptors;
    private NetRequest request;
    private String url;
    private int index;
    private int callCount;

    public RealChain(Context context, List<Interceptor> interceptors,
                     NetRequest request, INetEngine engine, String url, int index) {
        this.engine = engine;
        this.context = context;
        this.interceptors = interceptors;
        this.request = request;
        this.index = index;
        this.url = url;
    }

    @Override
    public NetRequest getRequest() {
        return request;
    }

    @Override
    public String getUrl() {
        return url;
    }

    @Override
    public NetResponse proceed(String url, NetRequest request) {
        int size = interceptors.size();
        int nextIndex = this.index + 1;
        // Past the end there is no interceptor. With [custom, default], a chain at index 2 logs
        // and returns null.
        if (this.index >= size) {
            LogTool.e("RealChain", "out of index!index:" + this.index + ",size:" + size);
            return null;
        }
        // Each chain object allows one proceed call; a second call throws.
        ++callCount;
        if (callCount > 1) {
            LogTool.e("RealChain", "proceed method should call only one time!");
            throw new IllegalStateException("proceed method should call one once!");
        }
        long start = System.currentTimeMillis();
        Interceptor.Chain next = new RealChain(this.context, interceptors, request, engine, url, nextIndex);
        NetResponse response = interceptors.get(this.index).intercept(next);
        // The measured time includes every later interceptor, because they run nested inside this
        // intercept call.
        long cost = System.currentTimeMillis() - start;
        LogTool.d("RealChain", "interceptor size " + size + ", index " + this.index + " cost time:" + cost);
        return response;
    }
}
