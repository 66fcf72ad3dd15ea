/*
 * Extension helpers that set a ShortcutInfoCompat icon from a resource id, Drawable or Bitmap, and
 * fill a default action on the launch intent. The resource and drawable paths convert to a Bitmap
 * and pass it to setIconFromBitmap, which rounds the corners only when both the caller and
 * shouldRoundIcon allow it. Each helper returns the same builder so calls can be chained.
 */
package com.heytap.yoli.shortcut.core

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.text.TextUtils
import androidx.core.content.pm.ShortcutInfoCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.IconCompat
import com.heytap.yoli.component.utils.ComponentUtils
import com.heytap.yoli.shortcut.utils.ImageBlurUtils

/**
 * 从中心裁剪出正方形图片
 */
fun cropToSquare(bm: Bitmap): Bitmap {
    // The square's side is the shorter dimension, so a 300x200 bitmap gives size 200, startX
    // (300-200)/2 = 50 and startY 0.
    val size = if (bm.width > bm.height) bm.height else bm.width
    val startX = if (bm.width > size) (bm.width - size) / 2 else 0
    val startY = if (bm.height > size) (bm.height - size) / 2 else 0
    return Bitmap.createBitmap(bm, startX, startY, size, size, null, false)
}

/**
 * 用资源图片设置快捷方式图标
 */
fun ShortcutInfoCompat.Builder.setIconFromResource(
    resId: Int,
    context: Context,
    isRoundIcon: Boolean = true
): ShortcutInfoCompat.Builder {
    val drawable = ResourcesCompat.getDrawable(
        context.resources,
        resId,
        context.applicationContext.theme
    )
    // Unlike setIconFromDrawable, this path does not crop to a square before passing the bitmap
    // on.
    val drawableBitmap = ImageBlurUtils.drawable2Bitmap(drawable)
    return setIconFromBitmap(drawableBitmap, context, isRoundIcon)
}

fun ShortcutInfoCompat.Builder.setIconFromBitmap(
    bitmap: Bitmap,
    context: Context,
    isRoundIcon: Boolean = true
): ShortcutInfoCompat.Builder {
    // If either the flag or the device check is false, the bitmap is used unchanged.
    val useRoundIcon = isRoundIcon && shouldRoundIcon()
    if (useRoundIcon) {
        val roundCornerBitmap = ImageBlurUtils.getRoundCornerBitmap(bitmap, context)
        setIcon(IconCompat.createWithBitmap(roundCornerBitmap))
    } else {
        setIcon(IconCompat.createWithBitmap(bitmap))
    }
    return this
}

fun ShortcutInfoCompat.Builder.setIconFromDrawable(
    drawable: Drawable,
    context: Context,
    isRoundIcon: Boolean = true
): ShortcutInfoCompat.Builder {
    val drawableBitmap = ImageBlurUtils.drawable2Bitmap(drawable)
    val squareBitmap: Bitmap = cropToSquare(drawableBitmap)
    return setIconFromBitmap(squareBitmap, context, isRoundIcon)
}

/**
 * 是否需要图标设置圆角
 */
private fun shouldRoundIcon(): Boolean {
    return ComponentUtils.isRoundIconSupported()
}

/**
 * 设置intent
 */
fun ShortcutInfoCompat.Builder.setActionIntent(
    intent: Intent,
    action: String = Intent.ACTION_VIEW
): ShortcutInfoCompat.Builder {
    // An existing action is kept, and only a null or empty one is replaced; the caller's intent
    // object itself is modified.
    if (TextUtils.isEmpty(intent.action)) {
        intent.action = action
    }
    return setIntent(intent)
}
