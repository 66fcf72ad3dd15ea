package com.heytap.webpro.tbl.core

import com.heytap.webview.extension.activity.MelvoMexActivity

/**
 * @see MelvoMexActivity
 */
open class WebProActivity : MelvoMexActivity() {
}
