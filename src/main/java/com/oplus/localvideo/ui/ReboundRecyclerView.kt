/*
 * Wraps a RecyclerView inside a SmartRefreshLayout inflated from one binding. Over-scroll drag,
 * the rebound effect, can be switched from an XML attribute or from code. Attributes are applied
 * in init before the binding root is added as this frame's only child.
 */
package com.oplus.localvideo.ui

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.heytap.yoli.R
import com.oplus.sysvideoplayer.databinding.SysLocalSmartRecyclerBinding
import com.scwang.smartrefresh.layout.SmartRefreshLayout

class ReboundRecyclerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {
    /**
     * Defaults to true and is set only from the XML attribute; setSupportRebound does not update
     * it.
     */
    private var supportRebound = true

    private val binding by lazy { SysLocalSmartRecyclerBinding.inflate(LayoutInflater.from(context)) }

    init {
        applyAttributes(attrs)
        addView(binding.root)
    }

    @SuppressLint("CustomViewStyleable")
    private fun applyAttributes(attrs: AttributeSet?) {
        // Without attributes, over-scroll drag keeps the refresh layout's own default.
        if (attrs == null) {
            return
        }
        context.obtainStyledAttributes(attrs, R.styleable.ListReboundRecyclerView).let {
            // Reads the first attribute of the styleable; true when the attribute is absent.
            supportRebound = it.getBoolean(0, true)
            it.recycle()
        }
        binding.smart.setEnableOverScrollDrag(supportRebound)
    }

    fun scrollToPosition(position: Int) {
        // Animates the scroll rather than jumping, despite the method name.
        binding.recycler.smoothScrollToPosition(position)
    }

    fun getRecyclerView(): RecyclerView {
        return binding.recycler
    }

    fun getSmartRefreshLayout(): SmartRefreshLayout {
        return binding.smart
    }

    fun setSupportRebound(supportRebound: Boolean) {
        // Changes only the layout's setting, so the supportRebound field keeps its XML value.
        binding.smart.setEnableOverScrollDrag(supportRebound)
    }
}
