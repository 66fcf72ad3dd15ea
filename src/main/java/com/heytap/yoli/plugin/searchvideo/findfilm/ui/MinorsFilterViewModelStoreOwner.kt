package com.heytap.yoli.plugin.searchvideo.findfilm.ui

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

internal class MinorsFilterViewModelStoreOwner : ViewModelStoreOwner {
    override fun getViewModelStore(): ViewModelStore {
        // Returns a new store on every call, so nothing held in it outlives the call.
        return ViewModelStore()
    }
}
