package com.heytap.yoli.common.comment

import android.content.Context
import app.activitystack.TabLayoutConfig

/**
 * The comment tab's web view: besides handing vertical drags to the page, it tells the tab layout
 * to show its divider line once the page has scrolled off its top.
 */
class NestedScrollWebView(
    private val callBack: TabLayoutConfig?,
    context: Context
) : VerticalNestedScrollWebView(context) {

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        callBack?.enableTabLayoutLine(t > 0)
    }
}
