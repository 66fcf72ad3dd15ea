/*
 * Hosts the local video picker screen. On create it sets the layout, applies the default immersive
 * status bar style and then puts the picker fragment into the container view.
 */
package com.oplus.localvideo.ui

import android.os.Bundle

import com.heytap.yoli.component.app.BaseVideoActivity
import com.heytap.yoli.component.utils.WindowStatusBar
import com.oplus.sysvideoplayer.R

class LocalVideoPickerActivity : BaseVideoActivity() {
    private var pickerFragment: LocalVideoPickerFragment? = null

    private fun initFragment() {
        val fragmentManager = supportFragmentManager
        // The check stops a second fragment from being added when the activity is recreated and
        // the fragment manager has already restored the old one. In that case pickerFragment stays
        // null.
        if (fragmentManager.findFragmentById(R.id.container) == null) {
            pickerFragment = LocalVideoPickerFragment()
            val fragmentTransaction = fragmentManager.beginTransaction()
            fragmentTransaction.add(R.id.container, pickerFragment!!)
            fragmentTransaction.commit()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_local_video_picker)
        WindowStatusBar.applyImmersiveDefault(this)
        initFragment()
    }
}
