/*
 * Holds the server's comment settings for a film. bannedType chooses which comment features are
 * blocked, and guideWords supplies prompts for the input box. A null bannedType, or any value
 * other than 0 or 1, means comments are normal.
 */
package com.heytap.longvideo.detail.comment.viewmodel.bean

import java.io.Serializable
import kotlin.random.Random

class FilmCommentConfig : Serializable {
    /**
     * 0:禁止展示评论区入口与评论区概览
     * 1:禁止发表评论
     */
    private var bannedType: Int? = null

    /**
     * 评论区发表框引导词
     */
    private var guideWords: List<String>? = null

    fun getRandomGuideWord(): String? {
        guideWords?.apply {
            if (this.isEmpty()) {
                return null
            }
            // nextInt(size) returns an index from 0 up to size minus one, so three words give 0, 1
            // or 2.
            val index = Random.nextInt(this.size)
            return this[index]
        }
        return null
    }

    /**
     * 禁止发布评论
     */
    fun disablePublishComment(): Boolean {
        return bannedType == 1
    }

    /**
     * 禁止展示评论区入口与评论区概览
     */
    fun disableShowComment(): Boolean {
        return bannedType == 0
    }

    fun hasGuideWords(): Boolean {
        return !guideWords.isNullOrEmpty()
    }

    fun isCommentNormal(): Boolean {
        return bannedType == null || (!disablePublishComment() && !disableShowComment())
    }
}
