/*
 * Keeps the follow-dynamic screen's author list and paging settings across recreation, and loads
 * media info for a list of users. restoreState and saveState read and write the same Bundle keys,
 * except authorIndex, which is never saved. loadMediaInfoList puts the ids under "users" in a
 * QueryParam and hands it to the repository's refreshToLiveData. Observers read the result from
 * mediaInfoLiveData.
 */
package com.heytap.yoli.followdynamic.viewmodel

import android.annotation.SuppressLint
import android.app.Application
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.heytap.common.util.default_
import com.heytap.yoli.commoninterface.shortvideo.viewmodel.bean.SlideTopicStyle.SlideTopicItem
import com.heytap.yoli.component.stat.bean.SourcePageInfo
import com.heytap.yoli.followdynamic.network.repo.VideoMediaInfoRepo
import com.heytap.yoli.unified.biz.result.UnifiedEntityResult
import com.heytap.yoli.unified.network.repo.QueryParam
import com.heytap.yoli.unified.network.repo.refreshToLiveData
import app.media2.MediaIdSource
import app.media2.MediaInfoContainer

class FollowDynamicViewModel (app : Application) : AndroidViewModel(app) {

    var sourcePageInfo: SourcePageInfo? = null
    //值为0时返回默认分页大小
    var authorDetailCount: Int = 0
        get() = if (field == 0) DEFAULT_PAGE_SIZE else field
        /**
         * Only restoreState can set it. A stored or missing value of 0 reads back as 20, so
         * saveState writes 20 rather than 0.
         */
        private set
    var authorPosition = 0
    /**
     * Not saved by saveState, and reset to -1 on every restore.
     */
    var authorIndex = -1
    var hasMore = false
    private var authorInfoList: ArrayList<SlideTopicItem>? = null
    /**
     * When no list has been set, each read returns a new empty list, so items added to it are
     * lost. Assign a list first to keep changes.
     */
    var authorInfos: ArrayList<SlideTopicItem>
        get() = authorInfoList ?: arrayListOf()
        set(value) {
            authorInfoList = value
        }

    var authorInfoLoaded = false


    fun restoreState(intent: Intent?, savedInstanceState: Bundle?) {
        // The saved state, when present, replaces the intent extras entirely. The two sources are
        // never mixed.
        val args = savedInstanceState ?: intent?.extras
        args?.apply {
            // A nullable cast, so a bundle without "source_pageinfo" yields null.
            sourcePageInfo = getSerializable("source_pageinfo") as SourcePageInfo?
            authorDetailCount = default_(getInt("authorDetailCount"))
            authorPosition = getInt("authorPosition")
            // Forced back to -1 whatever was stored.
            authorIndex = -1
            authorInfoList = getSerializable("authorInfos") as ArrayList<SlideTopicItem>?
            authorInfoLoaded = getBoolean("authorInfoLoaded", false)
        }
    }



    fun saveState(outState: Bundle?) {
        outState?.apply {
            putSerializable("source_pageinfo", sourcePageInfo)
            putInt("authorDetailCount", authorDetailCount)
            putInt("authorPosition", authorPosition)
            // Saved through the authorInfos getter, so a null list is written as an empty one and
            // restores as a non-null empty list.
            putSerializable("authorInfos", authorInfos)
            putBoolean("authorInfoLoaded", authorInfoLoaded)
        }
    }


    private val videoMediaInfoRepo : VideoMediaInfoRepo by lazy {
        VideoMediaInfoRepo()
    }

    val mediaInfoLiveData: MutableLiveData<UnifiedEntityResult<MediaInfoContainer>> by lazy {
        MutableLiveData<UnifiedEntityResult<MediaInfoContainer>>()
    }

    @SuppressLint("CheckResult")
    fun loadMediaInfoList(mediaIdList : List<MediaIdSource>) {
        // Stored under the "users" key, which becomes part of the JSON body built by
        // VideoMediaInfoRepo.getDataFromNet.
        val queryParam = QueryParam().apply { addParam("users",mediaIdList) }
        videoMediaInfoRepo.refreshToLiveData(
            mediaInfoLiveData,
            queryParam = queryParam)

    }
    companion object {
        const val TAG = "FollowDynamicViewModel"
        private const val DEFAULT_PAGE_SIZE = 20
    }

}
