package com.heytap.common.ad.mobad.raw

/**
 * 广告请求参数与[scene]可以一一对应，
 * [requestId]唯一决定一批需要加载的广告
 * [newData]区分是不是新的广告数据列表
 */
data class MobAdParams(
    // 广告数据的场景
    val scene: String,
    // 标记一次异步加载的数据
    val requestId: Long,
    // 联盟广告固定ID列表
    val bidlds: List<String>,
    // 是否是同一批新数据
    val newData: Boolean = true,
    /** 广告尺寸大小 */
    val mobAdViewSize: MobAdViewSize? = null
)
