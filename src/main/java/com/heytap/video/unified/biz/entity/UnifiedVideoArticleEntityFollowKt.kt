@file:JvmName("UnifiedVideoArticleEntityKt")
@file:JvmMultifileClass

package com.heytap.video.unified.biz.entity

/**
 * Counterpart of [isFollowedPublisher]: records whether the user now follows the publisher.
 */
fun UnifiedVideoArticleEntity?.setFollowedPublisher(followed: Boolean) {
    this?.let {
        it.publisherInfo.hasSubscribed = followed
    }
}
