package com.ixtavio.cmn.biz.monitor.impl.net;

import android.content.Context;
import android.text.TextUtils;

import java.net.URL;

import com.ixtavio.cmn.an.logan.LogTool;
import com.ixtavio.cmn.biz.monitor.impl.cache.MonitorEntity;
import com.ixtavio.cmn.biz.monitor.net.IRequestResolver;

/**
 * 一次监测上报：用给定的请求实现发出监测请求，按实体的最大跳转次数跟随 3xx 跳转，
 * 2xx 回调 onSuccess(应答体)，其他结果回调 onFail。在调用线程上同步执行。
 */
public class RequestTask {
    private static final String TAG = "RequestTask";

    private final Context context;
    private final MonitorEntity monitorEntity;
    private final IRequestResolver resolver;
    private final ResponseListener listener;

    public RequestTask(Context context, MonitorEntity monitorEntity, IRequestResolver resolver, ResponseListener listener) {
        this.context = context;
        this.monitorEntity = monitorEntity;
        this.resolver = resolver;
        this.listener = listener;
    }

    /**
     * 应答为空（null或长度为0）
     */
    public static boolean isEmptyResponse(byte[] b) {
        return b == null || b.length == 0;
    }

    public void execute() {
        boolean success = false;
        byte[] body = null;
        try {
            if (monitorEntity != null && resolver != null && !TextUtils.isEmpty(monitorEntity.getUrl())) {
                String url = monitorEntity.getUrl();
                int redirects = 0;
                while (true) {
                    IRequestResolver.Response response = resolver.request(context, url, monitorEntity.getExtras());
                    LogTool.d(TAG, "url:" + url + " response:" + response);
                    if (response == null) {
                        break;
                    }
                    if (response.isRedirect() && redirects < monitorEntity.getMaxRedirectTime()) {
                        redirects++;
                        url = new URL(new URL(url), response.location).toString();
                        continue;
                    }
                    success = response.isSuccess();
                    body = response.body;
                    break;
                }
            }
        } catch (Throwable t) {
            LogTool.w(TAG, "execute", t);
            success = false;
        }
        if (listener == null) {
            return;
        }
        if (success) {
            listener.onSuccess(body);
        } else {
            listener.onFail();
        }
    }

    /**
     * 上报结果回调
     */
    public interface ResponseListener {
        void onSuccess(byte[] b);

        void onFail();
    }
}
