package com.heytap.longvideo.interests

import state.IInterestsDataChange

/**
 * Install changes of the interests gift apps, as the gift panel listens to them.
 */
object InstallObserver {

    /**
     * A gift list change (an app installed and its item taken off) reaches the panel as an install
     * change.
     */
    interface InstallChangeListener : IInterestsDataChange {
        fun onInstallChanged()

        override fun onItemDataChange() = onInstallChanged()
    }
}
