package com.ixtavio.acei.core.chain;

import com.ixtavio.acei.api.net.Interceptor;
import com.ixtavio.acei.api.net.NetRequest;
import com.ixtavio.acei.api.net.NetResponse;
import com.ixtavio.acei.core.ParamUtil;
import com.ixtavio.cmn.an.logan.LogTool;

import java.util.HashMap;
import java.util.Map;

/**
 * The last interceptor of every chain: builds the JSON body from the request and sends it with the
 * chain's engine to the chain's url.
 */
public final class DefaultInterceptor implements Interceptor {
    @Override
    public NetResponse intercept(Chain chain) {
        if (!(chain instanceof RealChain)) {
            LogTool.e("DefaultInterceptor", "unknown chain:" + chain);
            return null;
        }
        RealChain realChain = (RealChain) chain;
        NetRequest request = chain.getRequest();
        if (realChain.engine == null || request == null) {
            return null;
        }
        byte[] body = ParamUtil.buildBodyBytes(realChain.context, request);
        Map<String, String> headers = new HashMap<>();
        if (request.httpHeader != null) {
            headers.putAll(request.httpHeader);
        }
        if (!headers.containsKey("Content-Type")) {
            headers.put("Content-Type", "application/json; charset=utf-8");
        }
        return realChain.engine.doRequest(realChain.context, chain.getUrl(), body, headers);
    }
}
