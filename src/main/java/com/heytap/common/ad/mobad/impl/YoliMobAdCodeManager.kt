/*
 * Chooses one code getter at construction and forwards every lookup to it; the choice is fixed for
 * the instance's life since mDelegate is only set in init.
 */
package com.heytap.common.ad.mobad.impl

import app.AppContextHolder
import app.common3.BuildFlags
import app.log4.YoliLog
import com.heytap.common.ad.mobad.constants.MobAdScenes
import com.heytap.common.ad.mobad.interf.YoliMobAdCodeGetter
import com.heytap.common.ad.sp.AdSpUtils

class YoliMobAdCodeManager : YoliMobAdCodeGetter {

    private var mDelegate: YoliMobAdCodeGetter?=null
    init {
        val packageName = AppContextHolder.getInstance().application.applicationInfo.packageName
        val isTestEnv = AdSpUtils.isMobAdTestEnv()
        val isDebug = BuildFlags.isDebug

        YoliLog.e(TAG,  "package name is：$packageName,$isTestEnv,$isDebug")
        // The test branch needs both a debug build and the test flag; otherwise a package equal to
        // PACKAGE_NAME_COLOR gets ColorCodeGetter and every other package HeytapCodeGetter.
        mDelegate = when {
            isDebug && isTestEnv -> {
                TestCodeGetter()
            }
            PACKAGE_NAME_COLOR == packageName -> {
                ColorCodeGetter()
            }
            else -> {
                HeytapCodeGetter()
            }
        }
    }

    override fun getAppId(): String {
        return mDelegate?.getAppId() ?: ""
    }

    override fun getAppName(): String {
        return mDelegate?.getAppName() ?: ""
    }

    override fun getSplashAdCodeId(): String {
        return mDelegate?.getSplashAdCodeId() ?: ""
    }

    override fun getRewardAdCodeId(@MobAdScenes scenes:String): String {
        // The chosen id is logged and then returned; unlike the other getters, there is no
        // empty-string fallback for a null mDelegate.
        return mDelegate!!.getRewardAdCodeId(scenes).apply {
            YoliLog.d(TAG,"使用id:$this")
        }
    }

    companion object {
        private const val TAG = "~ad~" + "YoliMobAdCodeManager"

        /** 彩版 */
        private const val PACKAGE_NAME_COLOR = "com.coloros.yoli"
    }
}
