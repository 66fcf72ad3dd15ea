/*
 * Wraps a HeyCenter and forwards each call to one of four helpers built over that same center.
 * init creates the center on the IO pool and hands either a ready client or a failure to the
 * callback. Clients can only be made that way, so every instance has a non-null center. Header,
 * lookup, redirect and report calls pass their arguments straight through to the matching helper.
 */
package com.heytap.httpdns.webkit.extension.api;

import android.content.Context;

import com.heytap.common.iinterface.HttpDns;
import com.heytap.httpdns.HttpDnsCore;
import com.heytap.nearx.taphttp.core.HeyCenter;

import app.httpdns.HeyCenterFactory;

import java.util.List;
import java.util.Map;

public class HttpDnsClient {

    /**
     * Acts only when the center's HttpDns component is an HttpDnsCore; otherwise, including when
     * it is null, the option is dropped without any signal.
     */
    public void setOption(String optionName, String option){

        if (center.getComponent(HttpDns.class) instanceof HttpDnsCore) {
            HttpDnsCore httpDnsCore = (HttpDnsCore) center.getComponent(HttpDns.class);
            if (httpDnsCore != null) {
                httpDnsCore.getCommandHandler().handleCommand(optionName, option);
            }
        }
    }

    private final HeyCenter center;

    //域名解析
    private final DnsResolver dns;

    //header拦截器
    private final HeaderInterceptor2 headerInterceptor;
    private final ResponseHandler responseHandler;
    private final RedirectFollowUpHandler redirectHandler;

    /**
     * 获取httpdns的对象，Context 可传递Application Context 对象
     */
    public static void init(Context context, DnsConfig config, InitCallback callback) {
        // The callback runs on the IO pool thread, not on the caller's thread. On success it gets
        // an empty message; on failure it gets a null client and "init failed".
        HeyCenter.Companion.getIOExcPool().execute(new Runnable() {
            @Override
            public void run() {
                HeyCenter center = HeyCenterFactory.INSTANCE.createHeyCenter(context, config);
                if (center != null) {
                    callback.onResult(true, new HttpDnsClient(center), "");
                } else {
                    callback.onResult(false, null, "init failed");
                }
            }
        });
    }


    /**
     * All four helpers share the one center passed in here.
     */
    private HttpDnsClient(HeyCenter center) {
        this.center = center;
        dns = new DnsImpl(center);
        headerInterceptor = new HeaderInterceptorImpl(center);
        redirectHandler = new RedirectFollowUpHandlerImpl(center);
        responseHandler = new ResponseHandlerImpl(center);
    }

    /**
     * @param url 为请求的url
     * @param responseHeaders 为k,v
     */
    public void addHeaders(String url, Map<String, String> responseHeaders) {
        headerInterceptor.handleResponseHeader(url, responseHeaders);
    }

    public Map<String, String> processHeaders(String url, Map<String, String> requestHeaders) {
        return headerInterceptor.addRequestHeaders(url, requestHeaders);
    }

    public List<DnsInfo> lookupIps(String urlKey) {
        return dns.lookup(urlKey);
    }

    /**
     * ipType is passed through unchecked to lookupWithPort.
     */
    public List<DnsInfo> lookupIpsByType(String urlKey, int ipType) {
        return dns.lookupWithPort(urlKey,ipType);
    }


    public RedirectRequest followRedirect(String url, int statusCode, Map <String,String> headers) {
        return redirectHandler.handleRedirect(url,statusCode,headers);
    }

    /**
     * The helper takes url first and ip second, which is the reverse of this method's parameter
     * order.
     */
    public void reportRequest(String ip, String url, int rspCode, Map <String,String> headers) {
        responseHandler.handleResponse(url,ip,rspCode,headers);
    }

}
