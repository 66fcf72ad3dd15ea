/*
 * Acts as a ViewModelStoreOwner whose getter builds a new ViewModelStore on every access.
 */
package com.heytap.yoli.plugin.searchvideo.findfilm.ui

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

internal class MinorsFilterViewModelStoreOwner : ViewModelStoreOwner {
    override val viewModelStore: ViewModelStore get() {
        return ViewModelStore()
    }
}
