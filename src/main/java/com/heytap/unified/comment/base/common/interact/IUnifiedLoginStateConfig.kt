package com.heytap.unified.comment.base.common.interact

/**
 * The host's login state as the comment SDK needs it: whether commenting is closed to child
 * accounts, and whether the account logged in now is a child's.
 */
interface IUnifiedLoginStateConfig {

    fun enableChildDisableComment(): Boolean

    fun isCurrentChildLogin(): Boolean
}
