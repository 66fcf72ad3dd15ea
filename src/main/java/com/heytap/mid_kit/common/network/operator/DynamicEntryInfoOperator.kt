/*
 * Parses a JSON array string into a list of dynamic entry records, reading url, title,
 * description, iconUrl and id from each element in array order. Parsing is all or nothing: a
 * malformed string yields null rather than a partial list.
 */
package com.heytap.mid_kit.common.network.operator

import android.text.TextUtils
import com.heytap.yoli.commoninterface.minetab.viewmodel.bean.DynamicEntryInfo
import org.json.JSONArray
import org.json.JSONException
import track.JsonUtils

class DynamicEntryInfoOperator {

    companion object {
        const val SETTINGID = "setting_id"

        fun parseFrom(content: String?): List<DynamicEntryInfo>? {
            // Null or empty content returns null, while "[]" returns an empty list.
            if (TextUtils.isEmpty(content)) {
                return null
            }
            try {
                val contentJson = JSONArray(content)
                val entryInfoList: MutableList<DynamicEntryInfo> = ArrayList()
                for (i in 0 until contentJson.length()) {
                    val itemJson = JsonUtils.getJSONObject(contentJson, i)
                    // Items for which no object comes back are skipped, so the list can be shorter
                    // than the array.
                    if (itemJson != null) {
                        val url = JsonUtils.getString(itemJson, "url")
                        val title = JsonUtils.getString(itemJson, "title")
                        val description = JsonUtils.getString(itemJson, "description")
                        val iconUrl = JsonUtils.getString(itemJson, "iconUrl")
                        val id = JsonUtils.getString(itemJson, "id")
                        entryInfoList.add(
                            DynamicEntryInfo(
                                url,
                                title,
                                description,
                                iconUrl,
                                id
                            )
                        )
                    }
                }
                return entryInfoList
            } catch (jsonException: JSONException) {
            }
            return null
        }
    }
}
