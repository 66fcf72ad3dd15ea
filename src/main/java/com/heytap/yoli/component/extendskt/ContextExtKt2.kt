@file:JvmName("ContextExtKt2")

package com.heytap.yoli.component.extendskt

import android.app.Activity
import android.content.Context

/** The Activity behind [context], or null (see [Context.findActivity]); for Java callers. */
fun findActivity(context: Context?): Activity? = context?.findActivity()
