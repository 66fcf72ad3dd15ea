/*
 * Wraps Android's ShortcutManager and ShortcutManagerCompat to look up, pin, update and keep
 * dynamic shortcuts in step. In pinShortcut, an already-pinned id is updated in place when the
 * call is silent. Otherwise it asks the launcher to pin the shortcut, with an IntentSender aimed
 * at NormalCreateBroadcastReceiver. Each outcome is handed to the caller's ShortcutAction. In
 * addShortcuts, stale video shortcuts are removed first, and then the new list is added only if it
 * fits the per-activity limit.
 */
package com.heytap.yoli.shortcut.core

import android.content.Context
import android.content.pm.ShortcutInfo
import android.content.pm.ShortcutManager
import android.os.Bundle

import androidx.core.content.pm.ShortcutInfoCompat
import androidx.core.content.pm.ShortcutManagerCompat

import com.heytap.yoli.component.utils.ComponentUtils
import com.heytap.yoli.shortcut.broadcast.NormalCreateBroadcastReceiver
import shortcutintent.ShortcutIntentSenders

open class ShortcutHelper2 {

    /**
     * Scans the pinned shortcuts for an exact id match, and yields false when pinned shortcuts are
     * unsupported or the service is unavailable.
     */
    open fun isPinned(context: Context, id: String): Boolean {
        if (!ComponentUtils.supportsPinnedShortcuts()) return false
        context.getSystemService(ShortcutManager::class.java)
            ?.pinnedShortcuts?.forEach { shortcut ->
                if (shortcut.id == id) return true
            }
        return false
    }

    /**
     * Same scan as isPinned but returns the matching ShortcutInfo, or null if nothing matches.
     */
    fun getPinnedShortcut(context: Context, id: String): ShortcutInfo? {
        if (!ComponentUtils.supportsPinnedShortcuts()) return null
        context.getSystemService(ShortcutManager::class.java)
            ?.pinnedShortcuts?.forEach { shortcut ->
                if (shortcut.id == id) return shortcut
            }
        return null
    }

    /**
     * The label is not consulted, so the result always equals isPinned for the id, and overriding
     * isPinned changes this too.
     */
    open fun isExistingShortcut(context: Context, id: String, label: CharSequence): Boolean {
        //任意已创建的快捷方式判为重复
        if (!isPinned(context, id)) return false
        return true
    }

    open fun pinShortcut(
        context: Context,
        shortcutInfoCompat: ShortcutInfoCompat,
        silent: Boolean,
        shortcutAction: ShortcutAction,
        requestCode: Int
    ) {
        val id = shortcutInfoCompat.id
        val label = shortcutInfoCompat.shortLabel
        if (isExistingShortcut(context, id, label)) {
            // An existing shortcut that is not silent falls through and is sent to the launcher as
            // a fresh pin request.
            if (silent) {
                shortcutAction.handleExisting(context, updateShortcut(context, shortcutInfoCompat))
                return
            }
        }
        //创建快捷方式
        val extraMap = Bundle().apply {
            putString("extra_id", shortcutInfoCompat.id)
            putString("extra_label", shortcutInfoCompat.shortLabel.toString())
        }
        // The boolean passed on is whether the launcher accepted the request, not whether the user
        // confirmed it.
        shortcutAction.requestPin(
            context,
            ShortcutManagerCompat.requestPinShortcut(
                context, shortcutInfoCompat, ShortcutIntentSenders.createIntentSender(
                    context,
                    "com.heytap.yoli.shortcut.core.normal_create",
                    NormalCreateBroadcastReceiver::class.java,
                    extraMap
                )
            ),
            requestCode,
            ShortcutCreator(context)
        )
    }

    fun updatePinnedShortcut(
        context: Context,
        info: ShortcutInfo
    ): Boolean {
        if (!ComponentUtils.supportsPinnedShortcuts()) return false
        // Comparing with true turns a missing ShortcutManager into false.
        return context.getSystemService(ShortcutManager::class.java)
            ?.updateShortcuts(listOf(info)) == true
    }

    fun updateShortcut(
        context: Context,
        info: ShortcutInfoCompat
    ): Boolean {
        if (!ComponentUtils.supportsPinnedShortcuts()) return false
        // Converts the compat object to a platform ShortcutInfo so it can be passed to
        // ShortcutManager.updateShortcuts.
        return updatePinnedShortcut(context, info.toShortcutInfo())
    }

    /**
     * Needs both platform support and a launcher that accepts pin requests.
     */
    fun isPinSupported(context: Context): Boolean {
        return ComponentUtils.supportsPinnedShortcuts()
                && ShortcutManagerCompat.isRequestPinShortcutSupported(context)
    }

    fun addShortcuts(context: Context, shortcutInfoList: List<ShortcutInfoCompat>) {
        if (!ComponentUtils.supportsDynamicShortcuts()) return
        // This runs before the empty check, so passing an empty list clears every video dynamic
        // shortcut.
        removeStaleShortcuts(context, shortcutInfoList)
        if (shortcutInfoList.isEmpty()) return
        // count manifest and dynamic shortcuts against the per-activity limit
        if (ShortcutManagerCompat.getShortcuts(
                context,
                ShortcutManagerCompat.FLAG_MATCH_MANIFEST or ShortcutManagerCompat.FLAG_MATCH_DYNAMIC
            ).size + shortcutInfoList.size > ShortcutManagerCompat.getMaxShortcutCountPerActivity(context)
        ) return
        ShortcutManagerCompat.addDynamicShortcuts(context, shortcutInfoList)
    }

    /**
     * Removes only dynamic shortcuts whose id contains the video marker and is absent from the new
     * list, leaving other dynamic shortcuts untouched.
     */
    fun removeStaleShortcuts(context: Context, shortcutInfoList: List<ShortcutInfoCompat>) {
        if (!ComponentUtils.supportsDynamicShortcuts()) return
        val dynamics = ShortcutManagerCompat.getDynamicShortcuts(context)
        val dynamicVideos = ArrayList<ShortcutInfoCompat>().apply {
            dynamics.forEach { shortcut ->
                if (shortcut.id.contains("yoliVideoDynamicShortcut"))
                    add(shortcut)
            }
        }
        val list = ArrayList<String>().apply {
            dynamicVideos.forEach { dynamic ->
                if (shortcutInfoList.any { it.id == dynamic.id }) return@forEach
                add(dynamic.id)
            }
        }
        // Skips the removal call when nothing is stale.
        if (list.isNotEmpty())
            ShortcutManagerCompat.removeDynamicShortcuts(context, list)
    }
}
