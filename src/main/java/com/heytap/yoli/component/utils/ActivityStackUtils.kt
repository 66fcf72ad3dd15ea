package com.heytap.yoli.component.utils

import android.app.Activity
import android.content.Context
import app.activitystack.ActivityStack

/**
 * Questions about the app's activity stack, which the application keeps (it is an [ActivityStack]).
 */
object ActivityStackUtils {

    /**
     * Whether the activity on top of the app's stack is of [clazz]; false when the context's
     * application keeps no stack or the stack is empty.
     */
    @JvmStatic
    fun isTopActivity(clazz: Class<out Activity>, context: Context?): Boolean {
        val stack = context?.applicationContext as? ActivityStack ?: return false
        val top = stack.getTopActivity() ?: return false
        return top.javaClass == clazz
    }
}
