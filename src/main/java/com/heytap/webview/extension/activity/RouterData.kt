package com.heytap.webview.extension.activity

import android.net.Uri
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/** One web page launch as the router resolved it: address, fragment and activity classes, extras and intent flags. */
data class RouterData(
    val uri: Uri,
    val fragmentClass: Class<out Fragment>,
    val activityClass: Class<out FragmentActivity>,
    val extBundle: Bundle,
    val flag: Int
)
