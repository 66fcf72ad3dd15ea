/*
 * Keeps in memory the video pushed for insertion into a feed, as PushBean entries in a map, with
 * one listener per key. setPushInsertData stores or resets an entry and calls the listener
 * registered under the same key. Feed code then checks hasPushInsert and isRequested and marks
 * progress with request and detailRequest. isPushInsertData on a feed item sets hasInsertData once
 * that item is the pushed video. isSingleChannel is private and only ever false here, so every
 * lookup goes through KEY_ALL_PUSH, and the channel id passed in does not choose the entry.
 */
package com.heytap.mid_kit.common.utils

import android.net.Uri
import com.heytap.video.unified.biz.entity.DrareVanContentEntity

/**
 * 散点推送工具类
 */
object PushInsertHelper {


    //是否是单频道
    private var isSingleChannel = false

    /**
     * 所有频道共用一个散点推送信息数据实体
     */
    const val KEY_ALL_PUSH = "key_all_channel_push"

    //Map : Key->Ch Id.  Value->Push Video Data
    private var map = HashMap<String, PushBean>()
    //监听者
    private val listeners = LinkedHashMap<String, OnPushListener>()

    /**
     * 判断是否是散点推送的频道
     */
    fun isPushChannel(id: String): Boolean {
        return hasChannelPush(id)
    }

    /**
     * 该频道是否有对应的散点推送信息
     */
    private fun hasChannelPush(channelId: String?): Boolean {
        // In shared mode this ignores channelId and is true as soon as any entry exists.
        return if (isSingleChannel) map.containsKey(channelId) else map.isNotEmpty()
    }

    /**
     * 设置该频道，已经有插入数据
     */
    private fun setHasInsertData(channelId: String?) {
        if (isSingleChannel) {
            map[channelId]?.hasInsertData = true
        } else {
            map[KEY_ALL_PUSH]?.hasInsertData = true
        }
    }

    /**
     * 是否有插入
     */
    fun hasPushInsert(id: String): Boolean {
        return if (isSingleChannel) {
            if (map[id]?.pushVideoId.isNullOrEmpty()
                || map[id]?.pushVideoSource.isNullOrEmpty()
            ) false else true
        } else {
            if (map[KEY_ALL_PUSH]?.pushVideoId.isNullOrEmpty()
                || map[KEY_ALL_PUSH]?.pushVideoSource.isNullOrEmpty()
            ) false else true
        }
    }

    /**
     * 是否已经请求该频道视频数据
     */
    fun isRequested(id: String): Boolean {
        // With no entry this reports true, so nothing is requested while no push is stored; a
        // fresh entry starts at false.
        return if (isSingleChannel) map[id]?.isRequested ?: true else map[KEY_ALL_PUSH]?.isRequested ?: true
    }

    /**
     * 是否已经请求该 PushVideo 的详情信息
     */
    fun isDetailRequested(id: String): Boolean {
        return if (isSingleChannel) map[id]?.isDetailRequested ?: true else map[KEY_ALL_PUSH]?.isDetailRequested ?: true
    }

    /**
     * 判断是否已经插入改数据(已经插入过，但是并没有刷新更新出来)
     */
    fun hasInsertData(id: String): Boolean {
        return if (isSingleChannel) map[id]?.hasInsertData == true else map[KEY_ALL_PUSH]?.hasInsertData == true
    }

    /**
     * 该视频是否通过 Push 插入
     */
    fun isPushInsertData(isDataId: String?): Boolean {
        // Scans every entry, in either mode, comparing only the video id.
        for (entry in map.entries) {
            if (entry.value.pushVideoId == isDataId) return true
        }
        return false
    }

    /**
     * 判断是否是插入数据
     */
    fun isPushInsertData(info: DrareVanContentEntity): Boolean {
        // Compares the item's articleId with the stored video id. A match also sets hasInsertData,
        // so hasInsertData reports true afterwards.
        if (isSingleChannel) {
            if (hasChannelPush(info.fromId)) {
                val target = map[info.fromId]?.pushVideoId == info.articleId
                //如果是插入数据，设置已插入
                if (target) setHasInsertData(info.fromId)
                return target
            }
        } else {
            if (hasChannelPush(KEY_ALL_PUSH)) {
                val target = map[KEY_ALL_PUSH]?.pushVideoId == info.articleId
                if (target) {
                    setHasInsertData(KEY_ALL_PUSH)
                }
                return target
            }
        }
        return false
    }


    /**
     * 获得当前频道的插入视频 Id
     */
    fun getPushVideoId(id: String): String? {
        return if (isSingleChannel) map[id]?.pushVideoId else map[KEY_ALL_PUSH]?.pushVideoId
    }

    /**
     * 获得当前频道的插入视频 Source
     */
    fun getPushVideoSource(id: String): String? {
        return if (isSingleChannel) map[id]?.pushVideoSource else map[KEY_ALL_PUSH]?.pushVideoSource
    }

    /**
     * 请求该频道，设置对应 Flag
     */
    fun request(id: String) {
        if (isSingleChannel) map[id]?.isRequested = true else map[KEY_ALL_PUSH]?.isRequested =
            true
    }


    /**
     * 请求该频道的某个视频，设置对应 Flag
     */
    fun detailRequest(id: String) {
        if (isSingleChannel) map[id]?.isDetailRequested =
            true else map[KEY_ALL_PUSH]?.isDetailRequested = true
    }

    // ---------------------------------------------------------------------------------------------


    /**
     * 设置散点数据
     */
    fun setPushInsertData(uri: Uri, vId: String, source: String): Boolean {
        // The channel_id query parameter matters only in single-channel mode. In shared mode the
        // entry is stored under KEY_ALL_PUSH and true is returned.
        return setPushInsertData(uri.getQueryParameter("channel_id"), vId, source)
    }

    /**
     * 设置散点数据
     */
    private fun setPushInsertData(
        uri: String?,
        insertId: String,
        insertSource: String
    ): Boolean {
        var channelId = uri
        channelId = if (isSingleChannel) channelId else KEY_ALL_PUSH
        if (channelId == null) {
            return false
        }

        // 重新设置 push 信息
        if (hasChannelPush(channelId)) {
            // An existing entry is reused and all its flags are cleared, so the new video is
            // requested, inserted and toasted afresh.
            map[channelId]?.apply {
                this.channelId = channelId
                pushVideoId = insertId
                pushVideoSource = insertSource
                isRequested = false
                hasInsertData = false
                isToasted = false
                isDetailRequested = false
            }
        } else {
            map[channelId] = PushBean(channelId, insertId, insertSource, false, false, false, false)
        }

        // Only the listener under the resolved key is called, which in shared mode is KEY_ALL_PUSH
        // rather than the uri's channel.
        if (listeners.containsKey(channelId)) {
            listeners[channelId]!!.onInsertPush()
        }
        return true
    }

    fun addPushListener(
        @androidx.annotation.NonNull
        cId: String, @androidx.annotation.NonNull
        listener: OnPushListener
    ) {
        // Registering again under the same id replaces the previous listener.
        removePushListener(cId)
        listeners[cId] = listener
    }

    fun removePushListener(cId: String) {
        if (listeners.containsKey(cId)) {
            listeners.remove(cId)
        }
    }

    interface OnPushListener {
        fun onInsertPush()
    }

}
