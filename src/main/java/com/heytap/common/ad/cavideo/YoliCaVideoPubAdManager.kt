/*
 * Holds process-wide ad state: a cache of ads keyed by position id, plus banner loaders that are
 * created on demand from the application context.
 */
package com.heytap.common.ad.cavideo

import app.AppContextHolder
import com.heytap.common.ad.cavideo.scene.BottomBarCaAdLoader
import com.heytap.common.ad.cavideo.scene.PersonalBannerAdLoader
import com.heytap.common.ad.cavideo.scene.RecommendBannerAdLoader
import com.ixtavio.feed.api.ad.UniqueAd

object YoliCaVideoPubAdManager {

    /**
     * Keyed by posId, so caching an ad with an existing posId replaces the older ad while the key
     * keeps its original insertion order.
     */
    private val uniqueAdMap: MutableMap<String, UniqueAd> = linkedMapOf()

    private val TAG = "YoliCaVideoPubAdManager"

    private var personalBannerAdLoaderField: PersonalBannerAdLoader? = null

    private var recommendBannerAdLoaderField: RecommendBannerAdLoader? = null


    /**
     * 缓存广告
     */
    fun cacheUniqueAd(ads: List<UniqueAd>) {
        //缓存广告
        for (ad in ads) {
            uniqueAdMap[ad.posId] = ad
        }
    }


    val personalBannerAdLoader: PersonalBannerAdLoader
        get() {
            // Created on first access and reused until clearPersonalBannerAdLoader sets the field
            // to null, after which the next access builds a fresh loader.
            if (personalBannerAdLoaderField == null) {
                personalBannerAdLoaderField =
                    PersonalBannerAdLoader(AppContextHolder.getInstance().appContext)
            }
            return personalBannerAdLoaderField!!
        }


    fun clearPersonalBannerAdLoader() {
        personalBannerAdLoaderField = null
    }


    fun clearRecommendBannerAdLoader() {
        recommendBannerAdLoaderField = null
    }

    val recommendBannerAdLoader: RecommendBannerAdLoader
        get() {
            if (recommendBannerAdLoaderField == null) {
                recommendBannerAdLoaderField =
                    RecommendBannerAdLoader(AppContextHolder.getInstance().appContext)
            }
            return recommendBannerAdLoaderField!!
        }


    /**
     * 获取底部栏的adloader
     */
    fun getBottomBarCaAdLoader(): BottomBarCaAdLoader {
        // Unlike the banner loaders, a new bottom bar loader is built on every call and is not
        // cached.
        return BottomBarCaAdLoader(AppContextHolder.getInstance().appContext)
    }


    fun getUniqueAd(posId: String): UniqueAd? {
        // Returns null when no ad with that posId has been cached.
        return uniqueAdMap[posId]
    }

}
