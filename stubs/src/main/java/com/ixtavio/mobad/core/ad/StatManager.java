/*
 * Stand-in for the mobad ad SDK's statistics module (com.ixtavio.mobad.core.ad), which the tree does not hold. Ad servers are not
 * reached: nothing is reported.
 */
package com.ixtavio.mobad.core.ad;

import android.content.Context;

public class StatManager {
    public void init(Context context, String appId, String sdkVersion, String region) {
    }
}
