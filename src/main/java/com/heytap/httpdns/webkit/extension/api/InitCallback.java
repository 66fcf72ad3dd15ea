package com.heytap.httpdns.webkit.extension.api;

/**
 * Told once when {@link HttpDnsClient#init} has tried to build its client: on success the client
 * and an empty message, on failure null and the reason.
 */
public interface InitCallback {

    void onResult(boolean success, HttpDnsClient client, String message);
}
