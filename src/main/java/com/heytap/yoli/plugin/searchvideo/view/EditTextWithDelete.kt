/*
 * An EditText that shows a clear icon at its right end while it holds any text, and empties itself
 * when a press lands on that icon. A TextWatcher re-runs setDrawable after every edit, so the icon
 * follows the text length. Both touches and a scroll back to the start ask the parent not to
 * intercept touch events.
 */
package com.heytap.yoli.plugin.searchvideo.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.EditText
import com.heytap.common.utils.px
import com.heytap.yoli.plugin.searchvideo.R

/**
 * bug No 281984
 */
@Deprecated("Bad Impl,BugId:#281984")
class EditTextWithDelete constructor(
    context: Context,
    attrs: AttributeSet? = null
) : EditText(context, attrs) {

    private val deleteIcon: Drawable

    init {
        deleteIcon = context.resources.getDrawable(R.drawable.yoli_searchvideo_delete)
        addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun afterTextChanged(s: Editable) {
                setDrawable()
            }
        })

        // Run once at construction so text that is already present gets the icon without waiting
        // for an edit.
        setDrawable()
    }

    private fun setDrawable() {
        // Empty text clears all compound drawables; one or more characters puts the icon at the
        // end.
        if (length() < 1)
            setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
        else
            setCompoundDrawablesWithIntrinsicBounds(null, null, deleteIcon, null)

        compoundDrawablePadding = 16f.px
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        if (l == 0) {
            parent.requestDisallowInterceptTouchEvent(true)
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (deleteIcon != null && event != null) {

            if (event.action == MotionEvent.ACTION_DOWN) {
                val rawX = event.rawX.toInt()
                val rawY = event.rawY.toInt()
                val visibleRect = Rect()
                getGlobalVisibleRect(visibleRect)
                // The hit area is an icon-sized box at the right edge, centred vertically: a
                // visible rect (0,100,500,200) with a 48x48 icon gives left 452, bottom
                // 100+50+24=174, top 126.
                visibleRect.left = visibleRect.right - deleteIcon.intrinsicWidth
                visibleRect.bottom =
                    visibleRect.top + visibleRect.height() / 2 + deleteIcon.intrinsicHeight / 2
                visibleRect.top = visibleRect.bottom - deleteIcon.intrinsicHeight
                if (visibleRect.contains(rawX, rawY)) {
                    // Clearing fires afterTextChanged, which hides the icon again.
                    setText("")
                }
            }
        }
        // This runs for every event, whether or not the icon was hit, and the event still reaches
        // EditText's own handling.
        parent.requestDisallowInterceptTouchEvent(true)
        return super.onTouchEvent(event)
    }
}
