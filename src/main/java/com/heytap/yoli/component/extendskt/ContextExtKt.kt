@file:JvmName("ContextExtKt")

package com.heytap.yoli.component.extendskt

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper

/**
 * The Activity behind this context: wrappers are unwrapped until an Activity is reached; null when
 * the chain ends without one (application or service context).
 */
fun Context.findActivity(): Activity? {
    var context: Context? = this
    while (context is ContextWrapper) {
        if (context is Activity) {
            return context
        }
        context = context.baseContext
    }
    return null
}

/** The Activity behind this context, or null (see [findActivity]). */
fun Context?.getActivity(): Activity? = this?.findActivity()

/** The Activity behind this context, or null (see [findActivity]). */
fun Context?.toActivity(): Activity? = this?.findActivity()

/** The Activity behind this context, or null (see [findActivity]). */
fun Context?.asActivity(): Activity? = this?.findActivity()

/**
 * Gets this context ready to open a page from: the keyboard it may show is closed first. Returns
 * the Activity behind it, or null.
 */
fun Context?.prepareContext(): Activity? {
    hideSoftInput(this)
    return this?.findActivity()
}

/** The context a page is opened from; a null one is a programming error. */
fun checkNotNullContext(context: Context?): Context = checkNotNull(context) { "context is null" }

/** Closes the soft keyboard shown over the window of [context], if any. */
fun hideSoftInput(context: Context?) {
    val activity = context?.findActivity() ?: return
    val token = activity.currentFocus?.windowToken ?: activity.window?.decorView?.windowToken ?: return
    val manager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as? android.view.inputmethod.InputMethodManager
    manager?.hideSoftInputFromWindow(token, 0)
}
