package com.cyvenor.irouting.okhttp;

/**
 * Thrown when a request cannot be routed through HTTP DNS (no url, host or ip to rewrite with).
 */
public class HttpDnsException extends Exception {
    public HttpDnsException(String message) {
        super(message);
    }
}
