/*
 * Maps each push presentation style to the integer code it carries, numbered one through five in
 * order.
 */
package com.heytap.yoli.commoninterface.push.viewmodel.bean

enum class AppPushStyle(val style: Int) {
    /**
     * 右侧小图
     */
    IMAGE_RIGHT_SMALL(1),

    /**
     * 纯文本Dialog
     */
    PLAIN_TEXT_DIALOG(2),

    /**
     * 图文
     */
    BIG_IMAGE(3),

    /**
     * 纯文本
     */
    TEXT(4),

    /**
     * 纯图片
     */
    IMAGE(5)
}
