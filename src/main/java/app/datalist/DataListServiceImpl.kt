/*
 * Opens the detail feed for a tapped video. The class is registered under a router path as the
 * IDataListService implementation. jumpToDetailFeed returns early when no source page info is
 * given; otherwise it passes the tapped item, the surrounding list, paging state, modes and scene
 * on to FeedClickHelper.openDetailFeed.
 */
package app.datalist

import android.app.Activity
import android.content.Context
import app.log4.YoliLog
import com.alibaba.android.arouter.facade.annotation.Route
import com.heytap.video.unified.biz.entity.DrareVanContentEntity
import com.heytap.yoli.commoninterface.datalist.provide.connector.IDataListService
import com.heytap.yoli.commoninterface.detailfeed.provide.connector.ListBusinessMode
import com.heytap.yoli.commoninterface.detailfeed.provide.connector.OperatingMode
import com.heytap.yoli.commoninterface.shortvideo.viewmodel.bean.Channel
import com.heytap.yoli.component.constants.ComeFromType
import com.heytap.yoli.component.stat.bean.SourcePageInfo
import com.heytap.yoli.datalist.videolist.utils.FeedClickHelper

/**
 * Callers find this implementation through this router path string, so changing it breaks every
 * lookup that uses the old path.
 */
@Route(path = "/datalist/jump_to_detail_feed")
class DataListServiceImpl : IDataListService {
    override fun jumpToDetailFeed(
        from: Activity,
        srcChannel: Channel?,
        videoInfo: DrareVanContentEntity,
        itemList: java.util.ArrayList<DrareVanContentEntity>?,
        mapParams: HashMap<String, String>?,
        currentIndex: Int,
        totalListCount: Long,
        page: Int,
        operatingMode: OperatingMode,
        listBusinessMode: ListBusinessMode,
        isFinishPage: Boolean,
        isIhRequestComplete: Boolean,
        isFromVideos: Int,
        sourceCoversPosition: Int,
        type: ComeFromType,
        pageInfo: SourcePageInfo?,
        params: Map<String, String>?,
        detailFeedScene: String,
    ) {
        // With no source page info nothing opens: the caller gets only a warning in the log and no
        // error.
        if (pageInfo == null) {
            YoliLog.warn(TAG, "jumpToDetailFeedActivity: pageInfo is null")
            return
        }
        FeedClickHelper.openDetailFeed(
            from,
            srcChannel,
            videoInfo,
            itemList,
            mapParams,
            currentIndex,
            totalListCount,
            page,
            operatingMode,
            listBusinessMode,
            isFinishPage,
            isIhRequestComplete,
            type,
            pageInfo,
            detailFeedScene,
        )
    }

    override fun init(context: Context) {
    }

    companion object {
        private const val TAG = "DataListServiceImpl"
    }
}
