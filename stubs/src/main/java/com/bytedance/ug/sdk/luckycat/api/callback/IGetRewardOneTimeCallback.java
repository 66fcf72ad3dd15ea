/*
 * Stand-in for the LuckyCat task SDK's current reward query callback (com.bytedance.ug.sdk.luckycat.api.callback), which no registry serves.
 */
package com.bytedance.ug.sdk.luckycat.api.callback;

public interface IGetRewardOneTimeCallback {
}
