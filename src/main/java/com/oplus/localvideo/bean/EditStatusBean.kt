package com.oplus.localvideo.bean

/** 是否处于编辑模式下的状态 */
data class EditStatusBean(
    var isEditMode: Boolean,
    var enterByLongClick: Boolean = false, // 是否通过长按选项进入的编辑模式
) {
    /** The name the list screen reads it by. */
    val isEnterByLongClick: Boolean get() = enterByLongClick
}
