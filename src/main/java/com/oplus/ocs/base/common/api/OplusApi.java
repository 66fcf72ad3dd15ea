package com.oplus.ocs.base.common.api;

import android.content.Context;
import android.os.Looper;

import com.oplus.ocs.base.common.CapabilityInfo;
import com.oplus.ocs.base.internal.ClientSettings;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Base of a capability client of the maker's OCS service. The service authorises the app and
 * reports the result through {@link #checkAuthResult}; until it does (and on a device without
 * the service it never does), the capability stays unauthorised. Instances are kept in a
 * process-wide cache by API name.
 */
public abstract class OplusApi<O extends Api.ApiOptions, T extends OplusApi<O, T>> {

    private static final Map<String, OplusApi<?, ?>> CACHE = new ConcurrentHashMap<>();

    protected final Context mContext;
    protected final Api<O> mApi;
    protected final O mOptions;
    protected final ClientSettings mClientSettings;
    protected final boolean mServiceSupported;
    protected final Api.Client mClient;

    @SuppressWarnings("unchecked")
    protected OplusApi(Context context, Api<O> api, O options, ClientSettings clientSettings, boolean serviceSupported) {
        this.mContext = context;
        this.mApi = api;
        this.mOptions = options;
        this.mClientSettings = clientSettings;
        this.mServiceSupported = serviceSupported;
        Looper looper = Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper();
        Api.AbstractClientBuilder<Api.Client, O> builder = (Api.AbstractClientBuilder<Api.Client, O>) api.getClientBuilder();
        this.mClient = builder.buildClient(context, looper, clientSettings, options);
        addThis2Cache();
    }

    /** Registers this client in the process-wide cache under its API's name. */
    public void addThis2Cache() {
        CACHE.put(mApi.getName(), this);
    }

    public Api.Client getClient() {
        return mClient;
    }

    public abstract int getVersion();

    public abstract void init();

    public abstract boolean hasFeature(String feature);

    /** Called with the service's answer to the app's authorisation request. */
    public abstract void checkAuthResult(CapabilityInfo capabilityInfo);
}
