package com.obrilor.toolkits.android.sdk.oaid;

import com.obrilor.toolkits.android.tksdk.common.config.EngineConfig;
import com.obrilor.toolkits.android.tksdk.http.DefaultHttpClient2;
import com.obrilor.toolkits.android.tksdk.http.HttpRequests;

/**
 * Sets up the shared HTTP requests with a default client and the given config.
 */
public class ListenerRegistrar {

    public static void register(EngineConfig engineConfig) {
        // The default client is passed before register, so the client is in place when the config
        // is applied.
        HttpRequests.getInstance().reportDefault(new DefaultHttpClient2());
        HttpRequests.getInstance().report(engineConfig);
    }

}
