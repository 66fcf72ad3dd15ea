package com.heytap.yoli.common.comment

import android.content.Context
import android.util.AttributeSet
import app.activitystack.TabLayoutConfig

/**
 * The comment tab's web view: besides handing vertical drags to the page, it tells the tab layout
 * (when one is given) to show its divider line once the page has scrolled off its top.
 */
class NestedScrollWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : VerticalNestedScrollWebView(context, attrs) {

    private var callBack: TabLayoutConfig? = null

    constructor(callBack: TabLayoutConfig?, context: Context) : this(context) {
        this.callBack = callBack
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        callBack?.enableTabLayoutLine(t > 0)
    }
}
