/*
 * Pairs the SDK's drama-card widget params with an Int video id in one immutable value.
 */
package com.heytap.browser.player.common.model

import androidx.annotation.Keep
import com.bytedance.sdk.dp.DPWidgetDramaCardParams

@Keep
data class DramaCardParams @JvmOverloads constructor(
    val params: DPWidgetDramaCardParams,
    val videoId: Int,
)
