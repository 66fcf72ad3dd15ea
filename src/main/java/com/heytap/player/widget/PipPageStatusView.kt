/*
 * Status panel for picture-in-picture pages. It inflates its own layout when constructed and maps
 * a PageStatus to a pair of title and hint strings. showStatus always makes the panel visible, and
 * hide removes it from layout.
 */
package com.heytap.player.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.heytap.player.R
import com.heytap.yoli.component.view.PageStatus

class PipPageStatusView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
        defStyleRes: Int = 0
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes) {

    private val layoutPipView: View
    private val pipTitle: TextView
    private val pipHint: TextView

    init {
        // Inflation has to run before the lookups, because the three fields are found in the
        // inflated layout.
        inflate(context, R.layout.component_pip_page_status_view, this)

        layoutPipView = findViewById(R.id.layout_pip_view)
        pipTitle = findViewById(R.id.tv_pip_title)
        pipHint = findViewById(R.id.tv_pip_hint)
    }

    fun showStatus(pageStatus: PageStatus) {
        layoutPipView.visibility = View.VISIBLE
        // Failure and no-data share one message and NONET has its own. Any other status still
        // shows the panel, but with both texts empty.
        if (PageStatus.FAILURE == pageStatus || PageStatus.NODATA == pageStatus) {
            pipTitle.setText(R.string.txt_pip_page_status_failure_text_title)
            pipHint.setText(R.string.txt_pip_page_status_failure_text_hint)
        } else if (PageStatus.NONET == pageStatus) {
            pipTitle.setText(R.string.txt_pip_page_status_nonet_text_title)
            pipHint.setText(R.string.txt_pip_page_status_nonet_text_hint)
        } else {
            pipTitle.text = ""
            pipHint.text = ""
        }
    }

    fun hide() {
        // GONE rather than INVISIBLE, so the panel gives up its space in the layout.
        layoutPipView.visibility = View.GONE
    }
}
