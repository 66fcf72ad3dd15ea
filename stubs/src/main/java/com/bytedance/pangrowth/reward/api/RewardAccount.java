/*
 * Stand-in for the reward-task SDK's account (what RewardSDK.getAccount() returns), which no
 * registry serves. The stand-in SDK never has one; callers read its user id.
 */
package com.bytedance.pangrowth.reward.api;

public interface RewardAccount {
    String getUserId();
}
