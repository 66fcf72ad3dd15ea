/*
 * Holds inflated content as a View or a ViewBinding. getView returns the root View and throws for
 * any other content, including null.
 */
package adapteritem

import android.view.View
import androidx.viewbinding.ViewBinding

class InflatedView(private var content: Any?) {
    fun getContent() = content

    fun setContent(content: Any?) {
        this.content = content
    }

    fun getView(): View {
        return when (val content = this.content) {
            is View -> content
            is ViewBinding -> content.root
            else -> throw UnsupportedOperationException()
        }
    }
}
