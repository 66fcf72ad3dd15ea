/*
 * Stand-in for the LuckyCat task SDK's pendant view (com.bytedance.ug.sdk.luckycat.api.new_pendant), which no registry serves.
 */
package com.bytedance.ug.sdk.luckycat.api.new_pendant;

public interface IPendantView {
}
