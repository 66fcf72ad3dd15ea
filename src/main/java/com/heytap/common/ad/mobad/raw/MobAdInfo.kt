/*
 * Groups one scene's ad view records by ad ID, and releases them all when the scene is destroyed.
 */
package com.heytap.common.ad.mobad.raw

/**
 * 联盟广告信息，按广告 ID 保存一个场景的广告数据列表
 */
class MobAdInfo(
    val scene: String,
    val idViewListMap: MutableMap<Long, List<MobAdViewInfo>> = mutableMapOf(),
    val removeObserver: Runnable
) {
    /** 场景销毁用的，停止感知生命周期 */
    fun clear() {
        // 停止监听LifecycleOwner
        removeObserver.run()
        // Each record is released with AD_SCENE_DESTROY before the map is emptied, so no view or
        // container is left holding an ad.
        idViewListMap.values.forEach {
            it.forEach { mobAdViewInfo ->
                mobAdViewInfo.release(MobAdStatus.AD_SCENE_DESTROY)
            }
        }
        idViewListMap.clear()
    }

    /**
     * Flattens the per-ID lists in map order into a new list; changing the returned list does not
     * change the map.
     */
    fun getAllMobAdViewInfos(): MutableList<MobAdViewInfo> {
        val allList = mutableListOf<MobAdViewInfo>()
        idViewListMap.values.forEach {
            allList.addAll(it)
        }
        return allList
    }

    /** ID 为[adId]的广告列表数据 */
    fun getAdViewList(adId: Long): List<MobAdViewInfo>? {
        return idViewListMap[adId]
    }
}
