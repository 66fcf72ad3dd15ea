/*
 * Holds the skin colours for a detail page and normalises each one as it is assigned. Every colour
 * setter passes its value through setHexColor. Strings of the form "rgba(r, g, b, a)" become
 * #aarrggbb. Any other string is kept, trimmed. Empty or unparsable input is replaced by a
 * resource colour chosen by that property's COLOR_TYPE constant. The setters never store null, so
 * isNullSkinDetailBean tells whether all seven colours have been assigned.
 */
package com.heytap.yoli.commoninterface.longvideo.bean

import android.graphics.Color
import com.heytap.yoli.component.utils.ResourceUtils

class SkinDetailBean : BaseEntity() {

    /**
     * These constants are the type codes that getDefaultColor matches on, and each colour property
     * passes its own one.
     */
    companion object {
        const val COLOR_TYPE_BUTTON_BG = 4
        const val COLOR_TYPE_CARD_BG = 3
        const val COLOR_TYPE_FALLBACK = 6
        const val COLOR_TYPE_KEY_NOTE = 5
        const val COLOR_TYPE_LIST_BG = 0
        const val COLOR_TYPE_MODULE_TITLE = 1
        const val COLOR_TYPE_SUB_TITLE = 2
    }

    /**
     * 获取默认颜色
     *
     * @param type 颜色类型
     * @return 颜色值
     */
    private fun getDefaultColor(type: Int): Int {
        // Unknown type codes get a fixed colour instead of a resource colour.
        return when (type) {
            0 -> ResourceUtils.getColor(R.color.skinColor0)
            1 -> ResourceUtils.getColor(R.color.skinColor1)
            2 -> ResourceUtils.getColor(R.color.skinColor2)
            3 -> ResourceUtils.getColor(R.color.skinColor3)
            4 -> ResourceUtils.getColor(R.color.skinColor4)
            5 -> ResourceUtils.getColor(R.color.skinColor5)
            6 -> ResourceUtils.getColor(R.color.skinColor6)
            else -> Color.parseColor("#172136")
        }
    }

    /**
     * 将 RGBA 格式颜色字符串转为 Hex（#AARRGGBB）
     */
    private fun rgbaToHex(rgba: String?): String? {
        val clean = rgba?.trim()

        // Null stays null, and a non-rgba string such as "#ff0000" comes back trimmed but
        // otherwise unchanged.
        if (clean == null || !clean.startsWith("rgba")) return clean // 原样返回

        return try {
            val values = clean
                .removePrefix("rgba(")
                .removeSuffix(")")
                .split(",")
                .map { it.trim() }

            // With too few parts or non-numeric parts, this throws and ends in the catch, which
            // returns null.
            val r = values[0].toInt()
            val g = values[1].toInt()
            val b = values[2].toInt()
            // Alpha is a 0–1 fraction scaled to 0–255 and truncated: "rgba(255, 0, 0, 0.5)" gives
            // a = 127, so the result is "#7fff0000".
            val a = (values[3].toFloat() * 255).toInt()

            // 返回两位十六进制：#AARRGGBB
            String.format("#%02x%02x%02x%02x", a, r, g, b)
        } catch (e: Exception) {
            null
        }
    }

    /**
     * 设置颜色值，如果颜色值为空则使用默认颜色
     *
     * @param hexColor 颜色值
     * @param type     颜色类型
     * @return 颜色值
     */
    private fun setHexColor(hexColor: String?, type: Int): String {
        //默认兜底色
        val defaultColor = String.format("#%08X", getDefaultColor(type))
        // Null and empty input both take the uppercase "#AARRGGBB" default built from the resource
        // int.
        if (hexColor.isNullOrEmpty()) {
            return defaultColor
        }
        // A failed rgba conversion returns null, so it falls back to the default as well.
        val color = rgbaToHex(hexColor) ?: defaultColor
        return color
    }

    /**
     * 背景色
     */
    var backGroundColor: String? = null
        set(value) {
            field = setHexColor(value, COLOR_TYPE_LIST_BG)
        }
    /**
     * 模块标题
     */
    var colorOne: String? = null
        set(value) {
            field = setHexColor(value, COLOR_TYPE_MODULE_TITLE)
        }
    /**
     * 副标题
     */
    var colorTwo: String? = null
        set(value) {
            field = setHexColor(value, COLOR_TYPE_SUB_TITLE)
        }
    /**
     * 卡片背景色
     */
    var colorThree: String? = null
        set(value) {
            field = setHexColor(value, COLOR_TYPE_CARD_BG)
        }
    /**
     * 关键标签（按钮）
     */
    var colorFour: String? = null
        set(value) {
            field = setHexColor(value, COLOR_TYPE_BUTTON_BG)
        }
    /**
     * 按钮背景色/关键文案（文本）
     */
    var colorFive: String? = null
        set(value) {
            field = setHexColor(value, COLOR_TYPE_KEY_NOTE)
        }
    /**
     * 异常兜底色
     */
    var colorSix: String? = null
        set(value) {
            field = setHexColor(value, COLOR_TYPE_FALLBACK)
        }
    /**
     * 头部背景图
     */
    var headFigUrl: String? = null

    /**
     * 是否为空皮肤
     */
    fun isNullSkinDetailBean(): Boolean {
        // Each setter stores a non-null string even when given null, so this stays true only until
        // all seven colours have been assigned once.
        return if (backGroundColor == null || colorOne == null || colorTwo == null || colorThree == null || colorFour == null || colorFive == null || colorSix == null) {
            true
        } else {
            false
        }
    }

    override fun toString(): String {
        return "SkinDetailBean: $backGroundColor, $colorOne, $colorTwo, $colorThree, $colorFour, $colorFive, $colorSix"
    }
}
