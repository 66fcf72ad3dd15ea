package com.cyvenor.data.aphone.core.api;

/**
 * Identity values the reporting SDK asks its host for (ProxyInfoProvider hands the calls on to the
 * host's provider).
 */
public interface InfoProvider {

    String getUuid();

    String getDeviceId();
}
