/*
 * Stand-in for the Pangle ad SDK's end-card express view (com.bytedance.sdk.openadsdk.core.nativeexpress), which no registry serves. Ad servers are not
 * reached and no reward video is shown: it renders nothing and has no parts.
 */
package com.bytedance.sdk.openadsdk.core.nativeexpress;

import android.content.Context;
import android.view.View;

import com.bytedance.sdk.openadsdk.core.model.AdInfoModel;
import com.bytedance.sdk.openadsdk.core.model.AdInteractionInfo;

public class EndcardExpressView {
    public EndcardExpressView(Context context, AdInfoModel model, String codeId, String eventTag) {
    }

    public void onAdClick(View view, AdInteractionInfo info) {
    }

    /** The view's parts; none is present, so null. */
    public <T> T getComponent(Class<T> type) {
        return null;
    }
}
