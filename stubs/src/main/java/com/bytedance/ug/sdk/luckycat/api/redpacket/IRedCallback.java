/*
 * Stand-in for the LuckyCat task SDK's red packet callback (com.bytedance.ug.sdk.luckycat.api.redpacket), which no registry serves.
 */
package com.bytedance.ug.sdk.luckycat.api.redpacket;

public interface IRedCallback {
}
