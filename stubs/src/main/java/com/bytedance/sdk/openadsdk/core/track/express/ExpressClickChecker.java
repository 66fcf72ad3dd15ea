/*
 * Stand-in for the Pangle ad SDK's express click check (com.bytedance.sdk.openadsdk.core.track.express), which no registry serves. Ad servers are not
 * reached and no reward video is shown: no view counts as an express click.
 */
package com.bytedance.sdk.openadsdk.core.track.express;

import android.view.View;

public class ExpressClickChecker {
    public boolean isExpressClick(View view) {
        return false;
    }
}
