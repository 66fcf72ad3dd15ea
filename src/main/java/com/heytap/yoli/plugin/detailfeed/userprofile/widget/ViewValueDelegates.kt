package com.heytap.yoli.plugin.detailfeed.userprofile.widget

import android.view.View
import android.widget.TextView
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * A property backed by the text of [view]: reading gives the view's text, writing sets it.
 */
internal fun textValue(view: TextView): ReadWriteProperty<Any?, CharSequence?> =
    object : ReadWriteProperty<Any?, CharSequence?> {
        override fun getValue(thisRef: Any?, property: KProperty<*>): CharSequence? = view.text

        override fun setValue(thisRef: Any?, property: KProperty<*>, value: CharSequence?) {
            view.text = value
        }
    }

/**
 * A property backed by the visibility of [view]: true is VISIBLE, false is GONE.
 */
internal fun visibleValue(view: View): ReadWriteProperty<Any?, Boolean> =
    object : ReadWriteProperty<Any?, Boolean> {
        override fun getValue(thisRef: Any?, property: KProperty<*>): Boolean = view.visibility == View.VISIBLE

        override fun setValue(thisRef: Any?, property: KProperty<*>, value: Boolean) {
            view.visibility = if (value) View.VISIBLE else View.GONE
        }
    }
