/*
 * Compound view that inflates a layout with two TextViews, symbol and content, and adds its root
 * as a child. During construction, init reads the ContentTextView attributes into three fields and
 * then pushes them onto those views, so XML sets the initial symbol text, content text and symbol
 * visibility. The public setters change them afterwards, and the getters hand out the inner
 * TextViews for direct styling. Without attributes the symbol shows the bullet separator and stays
 * visible.
 */
package com.heytap.yoli.youth_mode.ui

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.heytap.yoli.R
import com.heytap.yoli.plugin.mine.databinding.YoliMineAldatecContentTextviewBinding

class SymbolTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0, defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Inflated without a parent on first access; initViews adds its root to this view.
     */
    private val binding: YoliMineAldatecContentTextviewBinding by lazy {
        YoliMineAldatecContentTextviewBinding.inflate(
            LayoutInflater.from(context)
        )
    }

    private var symbolContent: String = SYMBOL_SEPARATOR
    private var textContent: String? = null
    private var isShowSymbol = true

    @SuppressLint("CustomViewStyleable")
    private fun readAttributes(attrs: AttributeSet?) {
        // With null attrs the fields keep their defaults: the separator, null text and a visible
        // symbol.
        attrs?.let { attributeSet ->
            context.obtainStyledAttributes(
                attributeSet,
                R.styleable.ContentTextView
            ).apply {
                // Attribute indices: 0 = symbol visibility, 1 = symbol text, 2 = content text
                symbolContent = getString(1) ?: SYMBOL_SEPARATOR
                // When attributes exist but carry no text, the content is set to an empty string
                // rather than null.
                textContent = getString(2) ?: ""
                // isShowSymbol is stored here and applied to the symbol view in initViews; later
                // setShowSymbol calls change its visibility.
                isShowSymbol = getBoolean(0, true)
                recycle()
            }
        }
    }

    private fun initViews() {
        addView(binding.root)
        setSymbolContent(symbolContent)
        setTextContent(textContent)
        setShowSymbol(isShowSymbol)
    }

    /**
     * The field is updated on every call, but visibility is only written when it differs; an
     * INVISIBLE symbol becomes VISIBLE or GONE.
     */
    fun setShowSymbol(isShow: Boolean) {
        this.isShowSymbol = isShow
        binding.symbol.let {
            if (isShow && it.visibility == View.VISIBLE) return
            if (!isShow && it.visibility == View.GONE) return
            it.visibility = if (isShow) View.VISIBLE else View.GONE
        }
    }

    fun getContentView(): TextView = binding.content

    fun getSymbolView(): TextView = binding.symbol

    fun setSymbolContent(content: CharSequence?) {
        binding.symbol.text = content
    }

    fun setTextContent(content: CharSequence?) {
        binding.content.text = content
    }

    /**
     * Kotlin runs initializers in declaration order, so this block follows the field defaults;
     * placed above them, those defaults would overwrite what readAttributes set.
     */
    init {
        readAttributes(attrs)
        initViews()
    }

    companion object {
        private const val SYMBOL_SEPARATOR = " • "
    }
}
