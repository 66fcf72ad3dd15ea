package com.heytap.unified.comment.base.common.ui.android

import android.content.Context
import com.heytap.unified.comment.base.common.StrategyListType

/**
 * How many items each page of a comment or reply list asks for, and the text of its load-more
 * row.
 */
interface IUnifiedPagingStrategy {

    fun provideInitPagingSize(listType: StrategyListType): Int

    fun provideNextPagingSize(listType: StrategyListType, lastPagingSize: Int, leftCount: Int, totalCount: Int): Int

    fun provideLoadMoreText(
        listType: StrategyListType,
        context: Context,
        lastPagingSize: Int,
        leftCount: Int,
        totalCount: Int
    ): String
}
