package com.cyvenor.ssp;

/**
 * Result of starting the SSP SDK: code 0 ("success") when it is authorised, else the failure
 * code (100000 plus the server's status, 100003 for an answer without data).
 */
public interface MgSspInitCallback {
    void onResult(int code, String msg);
}
