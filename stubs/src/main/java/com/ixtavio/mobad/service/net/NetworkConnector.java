/*
 * Stand-in for the mobad ad SDK's network module (com.ixtavio.mobad.service.net), which the tree does not hold. Ad servers are not
 * reached: it connects to nothing.
 */
package com.ixtavio.mobad.service.net;

import android.content.Context;

public class NetworkConnector {
    public void init(Context context, String appId, String appKey, String region, String sdkVersion) {
    }
}
