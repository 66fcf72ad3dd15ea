/*
 * Renders a short tag as a styled pill image placed after a title in a TextView. addTagToTextView
 * builds a detached LinearLayout holding a styled TextView, measures and lays it out off screen,
 * and copies its drawing cache into a bitmap. It then sets that bitmap over the tag's characters
 * as a VerticalAlignImageSpan, which draws it centred on the text line.
 */
package com.heytap.yoli.plugin.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ImageSpan
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.heytap.common.utils.ConvertUtils
import com.heytap.yoli.component.utils.ResourceUtils

class HistoryTagUtils {
    companion object {

        fun addTagToTextView(context: Context, target: TextView, title: String, tag: String) {
            // A null or empty title becomes an empty string, so the span offsets below start at
            // zero.
            var title = title
            if (TextUtils.isEmpty(title)) {
                title = ""
            }
            val fullTitle = title + tag
            val parent = LinearLayout(context)
            val imageView = TextView(context)
            imageView.text = tag

            imageView.background = ResourceUtils.getDrawableById(R.drawable.component_watched_tag_bg)
            imageView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10f)
            imageView.setTextColor(ResourceUtils.getColor(R.color.component_watched_content_on_tag_text_color))
            imageView.gravity=Gravity.CENTER_VERTICAL
            imageView.setIncludeFontPadding(false)
            imageView.setTypeface(Typeface.create(ResourceUtils.getString4(R.string.component_regular), Typeface.NORMAL))
            imageView.setPadding(ConvertUtils.dp2px(3f), ConvertUtils.dp2px(1f), ConvertUtils.dp2px(3f), ConvertUtils.dp2px(1f))
            imageView.height = ViewGroup.LayoutParams.WRAP_CONTENT

            val mImage1LP = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            // The layout call below adds the same 4dp to the width, so the gap between title and
            // pill is captured inside the bitmap.
            mImage1LP.leftMargin = ConvertUtils.dp2px(4f)

            parent.addView(imageView, mImage1LP)
            parent.isDrawingCacheEnabled = true
            // UNSPECIFIED lets the detached pill take its natural size, since it is never attached
            // to a window.
            parent.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
            parent.layout(0, 0, imageView.getMeasuredWidth() + ConvertUtils.dp2px(4f), imageView.getMeasuredHeight())
            val bitmap = Bitmap.createBitmap(parent.drawingCache)
            parent.destroyDrawingCache()  //释放资源
            val span = VerticalAlignImageSpan(context, bitmap)
            // The span covers only the tag characters, so they are drawn as the image. For
            // example, title "Ep 3" and tag "Seen" give "Ep 3Seen " with the span over 4..8, and
            // the trailing space stays plain text after the image.
            val builder = SpannableStringBuilder("$fullTitle ")
            builder.setSpan(span, title.length, fullTitle.length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
            target.text = builder
        }

    }

    class VerticalAlignImageSpan : ImageSpan  {
        constructor(context: Context, bitmap: Bitmap) : super(context, bitmap, ALIGN_BOTTOM)

        override fun draw(canvas: Canvas, text: CharSequence?, start: Int, end: Int, x: Float, top: Int, y: Int, bottom: Int, paint: Paint) {
            val drawable: Drawable = drawable
            val fm = paint.fontMetrics
            // Aligns the text midpoint, y plus the mean of ascent and descent, with the drawable's
            // midpoint. For example, y=40, ascent=-30 and descent=8 give 29, and bounds 0..20 give
            // 10, so transY is 19.
            var transY = (y + fm.ascent + y + fm.descent) / 2 - (drawable.bounds.bottom + drawable.bounds.top) / 2
            canvas.save()
            canvas.translate(x, transY.toFloat())
            drawable.draw(canvas)
            canvas.restore()
        }
    }
}
