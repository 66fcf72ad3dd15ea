/*
 * Holds the upper limit for comment layout content height.
 */
package com.heytap.yoli.common.comment

object CommentLayoutConstants {
    /**
     * 评论布局内容最大显示高度
     */
    const val MAX_CONTENT_HEIGHT = 566f
}
