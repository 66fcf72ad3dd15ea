/*
 * Stand-in for the Pangle ad SDK's express interaction callback (com.bytedance.sdk.openadsdk.core.nativeexpress), which no registry serves. Ad servers are not
 * reached and no reward video is shown: nothing calls it.
 */
package com.bytedance.sdk.openadsdk.core.nativeexpress;

public interface NativeExpressInteractionCallback {
    void onClickEvent(float x, float y, float width, float height, int action);

    void onError(int code, String msg);

    int getVideoState();

    void onSkip();

    void onReplay();

    void onRenderStart();

    void onVideoAction(int action);

    long getCurrentPosition();

    int getPlayedSeconds();

    void onCloseRequested(int error);

    void setPauseFromExpressView(boolean paused);

    void onClose();

    void onSkipVideo();

    void onCloseClick();

    void onMuteChanged(boolean muted);
}
