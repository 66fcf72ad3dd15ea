/*
 * Shows a full-screen centred text reading its class name, adding nothing beyond the setup done by
 * BaseVideoActivity.
 */
package com.heytap.yoli.component.app

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.Gravity
import android.widget.TextView

class PlaceholderActivity : BaseVideoActivity() {

    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(TextView(this).apply {
            text = "PlaceholderActivity"
            gravity = Gravity.CENTER
        })
    }

}
