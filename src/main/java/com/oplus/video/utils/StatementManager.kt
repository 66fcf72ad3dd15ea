/*
 * Decides whether the privacy statement must be shown and moves the user between the two player
 * entry activities and SysPrivacyActivity. openPrivacy copies the launching intent's extras, data,
 * action and flags into an intent for SysPrivacyActivity, records the caller's class name under
 * "activity_name", and finishes the caller. jumpToOriginal runs from the privacy screen: it reads
 * that name back, rebuilds the original intent with "statement_agree" set to true, starts it and
 * finishes itself. Only LocalVideoPickerActivity and CalneTroPlayActivity are forwarded; any other
 * name is just logged.
 */
package com.oplus.video.utils

import android.app.Activity
import android.content.Intent
import com.oplus.localvideo.ui.LocalVideoPickerActivity
import com.oplus.video.ui.SysPrivacyActivity
import com.oplus.video.ui.CalneTroPlayActivity
import logging.AppLog
import app.pref.PrefsHelper

/**
 * 声明页面跳转管理类
 */
class StatementManager {
    companion object {
        private const val TAG = "StatementManager"

        /**
         * There are three cases. When video is supported, the statement is needed while the stored
         * agree version is null or empty. Otherwise, if the flag is not set, it is never needed.
         * Otherwise, it is needed until "pref_statement_agree" is stored true.
         */
        fun needsStatement(): Boolean {
            return if (VideoUtils.isVideoSupported()) {
                val sAgreeVersion = PrefsHelper.getPrivacyAgreeVersion() ?: ""
                // 版本号为空
                sAgreeVersion.isEmpty()
            } else if (!VideoUtils.isFlagSSet()) {
                false
            } else {
                !PreferenceStore.getBoolean("pref_statement_agree", false)
            }
        }

        fun openPrivacy(activity: Activity) {
            val intent = Intent(activity, SysPrivacyActivity::class.java).apply {
                putExtra("activity_name", activity.componentName.className)
            }

            // Activities of other types are neither redirected nor finished.
            if (activity is LocalVideoPickerActivity ||
                activity is CalneTroPlayActivity
            ) {
                val srcIntent = activity.intent
                srcIntent.extras?.let {
                    intent.putExtras(it)
                }
                srcIntent.data?.let {
                    intent.data = it
                }
                srcIntent.action?.let {
                    intent.action = it
                }
                // When the flags are 0, nothing is added; otherwise they are ORed onto the new
                // intent.
                if (srcIntent.flags != 0) {
                    intent.addFlags(srcIntent.flags)
                }

                activity.startActivity(intent)
                activity.finish()
            } else {
                VideoLogger.error(TAG, "This activity is unknown.")
            }
        }

        /**
         * 跳转原有逻辑
         */
        fun jumpToOriginal(activity: Activity) {
            try {
                // With a null intent nothing starts, but the current activity is still finished.
                activity.intent?.let { intent ->
                    val originalActivityClsName = intent.getStringExtra("activity_name")
                    if (originalActivityClsName == LocalVideoPickerActivity::class.java.getCanonicalName() ||
                        originalActivityClsName == CalneTroPlayActivity::class.java.getCanonicalName()
                    ) {
                        originalActivityClsName?.let { clsName ->
                            val newIntent = Intent(activity, Class.forName(clsName))
                            intent.extras?.let {
                                newIntent.putExtras(it)
                            }
                            intent.data?.let {
                                newIntent.data = it
                            }
                            intent.action?.let {
                                newIntent.action = it
                            }
                            newIntent.addFlags(intent.flags)
                            // Marks the relaunched activity as already agreed, so it can skip the
                            // statement.
                            newIntent.putExtra("statement_agree", true)
                            activity.startActivity(newIntent)
                        }
                    } else {
                        VideoLogger.error(TAG, "${originalActivityClsName} activity is unknown.")
                    }
                }

                // 结束当前Activity
                activity.finish()
            } catch (e: SecurityException) {
                // Only SecurityException is caught; when it is raised, the finish call is skipped
                // and the current activity stays open.
                AppLog.warn(TAG, "permission exception when jump to LocalVideo $e")
            }
        }
    }
}
