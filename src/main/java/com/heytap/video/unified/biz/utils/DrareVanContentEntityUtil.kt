/*
 * Extension functions read common fields from the different content entity subtypes. Each one
 * matches the receiver's runtime type in a when expression and returns that subtype's own
 * property. A subtype it does not list falls to a default of null, 0 or an empty list. The
 * functions share no state and need no call order. The generic get and getNotNull perform a
 * Class-checked downcast, and asVideoArticle is built on get.
 */
package com.heytap.video.unified.biz.utils

import com.heytap.video.pb.pojo.common.ReasonObjBean
import com.heytap.video.unified.biz.entity.DrareVanContentEntity
import com.heytap.video.unified.biz.entity.UnifiedLongVideoEntity
import com.heytap.video.unified.biz.entity.UnifiedLongVideoRecommendEntity
import com.heytap.video.unified.biz.entity.UnifiedMixAdEntity
import com.heytap.video.unified.biz.entity.UnifiedEllatiaEntity
import com.heytap.video.unified.biz.entity.UnifiedTellaToDetailEntity
import com.heytap.video.unified.biz.entity.UnifiedTellaToFeedEntity
import com.heytap.video.unified.biz.entity.UnifiedSlideDrawerEntity
import com.heytap.video.unified.biz.entity.UnifiedSlideTopicEntity
import com.heytap.video.unified.biz.entity.UnifiedVideoArticleEntity
import com.heytap.yoli.commoninterface.shortvideo.viewmodel.bean.PublisherInfo

fun DrareVanContentEntity.getAvatarOrLogoUrl(): String? {
    return when (this) {
        is UnifiedVideoArticleEntity -> videoArticle.medium.avatar
        is UnifiedMixAdEntity -> mixAd.adLogo?.url
        else -> null
    }
}

/**
 * Slide topic entities always report the fixed category "shortVideo" rather than reading a field.
 */
fun DrareVanContentEntity.getCategoryName(): String? {
    return when (this) {
        is UnifiedVideoArticleEntity -> category0
        is UnifiedLongVideoEntity -> category
        is UnifiedSlideTopicEntity -> "shortVideo"
        else -> null
    }
}

fun DrareVanContentEntity.getDeeplink2(): String? {
    return when (this) {
        is UnifiedVideoArticleEntity -> videoArticle.deeplink
        is UnifiedMixAdEntity -> mixAd.dplUrl
        else -> null
    }
}

fun DrareVanContentEntity.getImageUrl(): String? {
    return when (this) {
        is UnifiedVideoArticleEntity -> image0
        is UnifiedMixAdEntity -> imageUrl0
        else -> null
    }
}

fun DrareVanContentEntity.getInstantAppLink2(): String? {
    return when (this) {
        is UnifiedVideoArticleEntity -> videoArticle.instantAppLink
        is UnifiedMixAdEntity -> mixAd.instantUrl
        else -> null
    }
}

/**
 * Only these five subtypes expose issuedReason; every other subtype gives null.
 */
fun DrareVanContentEntity.getIssuedReason2(): String? {
    return when (this) {
        is UnifiedVideoArticleEntity -> issuedReason
        is UnifiedSlideTopicEntity -> issuedReason
        is UnifiedLongVideoEntity -> issuedReason
        is UnifiedLongVideoRecommendEntity -> issuedReason
        is UnifiedSlideDrawerEntity -> issuedReason
        else -> null
    }
}

fun DrareVanContentEntity.getPublisherInfo2(): PublisherInfo? {
    return when (this) {
        is UnifiedVideoArticleEntity -> publisherInfo
        is UnifiedLongVideoEntity -> publisherInfo
        is UnifiedEllatiaEntity -> publisherInfo
        is UnifiedTellaToFeedEntity -> publisherInfo
        is UnifiedTellaToDetailEntity -> publisherInfo
        is UnifiedSlideTopicEntity -> {
            // 用最后点击的话题条目填充发布者信息
            PublisherInfo().also {
                // A null item list yields null here, but lastClickPosition must lie within the
                // list's bounds, since List.get is not null-safe for the index.
                val currentItem = slideTopicStyle.slideTopicItems?.get(lastClickPosition)
                if (currentItem != null) {
                    it.mediaSource = currentItem.source
                    // The id and name come from the entity itself, not from the clicked item; only
                    // mediaSource is read from the item. A null title becomes an empty name.
                    it.id = articleId
                    it.name = title ?: ""
                }
            }
        }
        else -> null
    }
}

fun DrareVanContentEntity.getSource3(): String? {
    return when (this) {
        is UnifiedVideoArticleEntity -> source
        is UnifiedLongVideoEntity -> getFilmSource()
        is UnifiedMixAdEntity -> mixAd.adSource
        is UnifiedTellaToFeedEntity -> tellaToInfo.source
        is UnifiedTellaToDetailEntity -> tellaToInfo.source
        else -> null
    }
}

fun DrareVanContentEntity.getSourceName2(): String? {
    return when (this) {
        is UnifiedVideoArticleEntity -> videoArticle.sourceName
        is UnifiedMixAdEntity -> mixAd.subTitle
        else -> null
    }
}

fun DrareVanContentEntity.getTargetUrl2(): String? {
    return when (this) {
        is UnifiedVideoArticleEntity -> videoArticle.url
        is UnifiedMixAdEntity -> mixAd.targetUrl
        else -> null
    }
}

fun DrareVanContentEntity.getVideoImage(): String? {
    return when (this) {
        is UnifiedVideoArticleEntity -> videoArticle.video.image
        is UnifiedMixAdEntity -> imageUrl0
        else -> null
    }
}

/**
 * Unlike the other getters, this returns 0 instead of null for unhandled subtypes, so 0 also means
 * unknown.
 */
fun DrareVanContentEntity.getVideoLength(): Int {
    return when (this) {
        is UnifiedVideoArticleEntity -> videoArticle.video.length
        is UnifiedSlideTopicEntity -> {
            // A null item list or a null item both give 0.
            slideTopicStyle.slideTopicItems?.get(lastClickPosition)?.length ?: 0
        }
        is UnifiedTellaToDetailEntity -> episode.videoDuration.toInt()
        else -> 0
    }
}

fun DrareVanContentEntity.getVideoUrl2(): String? {
    return when (this) {
        is UnifiedVideoArticleEntity -> videoArticle.video.url
        is UnifiedMixAdEntity -> mixAd.videoUrl
        is UnifiedLongVideoEntity -> longVideo.videos.url
        else -> null
    }
}

/**
 * Unhandled subtypes get an empty list, so null can only come from the words field of the two
 * listed subtypes.
 */
fun DrareVanContentEntity.getWords2(): List<ReasonObjBean>? {
    return when (this) {
        is UnifiedVideoArticleEntity -> words
        is UnifiedMixAdEntity -> words
        else -> arrayListOf()
    }
}

/**
 * isInstance is false for a null receiver, so a null input returns null, and the unchecked cast
 * runs only after the check passes. For example, a UnifiedMixAdEntity with
 * UnifiedVideoArticleEntity::class.java gives null.
 */
fun <T : DrareVanContentEntity>DrareVanContentEntity?.get(cls : Class<T>) : T? {
    return if(cls.isInstance(this)) this as T else null
}

/**
 * Same check as get, but the given default is returned on a mismatch or on a null receiver, so the
 * result is never null.
 */
fun <T : DrareVanContentEntity >DrareVanContentEntity?.getNotNull(cls : Class<T>, default: T) : T{
    return if(cls.isInstance(this)) this as T else default
}

fun DrareVanContentEntity.getPackageName(): String? {
    return when (this) {
        is UnifiedMixAdEntity -> mixAd.pkg
        else -> null
    }
}

fun DrareVanContentEntity.getPlayListCode2(): String? {
    return when (this) {
        is UnifiedSlideDrawerEntity -> playListCode
        else -> null
    }
}

/**
 * 获取视频文章
 */
fun DrareVanContentEntity?.asVideoArticle(): UnifiedVideoArticleEntity? {
    // Gives null both for a null receiver and for any subtype other than
    // UnifiedVideoArticleEntity.
    return get(UnifiedVideoArticleEntity::class.java)
}
