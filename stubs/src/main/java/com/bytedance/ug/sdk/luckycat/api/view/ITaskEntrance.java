/*
 * Stand-in for the LuckyCat task SDK's task entrance view (com.bytedance.ug.sdk.luckycat.api.view), which no registry serves.
 */
package com.bytedance.ug.sdk.luckycat.api.view;

public interface ITaskEntrance {
}
