/*
 * Stand-in for the LuckyCat task SDK's push callback (com.bytedance.ug.sdk.luckycat.api.push), which no registry serves.
 */
package com.bytedance.ug.sdk.luckycat.api.push;

public abstract class AbsPushCallback {
}
