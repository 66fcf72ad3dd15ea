/*
 * Provides a preference row with a button widget whose label comes from a styled attribute or from
 * setButtonText. The preference holds the text and copies it onto the button each time the row is
 * bound. Button clicks are forwarded to the listener registered with setOnButtonClickListener.
 */
package com.heytap.yoli.log.view

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import androidx.preference.PreferenceViewHolder
import com.garberex.appcompat.button.COUIButton
import com.garberex.appcompat.preference.COUIPreference
import com.heytap.yoli.R

class ButtonPreference @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = com.heytap.yoli.R.attr.preferenceStyle,
    defStyleRes: Int = 0): COUIPreference(context, attrs, defStyleAttr) {
    private var button: COUIButton? = null
    private var listener: OnButtonClickListener? = null
    private var text: CharSequence? = ""

    init {
        widgetLayoutResource = R.layout.yoli_stablesuit_button_preference_item
        val ta = context.obtainStyledAttributes(attrs,
            R.styleable.yoli_stablesuit_ButtonPreference,
            defStyleAttr,
            defStyleRes)
        // Index 0 is the first attribute of the styleable, and text becomes null when that
        // attribute is not set.
        text = ta.getText(0)
        ta.recycle()
    }

    fun setButtonText(text: CharSequence?) {
        // Only a real change calls notifyChanged, which makes the list rebind this row.
        if (!TextUtils.equals(text, this.text)) {
            this.text = text
            notifyChanged()
        }
    }

    override fun onBindViewHolder(holder: PreferenceViewHolder) {
        super.onBindViewHolder(holder)
        button = holder.findViewById(R.id.yoli_stablesuit_button) as? COUIButton
        button?.run {
            setOnClickListener(){
                dispatchClick(this@ButtonPreference, it)
            }
            // A null or empty text leaves whatever label the button already has.
            if (!this@ButtonPreference.text.isNullOrEmpty()) {
                this.text = this@ButtonPreference.text
            }
        }
    }

    private fun dispatchClick(data: ButtonPreference, view: View?) {
        data.listener?.onClick(view)
    }

    fun setOnButtonClickListener(listener: OnButtonClickListener) {
        this.listener = listener
    }

    interface OnButtonClickListener {
        fun onClick(v: View?)
    }
}
