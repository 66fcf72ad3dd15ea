package com.heytap.unified.comment.base.common.utils

import android.content.Context
import android.view.View
import android.widget.Toast

/**
 * A plain toast for the comment component (IToast): a system toast of the text; the view it would
 * sit by is not used.
 */
class UnifiedToast : IToast {

    override fun showToast(context: Context, text: String, duration: Int, view: View?) {
        Toast.makeText(context.applicationContext, text, duration).show()
    }
}
