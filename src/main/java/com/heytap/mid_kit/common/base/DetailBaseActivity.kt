package com.heytap.mid_kit.common.base

/**
 * Base of the detail pages (video detail, H5 detail): a rotatable page.
 */
open class DetailBaseActivity : RotatableActivity() {

    /** Set by a detail page that forced landscape when it was created (it was opened held upright). */
    var initPort = false
}
