package com.heytap.unified.comment.base.common

/**
 * The comment settings of one document, as the doc config request answers them; handed to the
 * bottom bar view when it arrives.
 */
class CommentDocConfig
