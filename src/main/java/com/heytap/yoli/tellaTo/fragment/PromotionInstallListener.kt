/*
 * Install listener that calls the fragment's unlockAndPlay() on every pause-state change, whether
 * paused is true or false.
 */
package com.heytap.yoli.tellaTo.fragment

import com.heytap.yoli.tellaTo.install.core.BaseInstallManager

internal class PromotionInstallListener(private val fragment: TellaToDetailFragment) :
    BaseInstallManager.InstallListener() {
    override fun onPauseChanged(paused: Boolean) {
        super.onPauseChanged(paused)
        with(fragment) {
            unlockAndPlay()
        }
    }

}
