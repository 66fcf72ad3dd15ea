/*
 * Declares a Boolean checked state that implementers expose and update.
 */
package com.heytap.yoli.component.utils

/**
 *  正负选择 接口
 */
interface Toggleable {
    fun isChecked(): Boolean
    fun setChecked(checked: Boolean)
}
