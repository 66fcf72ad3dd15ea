/*
 * Shared jump helper for sowing item actions: jump2Video asks VarietyViewModel to load an entry
 * for a doc id and source, then routes by the entry's style type in the callback. Long videos open
 * through the app service's feeds content screen, small videos through the data list service's
 * detail feed, and a failed or empty load shows an error toast.
 */
package com.heytap.mid_kit.common.network.action

import android.app.Activity
import app.AppContextHolder
import app.service.ServiceRouter
import com.heytap.common.utils.toast.ToastEx
import com.heytap.mid_kit.common.network.viewmodel.VarietyViewModel
import com.heytap.yoli.commoninterface.app.provide.connector.IAppService
import com.heytap.yoli.commoninterface.datalist.provide.connector.IDataListService
import com.heytap.yoli.commoninterface.detailfeed.provide.connector.ListBusinessMode
import com.heytap.yoli.commoninterface.detailfeed.provide.connector.OperatingMode
import com.heytap.yoli.component.constants.ComeFromType
import com.heytap.yoli.component.constants.StyleServerType
import com.heytap.yoli.component.stat.bean.SourcePageInfo

class CommonAction {

    companion object  {

        /**
         * 播放详情页面
         */
        fun jump2Video(viewModel: VarietyViewModel, docId: String, source: String?, activity: Activity, sourcePageInfo: SourcePageInfo) {
            // A null source ends the jump before any load, and no toast is shown.
            if(source==null) return
            // The outcome arrives in this callback, so nothing below runs until the load finishes.
            viewModel.loadVideoInfo(docId,source){ entry,isSuccess->
                if (isSuccess && entry!=null){
                    val styleType = entry.styleType
                    // A style type matching neither video type falls through, so nothing opens and
                    // no toast appears.
                    if (styleType == StyleServerType.VIDEO.type){//长视频

                        // The caller's pageID and pageDetail are kept, while the two leading
                        // values are fixed for this path.
                        val sourceInfo: SourcePageInfo = SourcePageInfo("6001", "6001",sourcePageInfo.pageID,sourcePageInfo.pageDetail)
                        ServiceRouter.getService(IAppService::class.java).showFeedsContent(activity, entry, ComeFromType.COME_FROM_TYPE_LIST, false, false,sourceInfo)

                    }else if (styleType == StyleServerType.SMALL_VIDEO.type){//小视频

                        val sourceInfo: SourcePageInfo = SourcePageInfo("2001", "2001",sourcePageInfo.pageID,sourcePageInfo.pageDetail)
                        ServiceRouter.getService(IDataListService::class.java).jumpToDetailFeed(
                                activity,null, entry,null,null,
                                0,0,0,
                                OperatingMode.DEFAULT,ListBusinessMode.DEFAULT,
                                false,false,-1,-1,ComeFromType.COME_FROM_TYPE_VARIETYBANNER,sourceInfo,
                                null,"0")
                    }
                }else{
                    ToastEx.makeText(activity ?: AppContextHolder.getInstance().getContext(), R.string.action_error).show()
                }
            }
        }
    }
}
