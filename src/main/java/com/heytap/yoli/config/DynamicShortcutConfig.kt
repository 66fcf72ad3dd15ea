/*
 * Keeps dynamic shortcuts in line with a remote JSON config. register adds this object as a config
 * listener and reads the config once, and each later change notification, whatever keys it names,
 * reads it again. Each read runs on an IO thread, drops entries that fail validation and hands the
 * rest to YoliShortcutUtil.addDynamicShortcut.
 */
package com.heytap.yoli.config

import android.annotation.SuppressLint
import android.text.TextUtils
import app.AppContextHolder
import app.log4.YoliLog
import com.heytap.common.json.JsonUnified
import com.heytap.config.ConfigChangeListener
import com.heytap.config.utils.ConfigFacade
import com.heytap.yoli.shortcut.bean.DynamicShortcutBean
import com.heytap.yoli.shortcut.utils.YoliShortcutUtil
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

object DynamicShortcutConfig : ConfigChangeListener {
    private val TAG = "DynamicShortcutConfig"
    private val CONFIG_KEY = "yoliVideoDynamicShortcutsConf"
    fun register() {
        ConfigFacade.addListener(this)
        subscribeConfig()
    }

    fun unregister() {
        ConfigFacade.removeListener(this)
    }

    @SuppressLint("CheckResult")
    private fun subscribeConfig() {
        // Single.just only serves to run the block on the IO scheduler, and parse or shortcut
        // errors reach the error callback, which logs them. The Disposable is dropped, so
        // unregister does not cancel a read in progress.
        Single.just(true)
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribe({
                val config = ConfigFacade.getConfigValue2(CONFIG_KEY)
                // A missing or blank value ends the read without any shortcut call.
                if (!config.isNullOrBlank()) {
                    if (config.startsWith("[") && config.endsWith("]")) {
                        // The list is copied into a mutable list so invalid entries can be removed
                        // through the iterator.
                        val shortcutList = JsonUnified.parseList(config, DynamicShortcutBean::class.java).toMutableList()
                        val each = shortcutList.iterator()
                        while (each.hasNext()) {
                            val item = each.next()
                            // An entry survives only with an id containing the marker text, a
                            // digits-only rank, and a non-empty icon, copywriting and link; the
                            // list passed on may end up empty.
                            if (item == null
                                    ||  item.id.isNullOrEmpty() || !item.id!!.contains("yoliVideoDynamicShortcut")
                                    || item.rank.isNullOrEmpty() || !TextUtils.isDigitsOnly(item.rank)
                                    || item.icon.isNullOrEmpty()
                                    || item.copywriting.isNullOrEmpty()
                                    || item.link.isNullOrEmpty()) {
                                each.remove()
                                YoliLog.warn(TAG, "The json data value is illegal.")
                            }
                        }
                        YoliShortcutUtil.addDynamicShortcut(AppContextHolder.getInstance().appContext, shortcutList)
                    } else {
                        YoliLog.warn(TAG, "The json data format is illegal.")
                    }
                }

            }, { error ->
                YoliLog.error(TAG, "shortcutConfig: ${error.message}")
            })
    }

    override fun onConfigChanged(changedConfigs: List<String>) {
        subscribeConfig()
    }


}
