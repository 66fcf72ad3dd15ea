/*
 * Extension helpers apply the skin colors of a SkinDetailBean to views, each reading one color
 * string through parseColorOrNull. When that string is null or cannot be parsed, the helper
 * returns and leaves the view as it was.
 */
package com.heytap.yoli.livedetail.util

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.TextView
import com.heytap.common.image.widget.DrawableView
import com.heytap.yoli.commoninterface.longvideo.bean.SkinDetailBean
import com.heytap.yoli.component.utils.setRoundedBackground

fun SkinDetailBean.setBackgroundColorFromSkin(view: View) {
    val c = backGroundColor?.parseColorOrNull() ?: return
    view.setBackgroundColor(c)
}

/**
 * 设置播放器占位图
 */
fun SkinDetailBean.setPlaceholderColor(view: DrawableView) {
    val colorSix = colorSix?.parseColorOrNull() ?: return
    view.setPlaceholderImage(ColorDrawable(colorSix))
}

fun SkinDetailBean.setColorOneText(textView: TextView) {
    val c = colorOne?.parseColorOrNull() ?: return
    textView.setTextColor(c)
}

fun SkinDetailBean.setColorTwoText(textView: TextView) {
    val c = colorTwo?.parseColorOrNull() ?: return
    textView.setTextColor(c)
}

/**
 * Unlike the text helpers, this and setColorFourTint draw a rounded background, with a radius of
 * 0f unless one is passed.
 */
fun SkinDetailBean.setColorThreeTint(view: View,radius: Float=0f) {
    val c = colorThree?.parseColorOrNull() ?: return
    view.setRoundedBackground(c, radius)
}
fun SkinDetailBean.setColorFourTint(view: View,radius: Float=0f) {
    val c = colorFour?.parseColorOrNull() ?: return
    view.setRoundedBackground(c, radius)
}
fun SkinDetailBean.setColorFiveText(view: TextView) {
    val c = colorFive?.parseColorOrNull() ?: return
    view.setTextColor(c)
}

/**
 * Color.parseColor throws on a malformed string such as "#12"; the catch turns that into null, so
 * callers only need a null check.
 */
fun String.parseColorOrNull(): Int? {
    return try {
        Color.parseColor(this)
    } catch (e: Exception) {
        null
    }
}
