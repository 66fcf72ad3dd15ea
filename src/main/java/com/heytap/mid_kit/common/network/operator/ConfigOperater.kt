/*
 * Converts an optional protobuf tab list into the small config objects used by the awards and
 * sign-in managers, with one static converter per config block. Each converter returns null when
 * the list is null or lacks its block, so callers can treat null as "not configured".
 */
package com.heytap.mid_kit.common.network.operator

import awards.config.AwardsConfigManager
import com.heytap.config.business.SignInEntranceConfigManager
import com.heytap.mid_kit.common.network.pb.PbTabList
import kotlin.jvm.JvmStatic

object ConfigOperater {

    @JvmStatic
    fun convertAwardsConfig(tabList: PbTabList.BaseTabList?): AwardsConfigManager.CountdownFloaterConfig? {
        return if (tabList == null || !tabList.hasCountdownFloaterConfig()) {
            null
        } else AwardsConfigManager.CountdownFloaterConfig(
            tabList.countdownFloaterConfig.countdownSwitch,
            tabList.countdownFloaterConfig.type,
            tabList.countdownFloaterConfig.jumpLink, tabList.countdownFloaterConfig.times
        )
    }

    @JvmStatic
    fun convertUserLoginInfoConfig(tabList: PbTabList.BaseTabList?): AwardsConfigManager.UserLoginInfoConfig? {
        // A null list or a missing user login block gives null; otherwise rt is scaled by 1000, so
        // rt 3 becomes 3000.
        return if (tabList == null || !tabList.hasUserLoginInfo()) {
            null
        } else AwardsConfigManager.UserLoginInfoConfig(
            tabList.userLoginInfo.isFirstLogin,
            tabList.userLoginInfo.rt * 1000
        )
    }

    @JvmStatic
    fun convertSignInEntranceConfig(tabList: PbTabList.BaseTabList?): SignInEntranceConfigManager.SignEntranceConfig? {
        // The let chain returns the built config; every other path falls through to null.
        if (tabList != null && tabList.hasSignInEntranceConfig()) {
            tabList.signInEntranceConfig?.let {
                SignInEntranceConfigManager.SignEntranceConfig(
                        it.type,
                        it.buttonContent,
                        it.jumpLink
                )
            }?.let {
                return it
            }
        }
        return null
    }
}
