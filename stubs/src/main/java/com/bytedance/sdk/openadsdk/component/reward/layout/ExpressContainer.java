/*
 * Stand-in for the Pangle ad SDK's express ad container (com.bytedance.sdk.openadsdk.component.reward.layout), which no registry serves. Ad servers are not
 * reached and no reward video is shown: no express ad is ever ready, started or rendered.
 */
package com.bytedance.sdk.openadsdk.component.reward.layout;

import android.app.Activity;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.TTAdSlot;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.core.model.AdInfoModel;
import com.bytedance.sdk.openadsdk.core.nativeexpress.EndcardExpressView;
import com.bytedance.sdk.openadsdk.core.nativeexpress.NativeExpressInteractionCallback;
import com.bytedance.sdk.openadsdk.core.nativeexpress.NativeExpressView;

public class ExpressContainer {
    public ExpressContainer(Activity activity) {
    }

    public void init(AdInfoModel model, TTAdSlot slot, String codeId, boolean muted) {
    }

    public boolean isExpressReady() {
        return false;
    }

    public boolean isEndcardStarted() {
        return false;
    }

    public boolean isEndcardFinished() {
        return false;
    }

    public FrameLayout getContainer() {
        return null;
    }

    public void setVisible(boolean visible) {
    }

    public void onPause() {
    }

    public void onResume() {
    }

    public void setInteractionCallback(NativeExpressInteractionCallback callback) {
    }

    public void setExpressInteractionListener(TTNativeExpressAd.ExpressAdInteractionListener listener) {
    }

    public int getRenderType() {
        return -1;
    }

    /** The container's parts; none is present, so null. */
    public <T> T getComponent(Class<T> type) {
        return null;
    }

    public void setExpressViews(NativeExpressView videoView, EndcardExpressView endcardView) {
    }

    public void startRender() {
    }
}
