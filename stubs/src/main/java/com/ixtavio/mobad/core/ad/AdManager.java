/*
 * Stand-in for the mobad ad SDK's ad module (com.ixtavio.mobad.core.ad), which the tree does not hold. Ad servers are not
 * reached: ads are closed (no ad is ever loaded).
 */
package com.ixtavio.mobad.core.ad;

import android.content.Context;

import com.ixtavio.mobad.core.ServiceComponents;

public class AdManager {
    public AdManager(ServiceComponents components) {
    }

    public void init(Context context, String appId, String appKey, String region, String sdkVersion, String adExtra) {
    }

    public boolean isAdClosed() {
        return true;
    }
}
