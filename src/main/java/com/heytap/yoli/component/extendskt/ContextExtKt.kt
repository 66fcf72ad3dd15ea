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
