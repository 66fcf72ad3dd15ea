/*
 * Base ViewModel implementing IWebCommentViewModel, holding a nullable CommentDbConfig delegate
 * that starts unset.
 */
package com.heytap.unified.comment.web.viewmodel

import androidx.lifecycle.ViewModel
import com.heytap.unified.comment.base.common.viewmodel.IWebCommentViewModel
import cynolia.CommentDbConfig

abstract class AbstractWebCommentViewModel : ViewModel(), IWebCommentViewModel {
    var delegate: CommentDbConfig? = null

}
