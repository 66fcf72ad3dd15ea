/*
 * Helpers that classify tab entry types and let MainTabActivity code query its current tab. Each
 * is...Type function compares a raw entryType string with TabTypeHelper.TabType values. Each
 * is...Tab extension reads the current tab's entryType from navigationManager and feeds it to the
 * matching check, so every current-tab query goes through that one manager.
 */
@file:JvmName("MainTabActivityKt")

package com.heytap.yoli.maintabact

import androidx.fragment.app.Fragment
import com.heytap.yoli.commoninterface.app.constant.TabTypeHelper
import com.heytap.yoli.commoninterface.maintab.viewmodel.bean.TabInfo

/**
 * Three types count as long video, so a FREE_CHANNEL_LV tab satisfies both this and
 * isFreeChannelLvType.
 */
fun isLongVideoType(tabType: String): Boolean =
    tabType == TabTypeHelper.TabType.LONG_VIDEO.type ||
            tabType == TabTypeHelper.TabType.LONG_CHANNEL.type ||
            tabType == TabTypeHelper.TabType.FREE_CHANNEL_LV.type

internal fun MainTabActivity.getCurrentTabInfo(): TabInfo? = navigationManager.getCurrentTab()
internal fun MainTabActivity.getTabList(): List<TabInfo>? = navigationManager.getTabList()
internal fun MainTabActivity.getCurrentFragment(): Fragment? = navigationManager.getCurrentFragment()
internal fun MainTabActivity.getCurrentTabType(): String? = navigationManager.getCurrentTab()?.entryType

fun MainTabActivity.getCachedTabList(): List<TabInfo>? = navigationManager.getCachedTabList()
fun MainTabActivity.getFilteredTabList(): List<TabInfo>? = navigationManager.getFilteredTabList()


internal fun MainTabActivity.isFeatureDisabled(): Boolean = false
internal fun MainTabActivity.isLocalVideoTab(): Boolean {
    // With no current tab the type is null and the elvis falls back to false; the other is...Tab
    // extensions follow the same pattern.
    return getCurrentTabType()?.let { isLocalVideoType(it) } ?: false
}
/**
 * Unlike the extensions here, this checks the TabInfo passed in, not the current tab.
 */
internal fun isEllatiaTab(tabInfo: TabInfo) = tabInfo.entryType == TabTypeHelper.TabType.ELLATIA.type

internal fun MainTabActivity.isLongVideoTab(): Boolean {
    return getCurrentTabType()?.let { isLongVideoType(it) } ?: false
}

internal fun MainTabActivity.isMyEntryTab(): Boolean {
    return getCurrentTabType()?.let { isMyEntryType(it) } ?: false
}


internal fun MainTabActivity.isHomePageTab(): Boolean {
    // True for HOME_PAGE and also for FREE_CHANNEL_SV tabs.
    return getCurrentTabType()?.let { isHomeOrFreeSvType(it) } ?: false
}

internal fun MainTabActivity.isSmallVideoTab(): Boolean {
    return getCurrentTabType()?.let { isSmallVideoType(it) } ?: false
}

/**
 * Infix, so callers can write activity setTabPath path; the path goes straight to
 * navigationManager.
 */
infix fun MainTabActivity.setTabPath(path: String) { navigationManager.setTabPath(path) }

fun isMyEntryType(tabType: String): Boolean = tabType == TabTypeHelper.TabType.MY_ENTRY.type

fun isSmallVideoType(tabType: String): Boolean = tabType == TabTypeHelper.TabType.SMALL_VIDEO.type

fun isLocalVideoType(tabType: String): Boolean = tabType == TabTypeHelper.TabType.LOCALVIDEO.type

fun isHomeOrFreeSvType(tabType: String): Boolean =
    tabType == TabTypeHelper.TabType.HOME_PAGE.type || tabType == TabTypeHelper.TabType.FREE_CHANNEL_SV.type

fun isFreeChannelSvType(tabType: String): Boolean = tabType == TabTypeHelper.TabType.FREE_CHANNEL_SV.type

fun isFreeChannelLvType(tabType: String): Boolean = tabType == TabTypeHelper.TabType.FREE_CHANNEL_LV.type
