/*
 * Assembles a new OkHttpClient with four application interceptors, for headers, host
 * configuration, host replacement and logging. It hands them to ClientBuilder, which places any
 * global interceptors ahead of them. The default and shared getters both call createClient, so
 * every call builds a fresh client and nothing is cached.
 */
package app.network;

import com.platform.account.net.app.AppEnv;
import com.platform.account.net.netrequest.interceptor.CloudLoggingInterceptor;

import java.util.ArrayList;
import java.util.List;

import netconfig.RequestConfig;
import netheader.DefaultBizHeaderManager;
import interceptor2.CloudHostConfigInterceptor;
import interceptor2.CloudReplaceHostInterceptor;
import interceptor2.HeaderInterceptor2;
import logging.Logger;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

/**
 * Create a specified {@link OkHttpClient}.
 */
public class OkHttpClients {
    /**
     * Uses the header manager from the global app config when there is one, otherwise a
     * DefaultBizHeaderManager.
     */
    private static HeaderInterceptor2 buildHeaderInterceptor() {
        RequestConfig it = null;
        if (app.netconfig.AppEnv2.getConfig() != null) {
            it = app.netconfig.AppEnv2.getConfig().getBizHeaderManager();
        }
        if (null == it) {
            it = new DefaultBizHeaderManager();
        }
        return new HeaderInterceptor2(app.netconfig.AppEnv2.getContext(), it);
    }

    /**
     * Level BASIC is chosen when no app config exists or the environment is RELEASE, BODY in any
     * other environment; every message goes to logNetMessage.
     */
    private static CloudLoggingInterceptor buildLoggingInterceptor() {
        CloudLoggingInterceptor l = new CloudLoggingInterceptor(OkHttpClients::logNetMessage);
        if (app.netconfig.AppEnv2.getConfig() == null || app.netconfig.AppEnv2.getConfig().getAppEnv() == AppEnv.RELEASE) {
            l.setLevel(CloudLoggingInterceptor.Level.BASIC);
        } else {
            l.setLevel(CloudLoggingInterceptor.Level.BODY);
        }
        return l;
    }

    public static OkHttpClient createClient() {
        List<Interceptor> interceptors = new ArrayList<>();
        HeaderInterceptor2 header = buildHeaderInterceptor();
        CloudHostConfigInterceptor pcConfig = new CloudHostConfigInterceptor();
        CloudReplaceHostInterceptor pcHost = new CloudReplaceHostInterceptor();
        CloudLoggingInterceptor logger = buildLoggingInterceptor();
        // OkHttp runs application interceptors in the order added, so the logger, added last, sees
        // each request after the header and host interceptors have run.
        interceptors.add(header);
        interceptors.add(pcConfig);
        interceptors.add(pcHost);
        interceptors.add(logger);
        return ClientBuilder.createClient(ClientBuilder.ClientConfig.create(interceptors));
    }

    private OkHttpClients() {
    }

    public static OkHttpClient getDefaultClient() {
        return createClient();
    }

    /**
     * Despite the name, this builds a new client just like getDefaultClient.
     */
    public static OkHttpClient getSharedClient() {
        return createClient();
    }

    /**
     * Sends each network log line to debug output under the tag "Net".
     */
    private static void logNetMessage(String message) {
        Logger.debug("Net", message);
    }
}
