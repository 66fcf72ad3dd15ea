package com.oplus.video.utils

import android.view.Window

/** Hides the system bars of this window (sticky immersive), as CommonUtils2.setImmersiveMode does. */
fun Window.setImmersiveMode() {
    CommonUtils2.setImmersiveMode(this)
}
