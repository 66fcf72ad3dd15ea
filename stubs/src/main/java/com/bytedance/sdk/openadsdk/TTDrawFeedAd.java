/*
 * Stand-in for the Pangle ad SDK (com.bytedance.sdk.openadsdk), which no registry serves. Ad
 * servers are not reached: a load answers "no ad" through onError, so the app runs its no-ad
 * paths. No impression, click or reward is reported.
 */
package com.bytedance.sdk.openadsdk;

/** A loaded draw (full-screen feed) ad. The stand-in never loads one. */
public interface TTDrawFeedAd extends TTFeedAd {
}
