/*
 * Stand-in for the Pangle ad SDK's reward video screen (com.bytedance.sdk.openadsdk.core.activity.base), which no registry serves. Ad servers are not
 * reached and no reward video is shown: no ad starts it.
 */
package com.bytedance.sdk.openadsdk.core.activity.base;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.core.track.express.component.NativeExpressMaterial;

public abstract class TTBaseVideoActivity extends Activity {
    public abstract int getPlayedSeconds();

    public abstract void onEndcardStateChanged();

    public abstract void setLoadingVisibility(int visibility);

    public abstract void onExpressClick(float x, float y, float width, float height, int action);

    public abstract void startVideo(long position, boolean replay);

    public abstract void closeAd(int reason, boolean skipped);

    public abstract void handleExpressClose(int error);

    public abstract void skipVideo();

    public abstract void handleClose(int reason);

    public abstract void onExpressRenderFailed();

    public abstract void onExpressClicked();

    public abstract int getInteractionSource();

    public abstract void registerExpressMaterial(NativeExpressMaterial material);

    public abstract String getRewardTip(boolean withAmount);

    public abstract int getRewardAmount(boolean withExtra);

    public abstract void pauseForDialog();

    public abstract void finishReward();
}
