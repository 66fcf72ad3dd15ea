/*
 * Stand-in for the Pangle ad SDK (com.bytedance.sdk.openadsdk), which no registry serves. Ad
 * servers are not reached: a load answers "no ad" through onError, so the app runs its no-ad
 * paths. No impression, click or reward is reported.
 */
package com.bytedance.sdk.openadsdk;

import java.util.Map;

/** SDK events about an ad (for example a download to take over). */
public interface TTAdInteractionListener {
    void onAdEvent(int event, Map map);
}
