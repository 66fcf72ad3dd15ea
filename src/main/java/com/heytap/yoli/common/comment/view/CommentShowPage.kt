/*
 * Int constants that name the page showing the comment entry, kept only in source.
 */
package com.heytap.yoli.common.comment.view

/**
 * 入口使用情况
 */
@Retention(AnnotationRetention.SOURCE)
annotation class CommentShowPage {
    companion object {
        const val DEFAULT = 0//其他
        const val FILM_DETAIL_MAIN = 1//影视详情主界面
    }

}
