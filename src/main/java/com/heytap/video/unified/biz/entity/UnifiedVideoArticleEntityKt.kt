/*
 * Extension functions on UnifiedVideoArticleEntity that pick a playable URL, change like, favorite
 * and relation state in place, and classify the item. getRealPlayUrl tries the main URLs first,
 * unless server time has passed their expiry, and then falls back to videoPlayUrls with the
 * video's own url as the default. Both lookups go through selectPlayUrl. The helpers with a
 * nullable receiver do nothing, or return false, when the entity is null.
 */
@file:JvmName("UnifiedVideoArticleEntityKt")
@file:JvmMultifileClass

package com.heytap.video.unified.biz.entity

import com.heytap.browser.common.log.Log
import com.heytap.yoli.component.utils.ServerTimeChecker
import app.playback.SpanConfig
import constants3.EventKeys.SelectedItem
import app.common3.isVideo

private const val TAG = "UnifiedVideoArticleEntityKt"

/**
 * A main URL is used when it is present for the index and not expired; otherwise videoPlayUrls are
 * searched by span count rather than by index, with the video url as the last resort.
 */
fun UnifiedVideoArticleEntity.getRealPlayUrl(index: Int): String? {
    val realUrl = resolveMainPlayUrl(this, index, null)
    if (!realUrl.isNullOrEmpty()) {
        Log.i(
            TAG,
            "getRealPlayUrl info.id:%s, info.title:%s, realUrl:%s",
            articleId,
            title,
            realUrl
        )
        return realUrl
    }
    return selectPlayUrl(videoPlayUrls, defaultUrl = videoArticle.video.url)
}

/**
 * A null default means an expired or missing main URL yields null, which tells the caller to fall
 * back.
 */
private fun resolveMainPlayUrl(
    info: UnifiedVideoArticleEntity,
    index: Int,
    defaultUrl: String?
): String? = if (!info.isMainUrlExpired()) {
    selectPlayUrl(info.videoPlayMainUrls, index, defaultUrl)
} else {
    defaultUrl
}

/**
 * Lookup order is the explicit index, then the spanCount key, then the offsetSpanCount key, then
 * the only entry if the map holds exactly one; empty strings count as missing. Example: map
 * {1:"a", 2:"b"}, index -1, spanCount 3 and offsetSpanCount 2 gives "b"; with offsetSpanCount 4 it
 * gives the default because the map has two entries.
 */
fun selectPlayUrl(
    targetSet: Map<Int, String>?,
    index: Int = -1,
    defaultUrl: String?,
): String? = if (targetSet.isNullOrEmpty()) {
    defaultUrl
} else if (index != -1) {
    (targetSet[index] ?: "").let {
        if (it.isNotEmpty()) it else defaultUrl
    }
} else {
    targetSet[SpanConfig.spanCount].let {
        if (!it.isNullOrEmpty()) {
            it
        } else {
            targetSet[SpanConfig.offsetSpanCount].let { url ->
                if (!url.isNullOrEmpty()) {
                    url
                } else {
                    // A lone entry is used whatever its key; with two or more entries, none is
                    // picked.
                    targetSet.takeIf { set -> set.size == 1 }?.run {
                        entries.first().value
                    }.let { first ->
                        if (!first.isNullOrEmpty()) {
                            first
                        } else {
                            defaultUrl
                        }
                    }
                }
            }
        }
    }
}

fun UnifiedVideoArticleEntity?.updateFavorite(favorite: Boolean) {
    this?.let {
        it.favorite = favorite
    }
}

fun UnifiedVideoArticleEntity?.updateLike(like: Boolean) {
    this?.let {
        it.like = like
        // Unliking never takes the count below zero, so a likeCnt of 0 that is unliked stays 0.
        it.likeCnt = if (like) {
            it.likeCnt + 1
        } else if (it.likeCnt <= 0) {
            0
        } else {
            it.likeCnt - 1
        }
    }
}

/**
 * True only for relation content type 20 that carries app info; a null entity or relation gives
 * false.
 */
fun UnifiedVideoArticleEntity?.hasAppRelation() = this?.relationInfo0?.run {
    contentType == 20 && appInfo != null
} == true

/**
 * A subscribed publisher counts only with a non-empty id and a relationType other than 1.
 */
fun UnifiedVideoArticleEntity?.isFollowedPublisher() = this?.run {
    publisherInfo.hasSubscribed
            && relationType != 1
            && publisherInfo.id.isNotEmpty()
} == true

fun UnifiedVideoArticleEntity?.hasRelation() = this?.run {
    relationType != 0 && relationType != 4
} == true

fun UnifiedVideoArticleEntity?.isContentType941() = this?.run {
    videoArticle?.contentType == 941
} == true

fun UnifiedVideoArticleEntity?.isContentType2() = this?.run {
    videoArticle?.contentType == 2
} == true

/**
 * serverMillis is divided down to seconds, so mainUrlExpireTime is compared as seconds.
 */
fun UnifiedVideoArticleEntity.isMainUrlExpired() =
    (ServerTimeChecker.getInstance().serverMillis / 1000) > videoArticle.video.mainUrlExpireTime

/**
 * An entity is complete only when the page url, video url, play infos, publisher avatar and name
 * are all non-empty and the style is a video style; null or any gap makes it incomplete.
 */
fun UnifiedVideoArticleEntity?.isIncomplete(): Boolean = if (
    this != null
    && !url.isNullOrEmpty()
    && videoArticle.video.run {
        !url.isNullOrEmpty() && !videoPlayInfos.isNullOrEmpty()
    }
    && videoArticle.medium.run {
        !avatar.isNullOrEmpty() && !name.isNullOrEmpty()
    }
    && isVideo(styleType)
) {
    false
} else {
    true
}

fun UnifiedVideoArticleEntity?.isContentType5() = this?.run {
    videoArticle?.contentType == 5
} == true

fun UnifiedVideoArticleEntity?.isAltContentType5() = this?.run {
    videoArticle?.contentType == 5
} == true

/**
 * The given value is stored, then 0 and 2 swap and 4 and 6 swap; any other value stays as passed.
 */
fun UnifiedVideoArticleEntity.toggleRelationType(relationType: Int) {
    this.relationType = relationType
    when (relationType) {
        0 -> this.relationType = 2
        2 -> this.relationType = 0
        4 -> this.relationType = 6
        6 -> this.relationType = 4
    }
}

/**
 * Selecting moves 0 to 2 and 4 to 6, and deselecting moves 2 to 0 and 6 to 4; other values stay as
 * passed.
 */
fun UnifiedVideoArticleEntity.switchRelationType(relationType: Int, selected: Boolean) {
    this.relationType = relationType
    if (selected) {
        when (relationType) {
            0 -> this.relationType = 2
            4 -> this.relationType = 6
        }
    } else {
        when (relationType) {
            2 -> this.relationType = 0
            6 -> this.relationType = 4
        }
    }
}

/**
 * The event's selected flag and position are copied directly into like and likeCnt.
 */
fun UnifiedVideoArticleEntity?.applyFavoriteEvent(eventFavorite: SelectedItem) {
    this?.let {
        it.like = eventFavorite.selected
        it.likeCnt = eventFavorite.position
    }
}

/**
 * A landscape video: wider than it is high (first play info's size). An unknown size counts as
 * not horizontal, so the item is laid out as a vertical video.
 */
val UnifiedVideoArticleEntity.isHorizontalVideo: Boolean
    get() = videoWidth0 > 0 && videoHeight0 > 0 && videoWidth0 > videoHeight0

/** A small video: the small-video style, or an article of content type 5. */
val UnifiedVideoArticleEntity.isSmallVideo: Boolean
    get() = app.common3.isSmallVideoStyle(styleType) || isContentType5()
