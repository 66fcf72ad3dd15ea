package com.oplus.localvideo.bean

enum class VideoSelectType {
    ALL, // 全选
    NONE, // 空选
    /**
     * Keep each bean's own check state as it is.
     */
    USER_PICK, // 根据选中状态确认
}
