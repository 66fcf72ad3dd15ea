/*
 * A jump-style preference row whose title line mode and value-text padding come from XML
 * attributes. The attributes are read once at construction and applied on every bind. A click is
 * passed to an optional listener as the row's key and title.
 */
package com.heytap.yoli.mine.setting.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.preference.PreferenceViewHolder
import com.garberex.appcompat.preference.COUIJumpPreference
import com.heytap.yoli.R
import listener.JumpPreferenceListener

@SuppressLint("Recycle")
class JumpPreference(context: Context?, attrs: AttributeSet?) : COUIJumpPreference(context, attrs) {

    /**
     * The value 1, which is also the default when the attribute is absent, forces the title onto a
     * single line; any other value leaves the title as laid out.
     */
    private var titleMode = 1
    private var paddingLeft = R.dimen.mine_gap_24dp
    private var paddingTop = 0
    private var paddingRight = 0
    private var paddingBottom = 0
    private var listener: JumpPreferenceListener? = null


    init {
        val array = this.context.obtainStyledAttributes(attrs, R.styleable.yoliJumpPreference)
        titleMode = array.getInt(R.styleable.yoliJumpPreference_jp_titleMode, 1)
        // Left padding falls back to the 24dp gap dimension in pixels, and the other three sides
        // fall back to 0.
        paddingLeft = array.getDimensionPixelSize(
            R.styleable.yoliJumpPreference_jp_padding_left,
            this.context.resources.getDimensionPixelSize(R.dimen.mine_gap_24dp)
        )
        paddingTop = array.getDimensionPixelSize(R.styleable.yoliJumpPreference_jp_padding_top, 0)
        paddingRight = array.getDimensionPixelSize(R.styleable.yoliJumpPreference_jp_padding_right, 0)
        paddingBottom = array.getDimensionPixelSize(R.styleable.yoliJumpPreference_jp_padding_bottom, 0)
    }

    override fun onBindViewHolder(holder: PreferenceViewHolder) {
        // The title and value views are adjusted before super.onBindViewHolder runs. Views missing
        // from the layout are skipped by the safe casts.
        val titleView = holder.findViewById(android.R.id.title) as? TextView
        titleView?.let {
            if (titleMode == 1) {
                it.isSingleLine = true
                it.maxLines = 1
            }
        }
        val value = holder.findViewById(R.id.jump_value) as? TextView
        value?.setPadding(paddingLeft,paddingTop,paddingRight,paddingBottom)
        super.onBindViewHolder(holder)
    }

    /**
     * The superclass click handling is not run, so a click only notifies the listener, and with no
     * listener set it has no effect.
     */
    override fun onClick() {
        listener?.onJumpClick(key,title)
    }

    fun setJumpListener(listener: JumpPreferenceListener) {
        this.listener = listener
    }

}
