package com.oplus.localvideo.bean

/** 是否处于编辑模式下的状态 */
data class EditStatusBean(
    var isEdit: Boolean,
    var isEnterByLongClick: Boolean = false, // 是否通过长按选项进入的编辑模式
)
