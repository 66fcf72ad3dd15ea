/*
 * Turns a favorite change into a repo call and returns the repo's LiveData for the caller to
 * observe.
 */
package com.heytap.mid_kit.common.network.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.heytap.mid_kit.common.network.repo.CollectRepo
import com.heytap.mid_kit.common.video_log.UnifiedShortVideoLogReport
import com.heytap.video.unified.biz.entity.UnifiedVideoArticleEntity

/**
 * 收藏相关ViewModel
 */
class CollectViewModel(
    application: Application
) : AndroidViewModel(application) {
    private val collectRepo: CollectRepo = CollectRepo()

    /**
     * info.isFavorite is read as the state to reach: true collects and reports the event with
     * from, and false uncollects without a report.
     */
    fun collect(info: UnifiedVideoArticleEntity, from: String?): MutableLiveData<Boolean> {
        val liveData: MutableLiveData<Boolean>
        if (info.isFavorite) {
            UnifiedShortVideoLogReport.reportCollect(from, info)
            liveData = collectRepo.collect(info)
        } else {
            liveData = collectRepo.unCollect(info)
        }
        return liveData
    }
}
