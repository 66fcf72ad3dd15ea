package com.heytap.yoli.shortcut.core

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.ShortcutManager
import android.net.Uri
import android.provider.Settings
import androidx.core.content.pm.ShortcutInfoCompat
import androidx.core.content.pm.ShortcutManagerCompat
import app.AppContextHolder
import com.heytap.yoli.component.utils.ComponentUtils
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Entry point for desktop shortcuts: whether a pinned one exists, pin requests, dynamic shortcuts
 * and the launcher permission page. Pinning goes through [ShortcutHelper2]; registered
 * [ShortcutCallback]s hear when a request finished or failed.
 */
object Shortcut {

    /** Told when a pin request has been handed to the system, or when it failed. */
    interface ShortcutCallback {
        fun onResult()
        fun onException(throwable: Throwable)
    }

    private val helper = ShortcutHelper2()
    private val callbacks = CopyOnWriteArrayList<ShortcutCallback>()

    private fun appContext(): Context = AppContextHolder.getInstance().getContext()

    /** The launcher can pin shortcuts (Android O and up, and the launcher accepts requests). */
    @JvmStatic
    fun isSupportShortCut(context: Context): Boolean = helper.isPinSupported(context)

    @JvmStatic
    fun isAvailable(context: Context): Boolean = isSupportShortCut(context)

    /** The platform has pinned shortcuts at all. */
    @JvmStatic
    fun isFeatureEnabled(): Boolean = ComponentUtils.supportsPinnedShortcuts()

    /** A shortcut with this id is pinned. */
    @JvmStatic
    fun isShortcutExist(id: String): Boolean = helper.isPinned(appContext(), id)

    /** A shortcut with this id, or with this label, is pinned. */
    @JvmStatic
    fun isShortcutExists(id: String, label: CharSequence?): Boolean {
        val context = appContext()
        if (helper.isPinned(context, id)) return true
        if (label.isNullOrEmpty() || !ComponentUtils.supportsPinnedShortcuts()) return false
        return context.getSystemService(ShortcutManager::class.java)
            ?.pinnedShortcuts?.any { it.shortLabel?.toString() == label.toString() } == true
    }

    @JvmStatic
    fun hasShortcut(id: String, title: CharSequence?): Boolean = isShortcutExists(id, title)

    @JvmStatic
    fun exists(id: String, label: CharSequence?): Boolean = isShortcutExists(id, label)

    /**
     * Asks the launcher to pin the shortcut. An automatic request that finds the shortcut already
     * pinned updates it silently. Callbacks hear onResult once the request was handed over, or
     * onException when it threw.
     */
    @JvmStatic
    fun requestPinShortcut(
        context: Context,
        shortcutInfo: ShortcutInfoCompat,
        isAutomatic: Boolean,
        action: ShortcutAction
    ) {
        try {
            helper.pinShortcut(context, shortcutInfo, isAutomatic, action, 0)
            callbacks.forEach { it.onResult() }
        } catch (e: Exception) {
            callbacks.forEach { it.onException(e) }
        }
    }

    /** Opens this app's settings page, where the shortcut permission is granted. */
    @JvmStatic
    fun openPermissionSetting(context: Context) {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            .setData(Uri.fromParts("package", context.packageName, null))
        if (context !is android.app.Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            callbacks.forEach { it.onException(e) }
        }
    }

    @JvmStatic
    fun registerCallback(callback: ShortcutCallback) {
        if (!callbacks.contains(callback)) callbacks.add(callback)
    }

    @JvmStatic
    fun unregisterCallback(callback: ShortcutCallback) {
        callbacks.remove(callback)
    }

    @JvmStatic
    fun removeAllDynamicShortcuts(context: Context) {
        if (!ComponentUtils.supportsDynamicShortcuts()) return
        ShortcutManagerCompat.removeAllDynamicShortcuts(context)
    }

    /** Replaces the app's video dynamic shortcuts with these (stale ones are removed first). */
    @JvmStatic
    fun setDynamicShortcuts(context: Context, shortcuts: List<ShortcutInfoCompat>) {
        helper.addShortcuts(context, shortcuts)
    }
}
