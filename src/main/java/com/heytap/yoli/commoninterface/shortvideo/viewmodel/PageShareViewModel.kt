/*
 * Keeps page-level values in an AndroidViewModel, so they outlive configuration changes of the
 * screens that use it.
 */
package com.heytap.yoli.commoninterface.shortvideo.viewmodel

import android.app.Application

import androidx.lifecycle.AndroidViewModel

import com.heytap.yoli.commoninterface.shortvideo.viewmodel.bean.Channel

class PageShareViewModel(app: Application) : AndroidViewModel(app) {
    /** Pager position of the channel the short-video home shows. */
    var currentPosition = 0
    /**
     * The setter writes only when the new channel differs by equals. Null clears the selection.
     */
    var currentChannel: Channel? = null
        set(value) {
            if (value != field) {
                field=value
            }
        }
    /**
     * Defaults to 8 * 1024 = 8192. The setter skips equal values and accepts any Int, including
     * zero or negatives.
     */
    var bufferSize = 8 * 1024
        set(value) {
            if (value != field) {
                field=value
            }
        }

}
