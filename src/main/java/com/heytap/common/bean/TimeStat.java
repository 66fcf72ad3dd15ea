package com.heytap.common.bean;

/**
 * When the phases of one HTTP call started and ended (ms, System.currentTimeMillis; 0 = not
 * reached): dns, socket connect, tls, request and response headers and bodies. Java, so that
 * callers may use both the property and the getter form.
 */
public class TimeStat {
    private long callStartTime;
    private long callEndTime;
    private long dnsStartTime;
    private long dnsEndTime;
    private long socketStartTime;
    private long socketEndTime;
    private long tlsStartTime;
    private long tlsEndTime;
    private long requestHeadersStartTime;
    private long requestHeadersEndTime;
    private long requestBodyStartTime;
    private long requestBodyEndTime;
    private long responseHeadersStartTime;
    private long responseHeadersEndTime;
    private long responseBodyStartTime;
    private long responseBodyEndTime;

    public long getCallStartTime() {
        return callStartTime;
    }

    public void setCallStartTime(long callStartTime) {
        this.callStartTime = callStartTime;
    }

    public long getCallEndTime() {
        return callEndTime;
    }

    public void setCallEndTime(long callEndTime) {
        this.callEndTime = callEndTime;
    }

    public long getDnsStartTime() {
        return dnsStartTime;
    }

    public void setDnsStartTime(long dnsStartTime) {
        this.dnsStartTime = dnsStartTime;
    }

    public long getDnsEndTime() {
        return dnsEndTime;
    }

    public void setDnsEndTime(long dnsEndTime) {
        this.dnsEndTime = dnsEndTime;
    }

    public long getSocketStartTime() {
        return socketStartTime;
    }

    public void setSocketStartTime(long socketStartTime) {
        this.socketStartTime = socketStartTime;
    }

    public long getSocketEndTime() {
        return socketEndTime;
    }

    public void setSocketEndTime(long socketEndTime) {
        this.socketEndTime = socketEndTime;
    }

    public long getTlsStartTime() {
        return tlsStartTime;
    }

    public void setTlsStartTime(long tlsStartTime) {
        this.tlsStartTime = tlsStartTime;
    }

    public long getTlsEndTime() {
        return tlsEndTime;
    }

    public void setTlsEndTime(long tlsEndTime) {
        this.tlsEndTime = tlsEndTime;
    }

    public long getRequestHeadersStartTime() {
        return requestHeadersStartTime;
    }

    public void setRequestHeadersStartTime(long requestHeadersStartTime) {
        this.requestHeadersStartTime = requestHeadersStartTime;
    }

    public long getRequestHeadersEndTime() {
        return requestHeadersEndTime;
    }

    public void setRequestHeadersEndTime(long requestHeadersEndTime) {
        this.requestHeadersEndTime = requestHeadersEndTime;
    }

    public long getRequestBodyStartTime() {
        return requestBodyStartTime;
    }

    public void setRequestBodyStartTime(long requestBodyStartTime) {
        this.requestBodyStartTime = requestBodyStartTime;
    }

    public long getRequestBodyEndTime() {
        return requestBodyEndTime;
    }

    public void setRequestBodyEndTime(long requestBodyEndTime) {
        this.requestBodyEndTime = requestBodyEndTime;
    }

    public long getResponseHeadersStartTime() {
        return responseHeadersStartTime;
    }

    public void setResponseHeadersStartTime(long responseHeadersStartTime) {
        this.responseHeadersStartTime = responseHeadersStartTime;
    }

    public long getResponseHeadersEndTime() {
        return responseHeadersEndTime;
    }

    public void setResponseHeadersEndTime(long responseHeadersEndTime) {
        this.responseHeadersEndTime = responseHeadersEndTime;
    }

    public long getResponseBodyStartTime() {
        return responseBodyStartTime;
    }

    public void setResponseBodyStartTime(long responseBodyStartTime) {
        this.responseBodyStartTime = responseBodyStartTime;
    }

    public long getResponseBodyEndTime() {
        return responseBodyEndTime;
    }

    public void setResponseBodyEndTime(long responseBodyEndTime) {
        this.responseBodyEndTime = responseBodyEndTime;
    }

    /* The call events stamp their time (now) as they happen. */

    public void start() {
        callStartTime = System.currentTimeMillis();
    }

    public void end() {
        callEndTime = System.currentTimeMillis();
    }

    public void dnsStart() {
        dnsStartTime = System.currentTimeMillis();
    }

    public void dnsEnd() {
        dnsEndTime = System.currentTimeMillis();
    }

    public void socketStart() {
        socketStartTime = System.currentTimeMillis();
    }

    public void socketEnd() {
        socketEndTime = System.currentTimeMillis();
    }

    public void tlsStart() {
        tlsStartTime = System.currentTimeMillis();
    }

    public void tlsEnd() {
        tlsEndTime = System.currentTimeMillis();
    }

    public void requestHeadersStart() {
        requestHeadersStartTime = System.currentTimeMillis();
    }

    public void requestHeadersEnd() {
        requestHeadersEndTime = System.currentTimeMillis();
    }

    public void requestBodyStart() {
        requestBodyStartTime = System.currentTimeMillis();
    }

    public void requestBodyEnd() {
        requestBodyEndTime = System.currentTimeMillis();
    }

    public void responseHeadersStart() {
        responseHeadersStartTime = System.currentTimeMillis();
    }

    public void responseHeadersEnd() {
        responseHeadersEndTime = System.currentTimeMillis();
    }

    public void responseBodyStart() {
        responseBodyStartTime = System.currentTimeMillis();
    }

    public void responseBodyEnd() {
        responseBodyEndTime = System.currentTimeMillis();
    }

    /** A connect attempt failed: its socket and tls times do not describe the connection used. */
    public void connectFailed() {
        socketStartTime = 0;
        socketEndTime = 0;
        tlsStartTime = 0;
        tlsEndTime = 0;
    }

    public long dnsTime() {
        return span(dnsStartTime, dnsEndTime);
    }

    public long socketTime() {
        return span(socketStartTime, socketEndTime);
    }

    public long tlsTime() {
        return span(tlsStartTime, tlsEndTime);
    }

    public long callTime() {
        return span(callStartTime, callEndTime);
    }

    /** Takes over every time of that; a null that leaves this as it is. */
    public void copy(TimeStat that) {
        if (that == null) {
            return;
        }
        callStartTime = that.callStartTime;
        callEndTime = that.callEndTime;
        dnsStartTime = that.dnsStartTime;
        dnsEndTime = that.dnsEndTime;
        socketStartTime = that.socketStartTime;
        socketEndTime = that.socketEndTime;
        tlsStartTime = that.tlsStartTime;
        tlsEndTime = that.tlsEndTime;
        requestHeadersStartTime = that.requestHeadersStartTime;
        requestHeadersEndTime = that.requestHeadersEndTime;
        requestBodyStartTime = that.requestBodyStartTime;
        requestBodyEndTime = that.requestBodyEndTime;
        responseHeadersStartTime = that.responseHeadersStartTime;
        responseHeadersEndTime = that.responseHeadersEndTime;
        responseBodyStartTime = that.responseBodyStartTime;
        responseBodyEndTime = that.responseBodyEndTime;
    }

    private static long span(long start, long end) {
        return start > 0 && end >= start ? end - start : 0;
    }

    @Override
    public String toString() {
        return "TimeStat(dns=" + dnsTime() + ", socket=" + socketTime() + ", tls=" + tlsTime() + ", call=" + callTime() + ")";
    }
}
