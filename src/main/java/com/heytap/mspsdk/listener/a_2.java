package com.heytap.mspsdk.listener;

/**
 * Receives the result of an MSP kit call.
 */
public interface a_2 {
    void onResult(b_2 result);
}
