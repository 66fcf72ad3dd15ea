// Stand-in for the short-drama content SDK's drama card parameters (com.bytedance.sdk.dp), which no
// package registry serves: the app only carries an instance through DramaCardParams; no drama SDK runs here.
package com.bytedance.sdk.dp;

public final class DPWidgetDramaCardParams {
}
