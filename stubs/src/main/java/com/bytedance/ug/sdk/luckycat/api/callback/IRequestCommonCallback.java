/*
 * Stand-in for the LuckyCat task SDK's common request callback (com.bytedance.ug.sdk.luckycat.api.callback), which no registry serves.
 */
package com.bytedance.ug.sdk.luckycat.api.callback;

public interface IRequestCommonCallback {
}
