package com.heytap.video.pb.pojo.common

import java.io.Serializable

/**
 * DP 卡片整体状态
 */
data class DPCardState(
    val isCardExpanded: Boolean,        // 卡片整体展开状态
    val isRandomCardOpen: Boolean,      // 随机一个卡片展开状态
    val isCollectionCardOpen: Boolean   // 选集卡片展开状态
) : Serializable
