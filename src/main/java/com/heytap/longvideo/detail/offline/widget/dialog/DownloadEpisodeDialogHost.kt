/*
 * Declares what a download-episode dialog needs from its host: the fragment and root view, an
 * optional adapter, the view model, and two UI refresh callbacks.
 */
package com.heytap.longvideo.detail.offline.widget.dialog

import android.view.View
import androidx.fragment.app.Fragment
import com.heytap.longvideo.detail.offline.ui.adapter.DownloadEpisodeAdapter
import com.heytap.longvideo.detail.offline.viewmodel.DownloadEpisodeViewmodel

interface DownloadEpisodeDialogHost {
    val fragment: Fragment
    val rootView: View
    val adapter: DownloadEpisodeAdapter?
    val viewModel: DownloadEpisodeViewmodel
    fun refreshBtnUiByDefChange()
    fun resetSelectStatue()
}
