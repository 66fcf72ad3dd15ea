/*
 * Describes where a prompt dialog may appear, by main tab, channel, live room or program, and
 * decides whether a given position falls inside that range. The companion builders make positions
 * with only a channel or only a tab config filled in. In matching, the receiver is the configured
 * rule and the argument is the current position; each criterion needs its config on both objects.
 */
package com.heytap.longvideo.protocols.activity.position

import app.log4.YoliLog
import java.io.Serializable

/**
 *提示弹窗的位置配置类
 */
class PopPositionConfig : Serializable {
    //跳转来源
    var openFrom: String? = null

    /**
     * 主tab配置
     */
    var tabConfig: TabConfig? = null

    /**
     * 频道配置
     */
    var channelConfig: ChannelConfig? = null

    var liveConfig: LiveConfig? = null

    var programConfig: ProgramConfig? = null

    companion object {
        /**
         * Builds a position with a single channel, put in the short-video list when isSv is true
         * and in the long-video list otherwise. A non-null dialogConfigType makes it a
         * SpecifyDialogTypeChannel, though matching still compares only code.
         */
        @JvmStatic
        fun create(
            isSv: Boolean,
            code:String?,
            desc:String?,
            dialogConfigType: Int? = null
        ): PopPositionConfig {
            val result = PopPositionConfig()
            val channelConfig = ChannelConfig()
            val channel = if (dialogConfigType != null) {
                SpecifyDialogTypeChannel().apply {
                    this.code = code
                    this.desc = desc
                    this.dialogConfigType = dialogConfigType
                }
            } else {
                Channel(code, desc)
            }
            if (isSv) {
                channelConfig.svChannels = mutableListOf(channel)
            } else {
                channelConfig.lvChannels = mutableListOf(channel)
            }
            result.channelConfig = channelConfig
            return result
        }

        /**
         * Builds a type-0 tab config with no tabs, so as an argument it matches only rules whose
         * own tab type is 0.
         */
        fun newTabConfig(): PopPositionConfig {
            val result = PopPositionConfig()
            val tabConfig = TabConfig()
            // 0-任意Tab配置
            tabConfig.type = 0

            result.tabConfig = tabConfig

            return result
        }

        /**
         * Builds a type-1 tab config holding one Tab made from the three arguments.
         */
        fun newSingleTabConfig(tabCode: String?, tabName: String?,tabDialogConfigType: String?): PopPositionConfig {
            val result = PopPositionConfig()

            val tabConfig = TabConfig()
            // 指定Tab配置
            tabConfig.type = 1

            val tabList = mutableListOf(Tab(tabCode, tabName,tabDialogConfigType))
            tabConfig.tabs = tabList

            result.tabConfig = tabConfig
            return result
        }
    }

    /**
     * A receiver tab type of 0 matches any position that has a tab config. Any other type needs a
     * non-empty own tab list sharing at least one tab with the position. The position's tab type
     * is never read.
     */
    private fun matchByTabConfig(popPosition: PopPositionConfig): Boolean {

        if (popPosition.tabConfig == null) return false

        tabConfig ?: return false

        //type = 0 时，“任意Tab配置” 默认是True
        if (tabConfig?.type != 0) {
            if (tabConfig?.tabs.isNullOrEmpty()) return false
            val commonTabs = getCommonTabs(popPosition.tabConfig?.tabs, tabConfig?.tabs)
            if (commonTabs.isEmpty()) return false
        }

        return true
    }

    /**
     * 依赖于popPosition，判定channelConfig范围是否与popPosition.channelConfig对应的范围有重叠，
     * 如果有重叠，代表channelConfig符合popPosition的投放范围，否则不符合投放范围。
     */
    fun matchByChannelConfig(popPosition: PopPositionConfig): Boolean {
        if (popPosition.channelConfig == null) return false

        channelConfig ?: return false

        //如果popPosition 没有设置长视频 & 短视频的频道信息，匹配不成功
        if (popPosition.channelConfig?.lvChannels.isNullOrEmpty() && popPosition.channelConfig?.svChannels.isNullOrEmpty()) return false

        //popPosition 的频道与自己本身的频道1有交集，则匹配成功
        val commonLvChannel = getCommonChannels(
            popPosition.channelConfig?.lvChannels,
            channelConfig?.lvChannels
        )

        //popPosition 的频道与自己本身的频道2有交集，则匹配成功
        val commonSvChannel = getCommonChannels(
            popPosition.channelConfig?.svChannels,
            channelConfig?.svChannels
        )
        // Long-video and short-video lists are compared separately, so an lv channel never matches
        // an sv channel with the same code. Either overlap suffices.
        if (commonLvChannel.isEmpty() && commonSvChannel.isEmpty()) return false
        return true
    }

    /**
     * Type 1 needs a non-empty sid equal to the position's sid. Type 2 needs the position's
     * source, contentType and payStatus each to appear in this rule's comma-split lists. Any other
     * type, null included, fails.
     */
    fun matchByProgramConfig(popPosition: PopPositionConfig): Boolean {
        //参数 / 属性自检
        popPosition.programConfig ?: return false
        programConfig ?: return false

        if (programConfig?.programMatchType == 1) {
            if (programConfig?.sid.isNullOrEmpty()) return false
            // 专辑id不同则认为配置不同
            return popPosition.programConfig?.sid == programConfig?.sid
        } else if (programConfig?.programMatchType == 2) {
            // 视频源、会员类型、收费类型都需在配置列表中
            val containSource =
                popPosition.programConfig?.source.isNullOrEmpty().not() &&
                        programConfig?.sourceList.isNullOrEmpty().not() &&
                        programConfig?.sourceList?.contains(popPosition.programConfig?.source)!!
            val containContentType =
                popPosition.programConfig?.contentType.isNullOrEmpty().not() &&
                        programConfig?.contentTypeList.isNullOrEmpty().not() &&
                        programConfig?.contentTypeList?.contains(popPosition.programConfig?.contentType)!!
            val containPayStatus =
                popPosition.programConfig?.payStatus.isNullOrEmpty().not() &&
                        programConfig?.payStatusList.isNullOrEmpty().not() &&
                        programConfig?.payStatusList?.contains(popPosition.programConfig?.payStatus)!!
            // The position's values are not split. A rule source "a,b" with position source "b"
            // passes, but position source "a,b" fails.
            return containSource && containContentType && containPayStatus
        }
        return false
    }

    /**
     * Tries tab, channel, live, then program. It returns at the first success, so later checks are
     * skipped.
     */
    fun matchPopPosition(popPosition: PopPositionConfig): Boolean {
        if (matchByTabConfig(popPosition)) {
            YoliLog.info("DialogConfig_PopPositionConfig","matchByTabConfig")
            return true
        }
        if (matchByChannelConfig(popPosition)) {
            YoliLog.info("DialogConfig_PopPositionConfig","matchByChannelConfig")
            return true
        }

        if (matchByLiveConfig(popPosition)) {
            YoliLog.info("DialogConfig_PopPositionConfig","matchByLiveConfig")
            return true
        }

        // programMatchType 为 0 时不按节目配置匹配
        if (programConfig?.programMatchType != 0) {
            // A null programMatchType still gets here, and matchByProgramConfig then returns
            // false.
            if (matchByProgramConfig(popPosition)) {
                YoliLog.info("DialogConfig_PopPositionConfig","matchByProgramConfig")
                return true
            }
        }
        return false
    }

    /**
     * Keeps the position's tabs whose id and name both equal some rule tab. Duplicates repeat
     * entries.
     */
    private fun getCommonTabs(
        popPositionList: List<Tab>?,
        attrList: List<Tab>?
    ): List<Tab> {
        val commonList = mutableListOf<Tab>()
        popPositionList?.forEach { popPositionTab ->
            attrList?.forEach { attrTab ->
                if (popPositionTab.id == attrTab.id && popPositionTab.name == attrTab.name){
                    commonList.add(popPositionTab)
                }
            }
        }
        return commonList
    }

    /**
     * A null code never matches, even against another null. Desc and dialogConfigType are ignored.
     */
    private fun getCommonChannels(
        popPositionList: List<Channel>?,
        attrList: List<Channel>?,
    ): List<Channel> {
        val commonList = mutableListOf<Channel>()
        popPositionList?.forEach { popPositionChannel ->
            attrList?.forEach { attrChannel ->
                if (null != popPositionChannel.code && popPositionChannel.code == attrChannel.code) {
                    commonList.add(popPositionChannel)
                }
            }
        }
        return commonList
    }


    override fun toString(): String {
        return "PopPositionConfig(openFrom=$openFrom, tabConfig=$tabConfig, channelConfig=$channelConfig, liveConfig=$liveConfig, programConfig=$programConfig)"
    }


    /**
     * Rule type 0 matches whatever the position's live is. Other types, null included, fall
     * through to the sid comparison.
     */
    private fun matchByLiveConfig(popPosition: PopPositionConfig): Boolean {
        //参数 / 属性自检
        popPosition.liveConfig ?: return false

        liveConfig ?: return false


        if (liveConfig?.type == 0) {
            return true
        }

        return isCommonLive(popPosition.liveConfig?.live, liveConfig?.live)
    }

    private fun isCommonLive(live1: Live?, live2: Live?): Boolean {
        if (live1 == null || live2 == null) return false
        return live1.sid == live2.sid
    }
}
