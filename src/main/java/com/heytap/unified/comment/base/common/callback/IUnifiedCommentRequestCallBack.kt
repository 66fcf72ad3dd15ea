package com.heytap.unified.comment.base.common.callback

/**
 * Set by the host on the comment controller to be told about comment requests; the controller
 * only keeps it.
 */
interface IUnifiedCommentRequestCallBack
