/*
 * Forwards UUID and device-ID lookups to an InfoProvider supplied through setDelegate on one
 * shared instance; both getters return an empty string until a delegate is set and whenever the
 * delegate answers null.
 */
package com.cyvenor.data.aphone.core.proxy;

import com.cyvenor.data.aphone.core.api.InfoProvider;

public class ProxyInfoProvider implements InfoProvider {

    private static volatile ProxyInfoProvider instance;
    private InfoProvider delegate;

    public static ProxyInfoProvider getInstance() {
        if (instance == null) {
            instance = new ProxyInfoProvider();
        }
        return instance;
    }

    public void setDelegate(InfoProvider delegate) {
        this.delegate = delegate;
    }

    @Override
    public String getUuid() {
        if (delegate == null) {
            return "";
        }
        // The delegate is queried twice here, once for the null check and once for the returned
        // value.
        return delegate.getUuid() != null ? delegate.getUuid() : "";
    }

    @Override
    public String getDeviceId() {
        if (delegate == null) {
            return "";
        }
        return delegate.getDeviceId() != null ? delegate.getDeviceId() : "";
    }
}
