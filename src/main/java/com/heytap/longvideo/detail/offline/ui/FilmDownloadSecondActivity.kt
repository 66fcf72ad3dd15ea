package com.heytap.longvideo.detail.offline.ui

import android.os.Bundle
import com.heytap.longvideo.detail.R
import com.heytap.longvideo.detail.databinding.FilmDetailOfflineActivityDownloadSecondPageBinding
import com.heytap.longvideo.framework.app.FilmActivity

/**
 * The download list page of route "/download/longvideo/videodownloadsecond": hosts the
 * downloading list in its container; back first leaves the list's edit mode.
 */
class FilmDownloadSecondActivity : FilmActivity() {

    private val binding by lazy {
        FilmDetailOfflineActivityDownloadSecondPageBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.fragment_container_view, FilmDownloadingFragment.newInstance())
                .commitNow()
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        val page = supportFragmentManager.findFragmentById(R.id.fragment_container_view) as? BaseFilmDownloadFragment
        if (page != null && page.isEditMode()) {
            page.exitEditMode()
            return
        }
        super.onBackPressed()
    }
}
