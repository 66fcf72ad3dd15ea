/*
 * Stand-in for the Pangle ad SDK's express ad (com.bytedance.sdk.openadsdk), which no registry serves. Ad servers are not
 * reached and no reward video is shown: its listener hears nothing.
 */
package com.bytedance.sdk.openadsdk;

import android.view.View;

public interface TTNativeExpressAd {
    interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderSuccess(View view, float width, float height);

        void onRenderFail(View view, String msg, int errorCode);
    }
}
