/*
 * Stand-in for the Pangle ad SDK entry points (com.bytedance.sdk.openadsdk), which no registry
 * serves. Ad servers are not reached: initialising the SDK answers that it is unavailable and
 * there is no ad manager, so the app runs its no-ad paths. No impression, click or reward is
 * reported.
 */
package com.bytedance.sdk.openadsdk;

/** The SDK's ad manager; TTAdSdk.getAdManager() has none to give without the SDK. */
public interface TTAdManager {
    String getSDKVersion();

    void register(Object listener);

    TTAdNative createAdNative(android.content.Context context);

    String getBiddingToken(AdSlot adSlot, boolean isExpress, int adType);
}
