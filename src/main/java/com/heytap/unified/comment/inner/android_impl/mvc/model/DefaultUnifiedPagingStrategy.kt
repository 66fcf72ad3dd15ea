/*
 * A paging strategy that always asks for 12 items, for both the first and the following pages,
 * whatever the list type or counts. Only the load-more label depends on the type.
 */
package com.heytap.unified.comment.inner.android_impl.mvc.model

import android.content.Context
import com.heytap.unified.comment.base.common.StrategyListType
import com.heytap.unified.comment.base.common.ui.android.IUnifiedPagingStrategy

class DefaultUnifiedPagingStrategy : IUnifiedPagingStrategy {

	override fun provideInitPagingSize(listType: StrategyListType): Int {
		return 12
	}

	/**
	 * The counts passed in do not affect the result.
	 */
	override fun provideNextPagingSize(listType: StrategyListType, lastPagingSize: Int, leftCount: Int, totalCount: Int): Int {
		return 12
	}

	override fun provideLoadMoreText(
			listType: StrategyListType,
			context: Context,
			lastPagingSize: Int,
			leftCount: Int,
			totalCount: Int
	): String {
		return when (listType) {
			StrategyListType.COMMENT -> {
				context.getString(R.string.unified_comment_lh_load_more_comment)
			}
			else -> {
				// Every non-comment list formats its label with the initial size, so the format
				// string receives 12.
				val pagingSize = provideInitPagingSize(listType)
				val formatStr = context.getString(R.string.unified_comment_lh_load_more_reply)
				String.format(formatStr, pagingSize)
			}
		}
	}
}
