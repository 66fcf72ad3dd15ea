/*
 * Opens share, transmit and feedback dialogs through static entry points. Each call is passed to
 * FeedDialogHelper or to the app service from ServiceRouter, which picks the dialog by method name
 * and reads its inputs from a string-keyed map. The class cannot be instantiated and keeps no
 * state. dismissDialog closes a visible DialogFragment found by tag.
 */
package com.heytap.yoli.videoshare

import android.content.Context
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import app.service.ServiceRouter
import com.heytap.common.ad.bean.YoliAdStatInfo
import com.heytap.common.ad.bean.YoliHeytapAdInfo
import com.heytap.video.unified.biz.entity.DrareVanContentEntity
import com.heytap.yoli.commoninterface.app.provide.connector.IAppService
import com.heytap.yoli.commoninterface.shortvideo.viewmodel.bean.NoInterestInfo
import com.heytap.yoli.component.stat.bean.SourcePageInfo
import videodialog.FeedDialogHelper

class TransmitDialogs private constructor() {
    companion object {

        @JvmStatic
        fun dismissDialog(fragmentManager: FragmentManager, tag: String?) {
            // A missing tag or a fragment that is not a DialogFragment is ignored. Only a visible
            // dialog is dismissed, and dismissAllowingStateLoss avoids the exception a plain
            // dismiss throws after the host has saved its state.
            val dialogFragment = fragmentManager.findFragmentByTag(tag)
            if (dialogFragment is DialogFragment) {
                if (dialogFragment.isVisible) {
                    dialogFragment.dismissAllowingStateLoss()
                }
            }
        }

        @JvmStatic
        fun showMcsTestDialog(
            context: Context
        ) {
            // Only a context and an empty SourcePageInfo are passed, and every host argument to
            // showDialog is null.
            val params: MutableMap<String, Any?> = mutableMapOf()
            params["context"] = context
            params["sourcePageInfo"] = SourcePageInfo("", "", "", "")
            ServiceRouter.getService(IAppService::class.java).showDialog(
                fragmentManager = null,
                activity = null,
                affectFragment = null,
                lifecycleOwner = null,
                methodName = "showMCSTestDialog",
                params = params
            )
        }

        @JvmStatic
        fun showTransmitDialog(
            context: Context,
            fragment: Fragment?,
            lifecycleOwner: LifecycleOwner,
            fragmentManager: FragmentManager,
            contentModel: DrareVanContentEntity,
            comFrom: Int,
            isLauncherByPush: Boolean,
            sourcePageInfo: SourcePageInfo?,
            isHideNavigationBar: Boolean,
            adLocation: String,
            negativeFeedback: Boolean
        ): AlertDialog? {
            // These keys must match what the service's showTransmitDialog reads. A null
            // sourcePageInfo is replaced by a default instance, and the tag is always "transmit".
            val params: MutableMap<String, Any?> = HashMap()
            params["context"] = context
            params["info"] = contentModel
            params["comFrom"] = comFrom
            params["isLauncherByPush"] = isLauncherByPush
            params["sourcePageInfo"] = sourcePageInfo?: SourcePageInfo()
            params["tag"] = "transmit"
            params["Negative_feedback"] = negativeFeedback
            params["hide_navigation_bar"] = isHideNavigationBar
            params["ad_location"] = adLocation

            // The context is passed as the activity argument, and the result may be null when no
            // dialog is created.
            return ServiceRouter.getService(IAppService::class.java).showDialog(
                fragmentManager = fragmentManager,
                methodName = "showTransmitDialog",
                params = params,
                activity = context,
                affectFragment = fragment,
                lifecycleOwner = lifecycleOwner
            )
        }

        @JvmStatic
        fun showShareDialog(
            hostActivity: FragmentActivity,
            isAllowBottomShow: Boolean,
            adLocation: String,
            adInfo: YoliHeytapAdInfo?,
            adStatInfo: YoliAdStatInfo?
        ): AlertDialog? {
            // The final argument is always null from this entry point.
            return FeedDialogHelper.showShareDialog(
                hostActivity,
                isAllowBottomShow,
                adLocation,
                adInfo,
                adStatInfo,
                null
            )
        }

        @JvmStatic
        fun showNoInterestDialog(
            hostActivity: FragmentActivity,
            feedsInfo: DrareVanContentEntity,
            sourcePageInfo: SourcePageInfo,
            isHideNavigationBar: Boolean,
            isFromLikeVideo: Boolean,
            noInterestInfo: NoInterestInfo?,
            adLocation: String
        ): AlertDialog? {
            // No ad info, stat info or listener is passed from this entry point; only the feed
            // item, page info, flags and optional reason info go through.
            return FeedDialogHelper.showNoInterestDialog(
                hostActivity,
                noInterestInfo,
                feedsInfo,
                sourcePageInfo,
                isHideNavigationBar,
                isFromLikeVideo,
                adLocation
            )
        }
    }
}
