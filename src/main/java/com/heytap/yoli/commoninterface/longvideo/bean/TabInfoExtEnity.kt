/*
 * Reads a channel tab's ext JSON into colours, a focus image URL and an immersive-page switch.
 * parseExt does not touch the receiver's fields: it returns a new instance, or null when the input
 * is empty or is not a valid JSON object.
 */
package com.heytap.yoli.commoninterface.longvideo.bean

import android.text.TextUtils
import org.json.JSONException
import org.json.JSONObject

/**
 * TabInfo中ext字段对应的类
 */
class TabInfoExtEnity {

    /**
     * 是否开启沉浸式播放时，跟随沉浸的页面效果
     */
    var pageEffectSwitch: Int = 0

    /**
     * 沉浸式背景色
     */
    var immersiveBackColor: String = ""

    /**
     * 模块标题色
     */
    var moduleTitleColor: String = ""

    /**
     * 视频标题颜色
     */
    var programTitleColor: String = ""

    /**
     * 视频副标题的颜色
     */
    var programSubTitleColor: String = ""

    /**
     * 频道选中时的文字颜色
     */
    var focusTabColor: String = ""

    /**
     * 文字导航焦点图
     */
    var textFocusUrl: String = ""

    /**
     * 解析TabInfo中的ext字段
     *
     * @param channelExt ext
     */
    fun parseExt(channelExt: String): TabInfoExtEnity? {
        if (TextUtils.isEmpty(channelExt)) {
            return null
        }

        var enity: TabInfoExtEnity? = null
        try {
            val parsed = TabInfoExtEnity()
            // Only this constructor can throw here, so malformed JSON ends with null being
            // returned.
            val rootJson = JSONObject(channelExt)

            // The JSON key is immersiveModel, not the property name, and a missing or non-numeric
            // value gives 0.
            parsed.pageEffectSwitch = rootJson.optInt("immersiveModel", 0)

            parsed.apply {
                // A key that is missing gives an empty string instead of null.
                this.immersiveBackColor = rootJson.optString("immersiveBackColor", "")
                this.moduleTitleColor = rootJson.optString("moduleTitleColor", "")
                this.programTitleColor = rootJson.optString("programTitleColor", "")
                this.programSubTitleColor = rootJson.optString("programSubTitleColor", "")
                this.textFocusUrl = rootJson.optString("textFocusUrl", "")
                this.focusTabColor = rootJson.optString("focusTabColor", "")

            }
            enity = parsed
        } catch (e: JSONException) {
        }

        return enity
    }
}
