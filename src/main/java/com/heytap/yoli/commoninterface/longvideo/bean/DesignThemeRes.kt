/*
 * Immutable set of seven ARGB theme colors: a background plus color1 to color6, each documented by
 * the UI role it fills. The companion holds a log tag and a key string.
 */
package com.heytap.yoli.commoninterface.longvideo.bean

import androidx.annotation.ColorInt

data class DesignThemeRes(
    /**
     * 控件背景色
     */
    @ColorInt val backgroundColor: Int,
    /**
     * 查看更多
     */
    @ColorInt val color1: Int,
    /**
     * 文字通用色1
     */
    @ColorInt val color2: Int,
    /**
     * 分割线
     */
    @ColorInt val color3: Int,
    /**
     * 列表时点赞、评论、分享
     */
    @ColorInt val color4: Int,
    /**
     * 关注、退出全屏
     */
    @ColorInt val color5: Int,
    /**
     * 相关推荐背景色
     */

    @ColorInt val color6: Int

) : BaseEntity() {

    /**
     * %08X prints each Int as eight hex digits of its bits, so opaque white (-1) shows as
     * #FFFFFFFF and 0 shows as #00000000.
     */
    override fun toString(): String {
        return "DesignThemeRes[#%08X, #%08X, #%08X, #%08X, #%08X, #%08X, #%08X]".format(
            backgroundColor,
            color1,
            color2,
            color3,
            color4,
            color5,
            color6
        )
    }

    @Suppress("ClassNaming")
    companion object {
        const val TAG = "DesignThemeRes"
        const val DESIGN_THEME_DATA = "DESIGN_THEME_DATA"
    }
}
