/*
 * Reads a sowing item's picValue as JSON holding a video id and source, takes the caller's
 * SourcePageInfo from the parameters, and hands all of it to CommonAction.jump2Video with the
 * activity's VarietyViewModel.
 */
package com.heytap.mid_kit.common.network.action

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProviders
import app.log4.YoliLog
import com.heytap.common.json.JsonUnified
import com.heytap.mid_kit.common.network.viewmodel.VarietyViewModel
import com.heytap.yoli.commoninterface.shortvideo.viewmodel.bean.SowingItem
import com.heytap.yoli.component.stat.bean.SourcePageInfo

/**
 * 视频详情跳转逻辑
 */
class VideoDetailAction : SowingItemAction {


    companion object {
        val TAG: String = VideoDetailAction::class.java.simpleName
    }

    override fun action(item: SowingItem, startAct: Activity, param: HashMap<String, Any>) {
        // This cast sits outside the try, so an activity that is not a FragmentActivity throws to
        // the caller.
        val viewModel = ViewModelProviders.of(startAct as FragmentActivity).get(VarietyViewModel::class.java)
        try {
            // A null parse ends the action quietly, while missing keys or wrong types fail the
            // casts below and are only logged.
            val `object` = JsonUnified.parseObject(item.picValue)?:return
            val value = `object`["value"] as String
            val source: String  = `object`["source"] as String
            val sourceInfo: SourcePageInfo = param["source_pageinfo"] as SourcePageInfo
            CommonAction.jump2Video(viewModel,value,source,startAct,sourceInfo)
        } catch (ex: Exception) {
            YoliLog.error(TAG, ex.message)
        }
    }
}
