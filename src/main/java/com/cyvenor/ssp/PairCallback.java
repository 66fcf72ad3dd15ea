/*
 * Callback that receives a simpleJson string together with an sspKey.
 */
package com.cyvenor.ssp;

public interface PairCallback {
    void onResult(String simpleJson, String sspKey);
}
