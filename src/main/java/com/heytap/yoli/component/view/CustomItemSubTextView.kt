/*
 * Builds a horizontal row of text views from one or more subtitle strings, with a dot image
 * between neighbouring texts. Color, size and separator symbol come from XML attributes at
 * construction or from the setters. setSubtitles reads them only when it creates views, so the
 * setters must run before it. Each call rebuilds the row and both lists. Callers can read the
 * lists through textArray and imageArray to restyle the created views.
 */
package com.heytap.yoli.component.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.heytap.common.utils.dp
import com.heytap.yoli.R
import app.log4.YoliLog
import app.common3.BuildFlags

/**
 *
 * @Desc: 支援多次文本设置的自定义的view
 */
class CustomItemSubTextView : LinearLayout {

    companion object {
        private const val TAG = "CustomItemSubTextView"
    }

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : this(
        context,
        attrs,
        defStyleAttr,
        0
    )

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int)
            : super(context, attrs, defStyleAttr, defStyleRes) {
        orientation = LinearLayout.HORIZONTAL
        val layoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // 设置布局参数到LinearLayout
        this.layoutParams = layoutParams
        initAttributes(attrs)
    }

    /**
     * Passed straight to setTextColor, so it must be a color int. It stays 0, which is fully
     * transparent, when no attributes are given.
     */
    private var textColor = 0
    private var textSize = 0f
    /**
     * The string that splitBySymbol cuts a single subtitle on. It only decides where to cut,
     * because the separators are always drawn as the dot image.
     */
    private var symbol = "｜" // 默认字符
    private val textViews = ArrayList<TextView>()
    private val imageViews = ArrayList<ImageView>()

    /**
     * Returns the live list, not a copy. Each setSubtitles call clears and refills it.
     */
    val textArray: ArrayList<TextView>
        get() = textViews

    val imageArray: ArrayList<ImageView>
        get() = imageViews

    private fun addSymbolView(context: Context) {
        val symbolView = createSymbolView(context)
        addView(symbolView)
        imageViews.add(symbolView)
    }

    private fun addTextView(context: Context, text: String) {
        val textView = createTextView(context)
        textView.text = text
        addView(textView)
        textViews.add(textView)
    }

    private fun createSymbolView(context: Context): ImageView {
        val imageView = ImageView(context)
        imageView.setImageResource(R.drawable.ic_dot_divider)
        // This sets the row's gravity, not the image's, so creating each separator re-applies
        // centering to the whole row.
        gravity = Gravity.CENTER_HORIZONTAL or Gravity.CENTER_VERTICAL // 设置居中对齐
        imageView.setPadding(
            4.dp,
            imageView.paddingTop,
            4.dp,
            imageView.paddingBottom
        )
        return imageView
    }

    private fun createTextView(context: Context): TextView {
        val textView = TextView(context)
        textView.gravity = Gravity.CENTER // 设置TextView文本内容居中显示
        textView.setTextColor(textColor)
        // textSize is kept in pixels and divided by density here before being assigned as sp. For
        // example, 36 at density 3 gives 12.
        textView.textSize = textSize / textView.resources.displayMetrics.density
        return textView
    }

    @SuppressLint("Recycle", "CustomViewStyleable")
    private fun initAttributes(attrs: AttributeSet?) {
        // Views created in code have no attributes, so the field defaults above stay.
        attrs ?: return
        val a = context.obtainStyledAttributes(
            attrs,
            R.styleable.CustomItemSubTextView
        )
        textColor = a.getInt(1,
            R.color.custom_item_color)
        // getDimension converts the XML unit to pixels. The fallback 12f is used as is.
        textSize = a.getDimension(2, 12f)
        // A missing symbol attribute falls back to the full-width bar.
        symbol = a.getString(0)?:"｜"
        a.recycle() // 不要忘记调用recycle()释放资源
    }

    /**
     * For example, "A｜B" gives ["A", "B"], and "A｜" gives ["A", ""], which produces an empty
     * trailing text view.
     */
    private fun splitBySymbol(subtitle: String, symbol: String): Array<String> {
        return if (subtitle.contains(symbol)) {
            subtitle.split(symbol).toTypedArray()
        } else {
            arrayOf(subtitle)
        }
    }

    /**
     * Views added earlier are removed along with the tracking lists, so calling this again replaces
     * them. With two or more arguments, each argument is used whole and is not split. A single
     * argument is split on the symbol. No arguments leaves the view empty.
     */
    fun setSubtitles(context: Context, vararg subtitles: String) {
        if (BuildFlags.isDebug){
            YoliLog.debug(
                TAG,
                "subTitles: $subtitles"
            )
        }
        // 先清空记录的旧View列表
        removeAllViews()
        // Clearing the lists together with the views keeps textArray and imageArray in step with
        // what is displayed.
        textViews.clear()
        imageViews.clear()
        if (subtitles.size > 1) {
            subtitles.forEachIndexed { index, subTitle ->
                addTextView(context, subTitle)
                // A separator goes only between neighbours, so n texts get n-1 dots. For example,
                // ("A", "B", "C") gives A, dot, B, dot, C.
                if (index != subtitles.size - 1) {
                    addSymbolView(context)
                }
            }
        } else if (subtitles.size == 1) {
            val splitTexts = splitBySymbol(subtitles[0], symbol)
            splitTexts.forEachIndexed { index, subTitle ->
                addTextView(context, subTitle)
                // 在所有子标题后添加“字符”，除了最后一个
                if (index != splitTexts.size - 1) {
                    addSymbolView(context)
                }
            }
        }
    }

    /**
     * Only later setSubtitles calls use the new symbol. The current row is not rebuilt.
     */
    fun setSymbolsRetrieved(symbolsRetrieved:String){
        symbol = symbolsRetrieved
    }

    /**
     * Only text views created afterwards use this color. Text already shown keeps its old color.
     */
    fun setTextViewColor(textViewColor: Int) {
        this.textColor = textViewColor
    }

    /**
     * Expected in pixels, because createTextView divides it by density.
     */
    fun setTextViewSize(textViewSize: Float) {
        this.textSize = textViewSize
    }
}
