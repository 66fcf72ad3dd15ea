package com.heytap.yoli.shortvideohome.mainlist.viewmodel

import com.heytap.yoli.unified.biz.result.UnifiedVideoListResult
import adinsert.AdInsertInfo as AdListWrapper

/**
 * What a channel page hears from its video list view model: each list result as it arrives, and
 * the list again once the ad slots have been placed into it.
 */
interface VideoListDataListener {
    fun onResult(result: UnifiedVideoListResult)

    fun onListResult(wrapper: AdListWrapper)
}
