/*
 * Stand-in for the LuckyCat task SDK's floating pendant view (com.bytedance.ug.sdk.luckycat.api.pendant), which no registry serves.
 */
package com.bytedance.ug.sdk.luckycat.api.pendant;

public interface IFloatPendantView {
}
