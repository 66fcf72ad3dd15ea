/*
 * Maps each pre-roll and post-roll ad placement to the config key string stored in value.
 */
package com.heytap.common.ad.constants

/**
 * 前贴后贴点位
 */
enum class AdPatchBackShortSite(val value: String){
    AUTHOR("post.ad.author.posId"),//作者页
    LIST("post.ad.index.posId"),//首页
    DETAIL("post.ad.detail.posId"),//内页
    HORIZONTAL("post.ad.horizontalScreen.posId"),//横屏
    FILM_BACK_DETAIL("post.ad.long")//超长页，用于超长内页取是否有广告ID
}
