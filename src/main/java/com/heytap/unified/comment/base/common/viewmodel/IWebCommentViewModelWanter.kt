package com.heytap.unified.comment.base.common.viewmodel

/**
 * Something that works through the page's [IWebCommentViewModel] and is handed it by the page.
 */
interface IWebCommentViewModelWanter {

    fun setWebCommentViewModel(webCommentViewModel: IWebCommentViewModel?)
}
