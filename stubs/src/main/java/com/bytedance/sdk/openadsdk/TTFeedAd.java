/*
 * Stand-in for the Pangle ad SDK (com.bytedance.sdk.openadsdk), which no registry serves. Ad
 * servers are not reached: a load answers "no ad" through onError, so the app runs its no-ad
 * paths. No impression, click or reward is reported.
 */
package com.bytedance.sdk.openadsdk;

/** A loaded feed ad. The stand-in never loads one. */
public interface TTFeedAd extends TTNativeAd {
    CustomizeVideo getCustomVideo();

    /** The app's own player reports video progress through this. */
    interface CustomizeVideo {
        String getVideoUrl();

        void reportVideoStart();

        void reportVideoPause(long position);

        void reportVideoContinue(long position);

        void reportVideoFinish();

        void reportVideoBreak(long position);

        void reportVideoAutoStart();

        void reportVideoStartError(int errorCode, int extra);

        void reportVideoError(long position, int errorCode, int extra);
    }
}
