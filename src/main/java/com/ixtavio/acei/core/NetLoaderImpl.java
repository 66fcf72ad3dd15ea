/*
 * Runs ad list requests. reqSync checks the context, the request and the network, builds a chain
 * over a snapshot of the interceptors, and turns the chain's response into a RespEntity, mapping
 * each failure to an error code instead of throwing. reqAsync runs reqSync on an IO pool thread
 * and posts the result to the main thread. Custom interceptors go ahead of the default one, and
 * the engine can be swapped for later requests.
 */
package com.ixtavio.acei.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.ixtavio.acei.core.chain.DefaultInterceptor;
import com.ixtavio.acei.core.chain.RealChain;
import com.ixtavio.acei.api.entity.RespEntity;
import com.ixtavio.acei.api.net.INetEngine;
import com.ixtavio.acei.api.net.INetLoader;
import com.ixtavio.acei.api.net.INetResult;
import com.ixtavio.acei.api.net.Interceptor;
import com.ixtavio.acei.api.net.NetRequest;
import com.ixtavio.acei.api.net.NetResponse;
import com.ixtavio.cmn.an.logan.LogTool;
import com.ixtavio.cmn.an.syssvc.conn.ConnMgrTool;
import com.ixtavio.cmn.an.tp.ThreadPoolTool;
import com.ixtavio.cmn.envdev.api.EnvDevConfig;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public final class NetLoaderImpl implements INetLoader {
    /**
     * Guarded by its own monitor. The default interceptor added in the constructor stays last
     * because custom ones are inserted at index 0, so the most recently added one runs first.
     */
    private List<Interceptor> interceptors = new ArrayList<>();
    private Context context;
    private Handler handler;
    private INetEngine engine;

    public NetLoaderImpl(Context context) {
        handler = new Handler(Looper.getMainLooper());
        engine = new DefaultNetEngine();
        interceptors.add(new DefaultInterceptor());
        if (context != null) {
            // Only the application context is kept. With a null context, every request returns
            // 4002.
            this.context = context.getApplicationContext();
        }
    }

    @Override
    public INetLoader addInterceptor(Interceptor interceptor) {
        // 自定义拦截器插入到默认拦截器之前
        synchronized (interceptors) {
            // Null and duplicates by equals are ignored, so adding the same interceptor twice
            // keeps one entry.
            if ((interceptor != null) && (!interceptors.contains(interceptor))) {
                interceptors.add(0, interceptor);
            }
        }
        return this;
    }

    @Override
    public RespEntity reqSync(NetRequest request) {
        LogTool.i("NetLoader", "sync request:" + request);
        if ((context == null) || (request == null)) {
            return new RespEntity(4002, "error param");
        }
        if (!ConnMgrTool.isNetAvailable(context)) {
            return new RespEntity(4001, "no net");
        }
        try {
            String url = resolveUrl(context);
            List<Interceptor> copy;
            synchronized (interceptors) {
                // Copying under the lock lets other threads add interceptors while this request
                // walks its own fixed list.
                copy = new ArrayList<>(interceptors);
            }
            Interceptor.Chain chain = new RealChain(this.context, copy, request, engine, url, 0);
            NetResponse response = chain.proceed(url, request);
            // Codes: 4001 means no network, 4002 bad input, 4003 a missing response or body, and
            // 4000 any thrown error. A non-200 HTTP code such as 404 is returned as the ret, with
            // the engine's message.
            if (response != null) {
                byte[] inputBytes = response.getInputBytes();
                if (inputBytes != null) {
                    int code = response.getCode();
                    if (200 != code) {
                        return new RespEntity(code, response.getErrMsg());
                    }
                    String content = new String(inputBytes);
                    JSONObject jsonObject = new JSONObject(content);
                    RespEntity result = new RespEntity(context, jsonObject, request.enableFilter);
                    LogTool.i("NetLoader", "after filter:" + result);
                    return result;
                }
            }
            return new RespEntity(4003, "error response");
        } catch (Throwable e) {
            LogTool.e("NetLoader", "reqSync error!", e);
            return new RespEntity(4000, e.toString());
        }
    }

    private static String resolveUrl(Context context) {
        String url = "";
        if (context != null) {
            try {
                url = EnvDevConfig.getAceiUrl(context);
            } catch (Throwable th) {
                // 忽略异常，使用默认地址
            }
            if (TextUtils.isEmpty(url)) {
                // Used when the configured address is missing, empty or fails to load.
                url = "https://adx.ads.example/conversion/promote/list";
            }
        }
        return url;
    }

    @Override
    public void reqAsync(final NetRequest request, final INetResult listener) {
        ThreadPoolTool.io().execute(new Runnable() {
            @Override
            public void run() {
                final RespEntity result = reqSync(request);
                if (listener != null) {
                    // The listener is called on the main looper, whatever thread reqAsync was
                    // called from.
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onResult(result);
                        }
                    });
                } else {
                    LogTool.w("NetLoader", "Not set INetListener!Request result = " + result);
                }
            }
        });
    }

    @Override
    public INetLoader setNetEngine(INetEngine netEngine) {
        if (netEngine != null) {
            engine = netEngine;
        }
        return this;
    }
}
