/*
 * Reads the FollowConfig group into four cached switches and keeps two stored timestamps in step
 * with whether the following story is shown. parseConfig runs when the object is created, on data
 * load, and on any refresh whose engine list is not null. Each run that finds the group overwrites
 * all four fields. The public checks combine these cached switches. The entry check and both
 * channel-shift checks also require the login service to report registered, and that is asked on
 * every call rather than cached.
 */
package com.heytap.config.business

import logging.AppLog
import app.pref.PrefsHelper
import app.service.ServiceRouter
import com.heytap.config.GroupConfigManager
import com.heytap.yoli.component.uniformlogin.provide.connector.IUniformLoginService
import com.heytap.yoli.component.utils.ServerTimeChecker as DeviceInfoProvider

/**
 * 关注配置
 */
object FollowConfigManager : GroupConfigManager() {
    private const val TAG = "FollowConfigManager"
    private const val followConfigKey = "FollowConfig"
    private const val followingStoryKey = "followingStory"
    private const val showFollowingStoryKey = "showFollowingStory"
    private const val followingStoryRedDotKey = "followingStoryRedDot"
    private const val followChannelShiftKey = "followChannelShift"
    private const val videoChannelShiftKey = "videoChannelShift"
    private const val offValue = "off"

    private var showFollowingStory: Boolean = false
    private var followingStoryRedDot: Boolean = false
    private var followChannelShiftOff: Boolean = true
    private var videoChannelShiftOff: Boolean = true

    init {
        parseConfig()
    }

    /**
     * 解析“关注”相关配置
     */
    private fun parseConfig() {
        // With no FollowConfig group the method returns before touching any field or stored time,
        // so the earlier values stay in place (initially false, false, true, true).
        val configs = getJSONGroupByKey(followConfigKey)?: return
        AppLog.debug(TAG, "Parse configs=$configs")
        // All four settings are read from the nested followingStory object, not from the group
        // itself.
        val jsonFollowingStory = getJSONValueByKey(followingStoryKey, configs)
        val localShowFollowingStory =
            getBooleanValueByKey(showFollowingStoryKey, jsonFollowingStory, false)
        val localFollowingStoryRedDot =
            getBooleanValueByKey(followingStoryRedDotKey, jsonFollowingStory, false)
        // The shift switches are strings compared exactly with "off", which is also the default
        // passed here, so values like "on", "0" or "OFF" all count as enabled.
        val followChannelShiftSwitch =
            getStrValueByKey(followChannelShiftKey, jsonFollowingStory, offValue)
        val videoChannelShiftSwitch =
            getStrValueByKey(videoChannelShiftKey, jsonFollowingStory, offValue)
        val oldShowFollowingStory = showFollowingStory
        showFollowingStory = localShowFollowingStory
        followingStoryRedDot = localFollowingStoryRedDot
        followChannelShiftOff = followChannelShiftSwitch == offValue
        videoChannelShiftOff = videoChannelShiftSwitch == offValue

        // The red dot can never stay on while the following story is hidden, whatever the config
        // says.
        if (!showFollowingStory) {
            followingStoryRedDot = false
        }

        // The two stored times act as markers: -1 means the feature is off, and when it turns on
        // the enable time becomes the current server time and the last-click time Long.MAX_VALUE.
        // Each is written only when its sign disagrees with the switch, so repeated parses keep an
        // earlier enable time, and a stored 0 is left as is in both branches.
        val lastEnableTime = PrefsHelper.getSupportDynamicTime()
        val lastClickDynamicTime = PrefsHelper.getLastDynamicTime()
        if (!showFollowingStory) {
            if (lastEnableTime > 0) {
                PrefsHelper.saveSupportDynamicTime(-1L)
            }
            if (lastClickDynamicTime > 0) {
                PrefsHelper.saveLastDynamicTime(-1L)
            }
        } else {
            if (lastEnableTime < 0) {
                PrefsHelper.saveSupportDynamicTime(DeviceInfoProvider.getInstance().getServerMillis())
            }
            if (lastClickDynamicTime < 0) {
                PrefsHelper.saveLastDynamicTime(java.lang.Long.MAX_VALUE)
            }
        }
    }

    /**
     * Computed on each read: the following story must be shown and the login service from
     * ServiceRouter must report isRegistered().
     */
    private val isLoginAndFollowEnabled: Boolean
        get() {
            return isShowFollowingStory()&&
                    ServiceRouter.getService(IUniformLoginService::class.java).isRegistered()
        }

    /**
     * 关注是否开启了红点提示
     */
    fun hasRedDotFlag(): Boolean {
        return followingStoryRedDot
    }

    /**
     * 是否开启关注频道切换
     */
    fun isFollowChannelShiftEnabled(): Boolean {
        // True only when the user is registered, the story is shown and the followChannelShift
        // string was not exactly "off".
        return isLoginAndFollowEnabled &&
                isShowFollowingStory() && !followChannelShiftOff
    }

    /**
     * 是否支持关注按钮展示
     */
    fun isFollowEntryAvailable(): Boolean {
        return isLoginAndFollowEnabled && isShowFollowingStory()
    }

    /**
     * 是否开启video频道切换
     */
    fun isVideoChannelShiftEnabled(): Boolean {
        return isLoginAndFollowEnabled &&
                isShowFollowingStory() && !videoChannelShiftOff
    }

    /**
     * 是否应该展示红点
     */
    fun isRedDotVisible(): Boolean {
        // Unlike the entry and shift checks, this does not consult the login service.
        return isShowFollowingStory() && followingStoryRedDot
    }

    /**
     * 是否展示“关注”
     */
    fun isShowFollowingStory(): Boolean {
        return showFollowingStory
    }

    override fun initDefaultValue() {
    }

    override fun onDataLoad() {
        parseConfig()
    }

    /**
     * Any non-null list, even an empty one, triggers a full reparse; null is ignored.
     */
    override fun onDataRefresh(changedEngines: List<String>?) {
        changedEngines?.let {
            parseConfig()
        }
    }
}
