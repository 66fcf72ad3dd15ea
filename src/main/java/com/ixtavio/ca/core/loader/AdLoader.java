/*
 * Contract for ad loaders: loadAd reports results through a listener, and getters expose return
 * code, diagnostics and phase timings afterwards.
 */
package com.ixtavio.ca.core.loader;

import com.ixtavio.ca.core.innerapi.provider.IAdLoaderListener;
import com.ixtavio.feed.api.params.AdRequest;

import org.json.JSONObject;

public interface AdLoader {
    void loadAd(AdRequest adRequest, IAdLoaderListener feedAdListener);

    int getRet();

    JSONObject getExtraJson();

    String getStatInfo();

    long getRequestTime();

    String getTraceId();

    long getParseTime();

    long getPrepareTime();
}
