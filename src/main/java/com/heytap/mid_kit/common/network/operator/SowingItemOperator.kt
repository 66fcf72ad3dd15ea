/*
 * Converts protobuf sowing entries into SowingItem beans and sends a click on one to a navigation
 * action chosen by its picType. The type-to-action table is built once in the companion and shared
 * by every call. go2Action looks up the type and shows a toast in debug builds when a match
 * exists. It then runs the action or logs the type.
 */
package com.heytap.mid_kit.common.network.operator

import android.app.Activity
import app.common3.BuildFlags
import app.log4.YoliLog
import com.heytap.common.utils.toast.ToastUtils
import com.heytap.mid_kit.common.network.action.AlbumDetailAction
import com.heytap.mid_kit.common.network.action.DeepLinkDetailAction
import com.heytap.mid_kit.common.network.action.FeatureDetailAction
import com.heytap.mid_kit.common.network.action.H5DetailAction
import com.heytap.mid_kit.common.network.action.SowingItemAction
import com.heytap.mid_kit.common.network.action.SpecialTopicDetailAction
import com.heytap.mid_kit.common.network.action.VideoDetailAction
import com.heytap.mid_kit.common.network.pb.PbMyFreeEntrance
import com.heytap.yoli.commoninterface.shortvideo.viewmodel.bean.SowingItem

class SowingItemOperator {

    companion object {

        val TAG: String = "SowingItemOperator"

        const val SOWING_ITEM_TYPE_DP = "deeplink"

        /**
         * Null input gives null; otherwise the eight fields are passed by position, so their order
         * must match the SowingItem constructor.
         */
        fun parseFrom(item: PbMyFreeEntrance.SowingItem?): SowingItem? {
            return item?.run {
                SowingItem(
                    sowingId,
                    picUrl,
                    picType,
                    picValue,
                    picOrder,
                    status,
                    startTime,
                    endTime
                )
            }
        }

        /**
         * Keys must match picType exactly, including case; "smallvideo" and "shortVideo" each get
         * their own VideoDetailAction instance.
         */
        private val actions = hashMapOf<String, SowingItemAction>(
            "h5" to H5DetailAction(),
            "smallvideo" to VideoDetailAction(),
            "shortVideo" to VideoDetailAction(),
            "featured" to FeatureDetailAction(),
            "specialTopic" to SpecialTopicDetailAction(),
            "album" to AlbumDetailAction(),
            SOWING_ITEM_TYPE_DP to DeepLinkDetailAction(),
        )

        fun go2Action(activity: Activity, sowingItem: SowingItem, param: HashMap<String, Any>) {
            val action = actions[sowingItem.picType]
            if (action != null && BuildFlags.isDebug) {
                ToastUtils.showToast(activity, "跳转[${sowingItem.picType}]只在debug模式显示", false)
            }
            // The run branch fires whenever the left side of the elvis is null, which includes a
            // failed lookup.
            action?.action(sowingItem, activity, param) ?: run {
                YoliLog.error(TAG, "cannot find action:%s", sowingItem.picType)
            }
        }
    }

}
