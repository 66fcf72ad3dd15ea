/*
 * Extension helpers on MessageFeedResult. One collects users from unread messages, up to a limit,
 * and stamps each user with its message's createTime. The other sorts the message list in place,
 * newest first.
 */
package com.heytap.mid_kit.common.message.sdk

import com.heytap.mid_kit.common.message.sdk.bean.Message
import com.heytap.mid_kit.common.message.sdk.bean.MessageFeedResult
import com.heytap.mid_kit.common.message.sdk.bean.User

/**
 * 过滤出最新消息列表
 * 最多只取前limit个未读的用户头像
 * （已阅读的消息内的用户不会显示）
 */
fun MessageFeedResult.filterLatestMsgUser(limit: Int): List<User> {
    val messages = this.list
    val newList: MutableList<User> = ArrayList()
    // Messages are walked in their current list order, and a null list gives an empty result. With
    // a limit of 0 or less, the first message takes the else branch and an empty list is returned.
    messages?.forEach {
        if (newList.size < limit) {
            if (it.read == 1) {
                // 已阅读的消息内的用户不会显示
                return@forEach
            }
            // 给用户 User 增加来自 Message 的时间
            it.users?.forEach { u ->
                if (newList.size < limit) {
                    // This sets the field on the User object held inside the message itself.
                    u.createTime = it.createTime
                    newList.add(u)
                }
                if (newList.size >= limit) {
                    // This is a non-local return from the whole function. For example, with limit
                    // 3 and unread messages holding 2 and then 4 users, the result is both users
                    // of the first message plus the first user of the second.
                    return newList
                }
            }
        } else {
            return newList
        }
    }
    return newList
}

/**
 * 按时间倒序排列，最新的消息在最前面
 */
fun MessageFeedResult.sortByDescend() {
    // Precondition: list must be a non-null ArrayList, otherwise the cast throws.
    val messages = this.list as ArrayList<Message>
    if (messages.size <= 1) {
        return
    }
    // Swapping the arguments to compareValues gives descending order, and any null createTime
    // counts as smallest, so those messages end up last.
    messages.sortWith { o1, o2 ->
        compareValues(o2.createTime, o1.createTime)
    }
}
