/*
 * Holds the on/off state of each push notification type. The types come from three parallel string
 * arrays, and the state is kept in preferences as an encoded list of "type,flag" strings.
 * reloadPushItems reads the stored list, or writes an all-enabled default on first use, and
 * publishes the merged items. setPushEnabled then edits one item and writes the whole list back.
 * setPushEnabled does nothing until reloadPushItems has set a value.
 */
package com.heytap.yoli.mine.setting.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.heytap.yoli.R
import com.heytap.yoli.component.utils.HistoryUtils2
import com.heytap.yoli.component.utils.ResourceUtils
import app.danmaku.filter.DanmakuFilterDefault
import app.pref.PrefsHelper

class PushNotificationViewModel(application: Application) : AndroidViewModel(application) {

    private val pushItems = MutableLiveData<java.util.ArrayList<DanmakuFilterDefault>>()

    val pushItemsLiveData: MutableLiveData<java.util.ArrayList<DanmakuFilterDefault>>
        get() = pushItems


    /**
     * Saved entries are matched to defaults by position and type, not by lookup: saved "a,0" and
     * "b,1" with defaults a, b, c gives a off, b on and c unchanged. Entries with fewer than two
     * fields are dropped, which shifts later entries out of position so they no longer match. A
     * non-integer flag throws NumberFormatException, and any integer other than 1 means off. Null
     * input returns the plain defaults.
     */
    private fun mergeSavedState(savedData: List<String>?): ArrayList<DanmakuFilterDefault> {
        val savedItems = ArrayList<DanmakuFilterDefault>()
        if (savedData != null) {
            savedData.forEach { item ->
                val datas = item.split(",")
                val savedItem = DanmakuFilterDefault()
                if (datas.size > 1) {
                    savedItem.selectType = datas[0]
                    savedItem.isEnabled = datas[1].toInt() == 1
                    savedItems.add(savedItem)
                }
            }
            val defaultItems = getDefaultData()
            defaultItems.forEachIndexed { index, item ->
                if (index < savedItems.size && item.selectType == savedItems[index].selectType) {
                    item.isEnabled = savedItems[index].isEnabled
                }
            }
            return defaultItems
        }
        return getDefaultData()
    }

    private fun getDefaultSavedData(): List<String> {
        val defaultString = ResourceUtils.getStringArray(R.array.yoli_personality_push_type)
        val defaultSaveItems = ArrayList<String>()
        defaultString.forEach {
            // Every type is stored as enabled, with flag 1.
            defaultSaveItems.add("$it" + ",1")
        }
        return defaultSaveItems
    }

    private fun loadData(): ArrayList<DanmakuFilterDefault> {
        val str = PrefsHelper.getPushNotificationStatus()
        // Null means nothing has been stored yet, so the defaults are written before being
        // returned.
        if (str == null) {
            PrefsHelper.savePushNotificationStatus(
                HistoryUtils2.encodeSavedStrings(
                    getDefaultSavedData()
                )
            )
            return getDefaultData()
        }
        return mergeSavedState(HistoryUtils2.decodeSavedStrings(str))
    }

    private fun getDefaultData(): ArrayList<DanmakuFilterDefault> {
        val items = java.util.ArrayList<DanmakuFilterDefault>()
        val selectTypes = ResourceUtils.getStringArray(R.array.yoli_personality_push_type)
        val labels = ResourceUtils.getStringArray(R.array.yoli_personality_push_label)
        val hints = ResourceUtils.getStringArray(R.array.yoli_personality_push_hint)
        // If the three arrays differ in length, the result is an empty list rather than a partly
        // filled one.
        if (selectTypes.size == labels.size && selectTypes.size == hints.size) {
            if (selectTypes.isNotEmpty()) {
                for (i in selectTypes.indices) {
                    val item = DanmakuFilterDefault()
                    item.selectType = selectTypes[i]
                    item.label = labels[i]
                    item.hint = hints[i]
                    items.add(item)
                }
            }
        }
        return items
    }

    private fun toSavedData(items: List<DanmakuFilterDefault>): List<String> {
        val strings = ArrayList<String>()
        items.forEach { item ->
            strings.add("${item.selectType},${if (item.isEnabled) 1 else 0}")
        }
        return strings
    }

    fun setPushEnabled(selectType: String, isEnable: Boolean) {
        // Items are changed in place and the LiveData value is not set again, so observers get no
        // new emission.
        val items = pushItems.value ?: return
        // Only the first item with this type changes. An unknown type still rewrites the stored
        // list, unchanged.
        for (item in items) {
            if (item.selectType == selectType) {
                item.isEnabled = isEnable
                break
            }
        }
        PrefsHelper.savePushNotificationStatus(
            HistoryUtils2.encodeSavedStrings(
                toSavedData(
                    items
                )
            )
        )
    }

    fun reloadPushItems() {
        pushItems.value = loadData()
    }

}
