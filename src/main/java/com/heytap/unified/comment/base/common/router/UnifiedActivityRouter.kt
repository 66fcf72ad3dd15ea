/*
 * Maps path strings to launch actions: a caller registers one action per path, and startActivity
 * later runs that action with the given Intent.
 */
package com.heytap.unified.comment.base.common.router

import android.content.Intent

/**
 * 统一Activity跳转
 */
object UnifiedActivityRouter {
    private val path2ActivityMap = hashMapOf<String, (Intent) -> Unit>()

    /**
     * 根据path进行activity跳转
     *
     * @param path 设定的path
     * @param intent 跳转到activity需要的intent
     */
    fun startActivity(path: String, intent: Intent): Boolean {
        // An unregistered path reports false and runs nothing.
        if (path2ActivityMap[path] == null) {
            return false
        }
        path2ActivityMap[path]?.invoke(intent)
        return true
    }

    fun clear() {
        path2ActivityMap.clear()
    }

    fun registerJumpAction(path: String, action: (Intent) -> Unit) {
        // Registering a path that is already present replaces its earlier action.
        path2ActivityMap[path] = action
    }
}
