/*
 * Declares one method that supplies a View, which may be null.
 */
package view.provider

import android.view.View

/**
 * view提供者
 */
interface ViewProvider {
    fun getView(): View?
}
