/*
 * ARouter provider, registered under its path, for opening the detail feed from a data list. Both
 * init and jumpToDetailFeed default to empty bodies, so calling through this interface alone does
 * no navigation. An implementation must override jumpToDetailFeed for anything to open.
 */
package com.heytap.yoli.commoninterface.datalist.provide.connector

import android.app.Activity
import android.content.Context
import com.alibaba.android.arouter.facade.template.IProvider
import com.heytap.video.unified.biz.entity.DrareVanContentEntity
import com.heytap.yoli.commoninterface.detailfeed.provide.connector.ListBusinessMode
import com.heytap.yoli.commoninterface.detailfeed.provide.connector.OperatingMode
import com.heytap.yoli.commoninterface.shortvideo.viewmodel.bean.Channel
import com.heytap.yoli.component.app.service.Service
import com.heytap.yoli.component.constants.ComeFromType
import com.heytap.yoli.component.stat.bean.SourcePageInfo

@Service(path = "/datalist/jump_to_detail_feed")
interface IDataListService : IProvider {
    override fun init(context: Context) {
    }

    /**
     * Takes the chosen entity, the optional surrounding list and string maps, the paging and id
     * numbers, both mode enums, and activityReqCode and defaultPageIndex.
     */
    fun jumpToDetailFeed(
        from: Activity,
        channel: Channel?,
        videoInfo: DrareVanContentEntity,
        list: ArrayList<DrareVanContentEntity>?,
        map: HashMap<String, String>?,
        pageNum: Int,
        listId: Long,
        seriesId: Int,
        mOperatingMode: OperatingMode,
        mListBusinessMode: ListBusinessMode,
        hiddenDel: Boolean,
        showSourcePageInfo: Boolean,
        activityReqCode: Int,
        defaultPageIndex: Int,
        mComeFromType: ComeFromType,
        sourcePageInfo: SourcePageInfo?,
        queryFlagMap: Map<String, String>?,
        detailFeedScene: String
    ) {

    }
}
