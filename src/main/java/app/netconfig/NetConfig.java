package app.netconfig;

import com.platform.account.net.app.AppEnv;

import netconfig.OkHttpConfig;
import netconfig.RequestConfig;
import netconfig.RetrofitConfig;

/**
 * The network layer's config: region (picks a host config's regional URL), whether hosts are
 * reached over HTTPS, the environment, and the OkHttp, Retrofit and business header settings.
 * The no-argument form is the default: no region, HTTPS, release, nothing else set.
 */
public class NetConfig {
    private final String region;
    private final boolean https;
    private final AppEnv appEnv;
    private final OkHttpConfig okHttpClientConfig;
    private final RetrofitConfig retrofitConfig;
    private final RequestConfig bizHeaderManager;

    public NetConfig() {
        this(null, true, AppEnv.RELEASE, null, null, null);
    }

    public NetConfig(String region, boolean https, AppEnv appEnv, OkHttpConfig okHttpClientConfig,
            RetrofitConfig retrofitConfig, RequestConfig bizHeaderManager) {
        this.region = region;
        this.https = https;
        this.appEnv = appEnv;
        this.okHttpClientConfig = okHttpClientConfig;
        this.retrofitConfig = retrofitConfig;
        this.bizHeaderManager = bizHeaderManager;
    }

    public String getRegion() {
        return region;
    }

    public boolean isHttps() {
        return https;
    }

    public AppEnv getAppEnv() {
        return appEnv;
    }

    public OkHttpConfig getOkHttpClientConfig() {
        return okHttpClientConfig;
    }

    public RetrofitConfig getRetrofitConfig() {
        return retrofitConfig;
    }

    public RequestConfig getBizHeaderManager() {
        return bizHeaderManager;
    }
}
