/*
 * Stand-in for the LuckyCat task SDK's pendant creation callback (com.bytedance.ug.sdk.luckycat.api.new_pendant), which no registry serves.
 */
package com.bytedance.ug.sdk.luckycat.api.new_pendant;

public interface IPendantViewCreatedCallback<T extends IPendantView> {
}
