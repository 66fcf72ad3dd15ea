/*
 * Handles a tapped sowing item that targets a special topic: it reads the optional tab id from the
 * caller's parameters and asks the album service, looked up through ServiceRouter, to open the
 * topic page for the item's picValue as a list banner.
 */
package com.heytap.mid_kit.common.network.action

import android.app.Activity
import app.service.ServiceRouter
import com.heytap.yoli.commoninterface.shortvideo.provide.connector.IAlbumService
import com.heytap.yoli.commoninterface.shortvideo.utils.TopicTool
import com.heytap.yoli.commoninterface.shortvideo.viewmodel.bean.SowingItem
import com.heytap.yoli.component.stat.bean.SourcePageInfo

/**
 * 专题详情跳转逻辑
 */
class SpecialTopicDetailAction : SowingItemAction {

    override fun action(item: SowingItem, startAct: Activity, param: HashMap<String, Any>) {

        // as? gives null when the entry is missing or not a String, so a null tab id is passed on.
        val tab_id = param.get("tab_id") as? String
        val sourceInfo: SourcePageInfo = SourcePageInfo("6002",0,"1002",-1,0)
        ServiceRouter.getService(IAlbumService::class.java).jumpToTopicActivity(
                TopicTool.ComfromTypeTopic.COMEFROMTYPES_LISTBANNER,
                item.picValue,
                tab_id,
                sourceInfo
        )
    }
}
