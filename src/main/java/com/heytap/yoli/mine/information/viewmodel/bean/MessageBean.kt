/*
 * Wraps an SDK Message as a feed item and derives display data from it. The constructor makes two
 * JSON passes: it copies the message's resource into a local Resource, and parses the bizExt
 * string into per-user media info keyed by source and user id. getUserData reads a user by index.
 * For a user whose status is not 1, it swaps in the name and image from that map when both exist.
 * The resource getters fall back to empty or zero values when parsing left resource null.
 */
package com.heytap.yoli.mine.information.viewmodel.bean

import android.text.TextUtils

import androidx.annotation.Keep

import app.AppContextHolder

import app.feed4.FeedItem

import app.log4.YoliLog

import com.heytap.common.json.JsonUnified
import com.heytap.mid_kit.common.message.sdk.bean.Message
import com.heytap.mid_kit.common.message.sdk.bean.User
import com.heytap.yoli.commoninterface.push.viewmodel.bean.VideoPushMessage

import java.io.Serializable

@Keep
class MessageBean(val message: Message?, val uiStyle: Int = 0, val push: VideoPushMessage? = null) : Serializable, FeedItem {

    /**
     * Null when the message has no resource or the copy failed, and every getter below allows for
     * that.
     */
    var resource: Resource? = null

    private val messageExtMap = HashMap<String, VideoMediaInfo>()

    init {
        try {
            message?.resourceInfo?.resource?.let {
                // Serializing and then parsing copies the SDK object's fields into a Resource by
                // matching JSON names.
                resource = JsonUnified.fromJson(JsonUnified.toJson(it), Resource::class.java)
            }
        }catch (e:Throwable){
            YoliLog.error("MessageBean", "message  json error : $e")
        }

        try {
            val bizExt = message?.messageExt?.bizExt
            if (bizExt != null) {
                val ext = JsonUnified.fromJson(bizExt, HashMap<String, Any>().javaClass)
                ext?.let {
                    for (key in it.keys) {
                        val value = ext[key]
                        // Each value must itself be a JSON string. A non-string value throws into
                        // the catch, and the entries parsed before it stay in the map.
                        val media = JsonUnified.fromJson(value as String, VideoMediaInfo::class.java)
                        if (media != null) {
                            messageExtMap[key] = media
                        }
                    }
                }
            }

        }catch (e:Throwable){
            YoliLog.error("MessageBean", "MessageExt 2 json error : $e")
        }

    }

    private fun getMessageExt(source: String?, userId: String?): VideoMediaInfo? {
        // For source "a" and userId "42" the key is "a_42"; a null part is written as "null".
        val key = "$source" + "_" + userId
        return messageExtMap[key]
    }

    private fun getUser(idx:Int): User? {
        var userItem: User? = null
        try {
            // An index past the end of the list throws and is logged, so the caller gets null.
            userItem = message?.users?.get(idx)
        }catch (e: Exception){
            YoliLog.warn("MessageBean", "get users data error " + e)
        }
        return userItem
    }

    /**
     * Reads the message passed in, not this bean's own, and returns the first followStatus found
     * among the inner JSON maps. Returns null when no map has one or parsing fails.
     */
    fun getFollowState(message: Message):Boolean?{
        try {
            val ext = JsonUnified.fromJson(message.messageExt.bizExt, Map::class.java)
            ext?.let {
                for (key in it.keys){
                    val innerMap = JsonUnified.fromJson(it[key] as String?,Map::class.java)
                    if (innerMap != null && innerMap.containsKey("followStatus")) {
                        return innerMap["followStatus"] as Boolean?
                    }
                }
            }
        }catch (e: Exception){
        }
        return null
    }

    fun getUserData(idx: Int): UserData {
        val userItem = getUser(idx)

        val ud = UserData()
        userItem?.let {
            ud.userId = userItem.userId ?: ""
            ud.source = userItem.source ?: "baozan"
            // fallback display name for users without one
            val unknownName = AppContextHolder.getInstance().appContext.getString(2131889559)
            // Only status 1 shows the user's own name and avatar, and it is clickable only with a
            // non-empty userId.
            if (userItem.status == 1) {
                ud.name = userItem.name ?: unknownName
                ud.avatar = userItem.avatar ?: ""
                if (!TextUtils.isEmpty(ud.userId)) {
                    ud.status = 1
                }
            } else {
                //hidden
                val hiddenName = getMessageExtName(userItem.source, userItem.userId)
                val hiddenAvatar = getMessageExtImage(userItem.source, userItem.userId)
                // Both ext values must exist to replace the user's fields. With only one, the
                // user's own name and avatar are kept and status stays 0.
                if (hiddenName != null && hiddenAvatar != null) {
                    ud.status = if (!TextUtils.isEmpty(ud.userId)) 1 else 0
                    ud.name = hiddenName
                    ud.avatar = hiddenAvatar
                } else {
                    ud.status = 0
                    ud.name = userItem.name ?: unknownName
                    ud.avatar = userItem.avatar ?: ""
                }
            }
        }
        return ud
    }

    private fun getMessageExtImage(source: String?, userId: String?): String? {
        val messageExt = getMessageExt(source, userId)
        return messageExt?.image
    }

    private fun getMessageExtName(source: String?, userId: String?): String? {
        return getMessageExt(source, userId)?.name
    }

    fun getResourceTitle(): String {
        return resource?.title ?: ""
    }

    fun getResourceViewCnt(): Int {
        return resource?.viewCnt ?: 0
    }

    fun getResourceContentType(): Int {
        return resource?.contentType ?: 0
    }

    fun getResourceImage():String{
        var image = ""
        try {
            // An empty videos list throws here, and the catch leaves the empty string.
            image = resource?.videos?.get(0)?.image ?: ""
        }catch (e:Exception){}

        return image
    }

    override fun getItemID(): String
        = ""
    override fun getTitle(): String
        = getResourceTitle()
    override fun getViewType(): Int
        = -1

}
