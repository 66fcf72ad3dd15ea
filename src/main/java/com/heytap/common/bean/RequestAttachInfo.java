package com.heytap.common.bean;

import androidx.annotation.Nullable;

import com.heytap.trace.TraceLevel;

import java.util.concurrent.TimeUnit;

/**
 * What the network center keeps with one request (as the request's tag): the ip it was sent to,
 * the retry state per kind of retry (common, quic, server codes 389 and 399), the last response
 * code, per-request timeouts (ms; 0 = the client's), per-request redirect and retry switches
 * (NONE = the client's), and the trace settings.
 */
public class RequestAttachInfo {

    private String targetIp = "";
    public HTTP_COMMON_RETRY retry_common = new HTTP_COMMON_RETRY(0, false);
    public HTTP_COMMON_RETRY retry_389 = new HTTP_COMMON_RETRY(0, false);
    public HTTP_COMMON_RETRY retry_399 = new HTTP_COMMON_RETRY(0, false);
    public QUIC_RETRY retry_quic = new QUIC_RETRY(false);
    private int lastCode;
    private int connectTimeoutMillKeep;
    private int readTimeoutMillKeep;
    private int writeTimeoutMillKeep;
    private BoolConfig followRedirectsKeep = BoolConfig.NONE;
    private BoolConfig followSslRedirectsKeep = BoolConfig.NONE;
    private BoolConfig retryOnConnectionFailureKeep = BoolConfig.NONE;
    private TraceLevel traceLevel = TraceLevel.DEFAULT;
    private boolean traceKeep = true;
    private boolean enableCustomizeHeader = true;

    public String targetIp() {
        return targetIp;
    }

    public void setTargetIp(String targetIp) {
        this.targetIp = targetIp == null ? "" : targetIp;
    }

    public int getLastCode() {
        return lastCode;
    }

    public void setLastCode(int lastCode) {
        this.lastCode = lastCode;
    }

    public void connectTimeout(long timeout, TimeUnit unit) {
        connectTimeoutMillKeep = toMillis(timeout, unit);
    }

    public void readTimeout(long timeout, TimeUnit unit) {
        readTimeoutMillKeep = toMillis(timeout, unit);
    }

    public void writeTimeout(long timeout, TimeUnit unit) {
        writeTimeoutMillKeep = toMillis(timeout, unit);
    }

    public int getConnectTimeoutMillKeep() {
        return connectTimeoutMillKeep;
    }

    public int getReadTimeoutMillKeep() {
        return readTimeoutMillKeep;
    }

    public int getWriteTimeoutMillKeep() {
        return writeTimeoutMillKeep;
    }

    public BoolConfig getFollowRedirectsKeep() {
        return followRedirectsKeep;
    }

    public void setFollowRedirectsKeep(BoolConfig followRedirectsKeep) {
        this.followRedirectsKeep = followRedirectsKeep;
    }

    public BoolConfig getFollowSslRedirectsKeep() {
        return followSslRedirectsKeep;
    }

    public void setFollowSslRedirectsKeep(BoolConfig followSslRedirectsKeep) {
        this.followSslRedirectsKeep = followSslRedirectsKeep;
    }

    public BoolConfig getRetryOnConnectionFailureKeep() {
        return retryOnConnectionFailureKeep;
    }

    public void setRetryOnConnectionFailureKeep(BoolConfig retryOnConnectionFailureKeep) {
        this.retryOnConnectionFailureKeep = retryOnConnectionFailureKeep;
    }

    public TraceLevel getTraceLevel() {
        return traceLevel;
    }

    public void setTraceLevel(TraceLevel traceLevel) {
        this.traceLevel = traceLevel;
    }

    public boolean isTraceKeep() {
        return traceKeep;
    }

    public void setTraceKeep(boolean traceKeep) {
        this.traceKeep = traceKeep;
    }

    public boolean getEnableCustomizeHeader() {
        return enableCustomizeHeader;
    }

    public void setEnableCustomizeHeader(boolean enableCustomizeHeader) {
        this.enableCustomizeHeader = enableCustomizeHeader;
    }

    /**
     * Takes over everything [other] holds (the retry states as copies, so the two requests count
     * their retries apart); nothing when other is null.
     */
    public void copyFrom(@Nullable RequestAttachInfo other) {
        if (other == null) {
            return;
        }
        targetIp = other.targetIp;
        retry_common = new HTTP_COMMON_RETRY(other.retry_common.getRetryTime(), other.retry_common.isRetryStatus());
        retry_389 = new HTTP_COMMON_RETRY(other.retry_389.getRetryTime(), other.retry_389.isRetryStatus());
        retry_399 = new HTTP_COMMON_RETRY(other.retry_399.getRetryTime(), other.retry_399.isRetryStatus());
        retry_quic = new QUIC_RETRY(other.retry_quic.isRetryStatus());
        lastCode = other.lastCode;
        connectTimeoutMillKeep = other.connectTimeoutMillKeep;
        readTimeoutMillKeep = other.readTimeoutMillKeep;
        writeTimeoutMillKeep = other.writeTimeoutMillKeep;
        followRedirectsKeep = other.followRedirectsKeep;
        followSslRedirectsKeep = other.followSslRedirectsKeep;
        retryOnConnectionFailureKeep = other.retryOnConnectionFailureKeep;
        traceLevel = other.traceLevel;
        traceKeep = other.traceKeep;
        enableCustomizeHeader = other.enableCustomizeHeader;
    }

    private static int toMillis(long timeout, TimeUnit unit) {
        long millis = unit.toMillis(timeout);
        return (int) Math.max(0L, Math.min(Integer.MAX_VALUE, millis));
    }
}
