/*
 * Single-method callback that receives one key and value string pair per call.
 */
package com.cyvenor.downloader.callback;

public interface StringPairCallback {
    void onKeyValue(String key, String value);
}
