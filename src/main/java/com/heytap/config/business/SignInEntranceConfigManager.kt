/*
 * Chooses which sign-in entrance to show: an entry type plus button text and jump link. These come
 * either from the signInEntranceConfig group or from a config pushed through updateServerConfig.
 * Pushing a config sets a flag that turns every later group parse into a no-op, until null is
 * pushed, which clears the flag and reparses. After either source, resetIfInvalid may fall back to
 * type 1. The getters filter by type: links are returned only for types 2 and 3, and unknown types
 * read as 1.
 */
package com.heytap.config.business

import logging.AppLog
import awards.config.AwardsConfigManager
import com.heytap.config.GroupConfigManager

/**
 * Sign-in entrance configuration
 */
object SignInEntranceConfigManager : GroupConfigManager() {

    /**
     * Exposes the object to Java callers as a static field.
     */
    @JvmField
    val instance: SignInEntranceConfigManager = this

    data class SignEntranceConfig(
        val entryType: Int = -1,
        val btnContent: String? = null,
        val jumpLink: String? = null
    )

    private const val TAG = "SignInEntranceConfigManager"
    private const val signInEntranceConfigKey = "signInEntranceConfig"
    private const val typeKey = "type"
    private const val buttonContentKey = "buttonContent"
    private const val jumpLinkKey = "jumpLink"
    private const val defaultType = 1

    private const val pangolinTaskCenterMarker = "pangolin_task_center"
    private var entryType: Int = -1
    private var buttonContent: String? = null
    private var jumpLink: String? = null
    /**
     * Once true, group loads and refreshes no longer overwrite the pushed values.
     */
    private var serverConfigUpdated = false

    init {
        parseConfig()
    }

    // entryType 为 3 且 jumpLink 包含 “pangolin_task_center”、红包弹窗未开启时，重置为默认入口
    private fun resetIfInvalid() {
        // Example: type 3 with a link containing pangolin_task_center, while AwardsConfigManager
        // reports the red packet dialog off, becomes type 1 with no text or link. Any other type,
        // a null link, or the dialog being on leaves the values alone.
        if (entryType != 3) {
            return
        }
        val link = jumpLink ?: return
        if (link.contains(pangolinTaskCenterMarker) && !AwardsConfigManager.isRedpocketDialogEnabled) {
            // 如果 jumpLink 包含 pangolin_task_center 则重置类型为默认入口
            entryType = 1
            buttonContent = null
            jumpLink = null
        }
    }

    private fun parseConfig() {
        if (serverConfigUpdated) {
            return
        }
        val config = getJSONGroupByKey(signInEntranceConfigKey)
        AppLog.debug(TAG, "Parse configs=$config")
        if (config != null) {
            entryType = getIntValueByKey(typeKey, config, defaultType)
            buttonContent = getStrValueByKey(buttonContentKey, config, "")
            jumpLink = getStrValueByKey(jumpLinkKey, config, "")
            resetIfInvalid()
        } else {
            // Without a group only the type is reset; buttonContent and jumpLink keep whatever
            // they held.
            entryType = defaultType
        }
    }

    fun getJumpLink(): String? {
        // Types 0 and 1 never expose a link, even if one was parsed.
        return when (entryType) {
            0 -> null
            1 -> null
            2 -> jumpLink
            3 -> jumpLink
            else -> null
        }
    }

    fun getButtonContent(): String? {
        // Known types return the stored text, which may be null; unknown types return an empty
        // string.
        return when (entryType) {
            0 -> buttonContent
            1 -> buttonContent
            2 -> buttonContent
            3 -> buttonContent
            else -> ""
        }
    }

    fun updateServerConfig(config: SignEntranceConfig?) {
        AppLog.debug(TAG, "updateServerConfig =$config")
        if (config != null) {
            serverConfigUpdated = true
            entryType = config.entryType
            buttonContent = config.btnContent
            jumpLink = config.jumpLink
            resetIfInvalid()
        } else {
            serverConfigUpdated = false
            parseConfig()
        }
    }

    fun getEntryType(): Int {
        entryType.let {
            // Out-of-range values, such as the initial -1 or a 5, read as 1.
            return if (it == 0 || it == 1 || it == 2 || it == 3) it else 1
        }
    }

    override fun initDefaultValue() {
    }

    override fun onDataLoad() {
        parseConfig()
    }

    /**
     * A null list is ignored; any other list reparses, which still does nothing while a pushed
     * config is in effect.
     */
    override fun onDataRefresh(changedEngines: List<String>?) {
        if (changedEngines == null) {
            return
        }
        parseConfig()
    }
}
