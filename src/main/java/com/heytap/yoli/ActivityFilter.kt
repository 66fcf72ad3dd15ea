/*
 * Decides whether an Activity counts as allowed by looking only at its simple class name, plus the
 * current tab for the main tab screen. Two static checks compare that name against fixed name
 * lists. Nothing is changed, so the checks can be called in any order.
 */
package com.heytap.yoli

import android.app.Activity
import com.heytap.yoli.commoninterface.app.constant.TabTypeHelper
import com.heytap.yoli.maintabact.MainTabActivity
import com.heytap.yoli.maintabact.getCurrentTabType

class ActivityFilter {
    companion object {
        // splash流程中的界面
        private val splashFlowActivityNames = arrayOf(
            "SplashActivity",
            "UserPrivacyActivity",
            "MoviePlayerActivity",
            "VideoPickerActivity",
            "LocalVideosListActivity",
            "LocalVideoPlayActivity",
            "RequestStoragePermissionActivity",
            "ApmActivity",
            "AccountSwitchCheckerActivity",
            "AccountLegalCheckerActivity",
            "CalneTroPlayActivity")
        // 不允许的界面
        private val bannedActivityNames = arrayOf(
                "HtmlDetailActivityN",
                "VideoActivity",
                "MelvoMexActivity",

                "AdActivity",
                "TTDelegateActivity",
                "LocalVideoCategoryActivity",
                "AccountSwitchCheckerActivity",
                "UploadXlogActivity",
                "AccountLegalCheckerActivity",
                "VideoGuideStatementActivity",
                "VideoGuideProActivity",
                "FeedbackActivity",
                "DpBridgeActivity",
        )

        /**
         * Returns false while the main tab screen shows the local video tab, otherwise false only
         * for banned names. Matching ignores the package, so any class whose simple name is listed
         * is rejected.
         */
        @JvmStatic
        fun isActivityAllowed(activity: Activity): Boolean {
            // 当前展示本地视频tab时不允许
            if (activity is MainTabActivity && TabTypeHelper.TabType.LOCALVIDEO.type == activity.getCurrentTabType(
                            )) {
                return false;
            }
            return !bannedActivityNames.contains(activity.javaClass.simpleName)
        }

        /**
         * Returns false when the simple name is one of the splash flow screens and true for every
         * other name.
         */
        @JvmStatic
        fun isSplashFlowAllowed(activity: Activity): Boolean {
            return !splashFlowActivityNames.contains(activity.javaClass.simpleName)
        }
    }
}
