package com.heytap.unified.comment.base.common.cloudconfig

/**
 * A comment feature whose state comes from a cloud config value.
 */
interface ICommentFeatureState<T> {
    var state: T

    /** Sets [state] from the config value. */
    fun updateValue(value: Int)
}
