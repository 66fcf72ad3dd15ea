package com.heytap.video.unified.biz.entity

/** Checks of a video article. */
object VideoArticleHelper {

    /** Whether the article is a short video (a plain or a playable video card); null is not. */
    @JvmStatic
    fun isVideo(article: UnifiedVideoArticleEntity?): Boolean =
        article != null && app.common3.isShortVideo(article.styleType)
}
