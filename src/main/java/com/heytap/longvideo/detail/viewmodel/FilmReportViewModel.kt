/*
 * Loads report reasons from the repository inside viewModelScope and publishes the list through a
 * LiveData that the UI observes.
 */
package com.heytap.longvideo.detail.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.heytap.longvideo.detail.repository.FilmReportRepo
import com.heytap.longvideo.detail.viewmodel.bean.FilmReportUiBean
import kotlinx.coroutines.launch

class FilmReportViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * With LazyThreadSafetyMode.NONE the repository is created without locking on first use, which
     * is inside loadReasons.
     */
    private val repo: FilmReportRepo by lazy(LazyThreadSafetyMode.NONE) {
        FilmReportRepo()
    }

    private val reasons = MutableLiveData<List<FilmReportUiBean>?>()

    val reasonsLiveData: MutableLiveData<List<FilmReportUiBean>?>
        get() = reasons

    fun loadReasons() {
        viewModelScope.launch {
            val ui = repo.getReportReasons()
            // An empty result is published unchanged, while a non-empty one gets an extra entry at
            // index 0 ahead of the reasons, so 3 reasons are published as 4 items.
            if (ui.isEmpty()) {
                reasonsLiveData.value = ui
            } else {
                val emptyList = mutableListOf<FilmReportUiBean>()
                emptyList.add(FilmReportUiBean("", "", 0))
                emptyList.addAll(ui)
                reasonsLiveData.value = emptyList
            }
        }
    }
}
