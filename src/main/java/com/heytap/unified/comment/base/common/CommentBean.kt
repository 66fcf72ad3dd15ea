/*
 * Holds a comment with its author (Owner) and replies (Reply), and converts each to and from JSON
 * text with org.json. Parsing reads nested values as strings with optString and hands them to the
 * next parser: Owner.parseFrom for authors, parse2ReplyArray and Reply.parseFrom for replies, and
 * parse2StrArray for string lists. Serializing writes the owner and each reply as JSON string
 * values rather than nested objects, and the optString reads accept either form. All three classes
 * compare and hash by id alone. dataType, lvAdInfo and commentStatusType are neither written nor
 * read, so parseFrom leaves them at "", null and NORMAL.
 */
package com.heytap.unified.comment.base.common

import android.text.TextUtils
import org.json.JSONArray
import org.json.JSONObject

/**
 * 点评实体类
 */
class CommentBean(
    var id: String,
    var articleId: String,
    var owner: Owner,
    var content: String,
    var imageList: Array<String>?,
    var status: Int,
    var thumbupCount: Int,
    var isThumbUp: Boolean?,
    var replySize: Int,
    var replies: Array<Reply?>?,
    var postAt: Int,
    var updateAt: Int,
    var tag: String?,
    var tagList: Array<String>?,
    var ip: String?,
    var seqId: Int,
    var totalScore:Int,
    var dataType: String?,
    var lvAdInfo: CommentAdBean?,
    var commentStatusType: CommentStatusType? = CommentStatusType.NORMAL,
) {
    class Owner(
        var id: String,
        var nickname: String,
        var avatarUrl: String,
        var userName: String = "",
    ) {
        companion object {
            //解析json字符串到Owner对象
            fun parseFrom(str: String): Owner {
                // A missing owner key reaches here as "", which the JSONObject constructor rejects
                // with JSONException, so both comment and reply parsing need an owner present.
                val jsonObject = JSONObject(str)
                // optString returns "" for absent keys, so missing fields become empty strings
                // rather than null.
                val id = jsonObject.optString("id")
                val nickname = jsonObject.optString("nickname")
                val avatarUrl = jsonObject.optString("avatarUrl")
                val userName = jsonObject.optString("userName")
                return Owner(id, nickname, avatarUrl, userName)
            }
        }

        //以 id 作为相等判断依据
        override fun equals(other: Any?): Boolean {
            // Two owners with the same id but different nicknames count as equal, so a HashSet
            // keeps only one of them.
            return other is Owner && other.id == this.id
        }

        override fun hashCode(): Int {
            // Hashes the same id that equals compares, keeping hash-based collections consistent
            // with equality.
            return id.hashCode()
        }

        //将 Owner 转化为 json 字符串
        fun parse2JSONStr(): String {
            val jsonObj = JSONObject()
            jsonObj.put("id", id)
            jsonObj.put("nickname", nickname)
            jsonObj.put("avatarUrl", avatarUrl)
            jsonObj.put("userName", userName)
            return jsonObj.toString()
        }
    }

    class Reply(
        var id: String,
        var articleId: String,
        var commentId: String,
        var status: Int,
        var owner: Owner,
        var content: String,
        var imageList: Array<String>?,
        var postAt: Int,
        var updateAt: Int,
        var ip: String?,
        var thumbupCount: Int,
        var isThumbUp: Boolean?,
        var tag: String?,
        var parentId: String?,
        var parentOwnerNickname: String?,
        /**
         * 被回复的上一级回复
         */
        var parentReply: Reply?,
    ) {
        companion object {
            /**
             * 将 json 字符串转化为 Reply 对象
             * @param str
             * @return
             */
            fun parseFrom(str: String): Reply? {
                // Ends the parentReply recursion, because optString("parentReply") gives "" when
                // the key is absent.
                if (TextUtils.isEmpty(str)) {
                    return null
                }

                val jsonObject = JSONObject(str)

                // An object without id yields null, which parse2ReplyArray leaves as a null slot.
                if (!jsonObject.has("id")) {
                    return null
                }

                val id = jsonObject.optString("id")
                val articleId = jsonObject.optString("articleId")
                val commentId = jsonObject.optString("commentId")
                val status = jsonObject.optInt("status")
                val ownerString = jsonObject.optString("owner")
                val owner = Owner.parseFrom(ownerString)
                val content = jsonObject.optString("content")
                // If imageList is a JSON array, optString returns its text, which parse2StrArray
                // parses again; if absent, the result is an empty array, never null.
                val imageListStr = jsonObject.optString("imageList")
                val imageList = parse2StrArray(imageListStr)
                val postAt = jsonObject.optInt("postAt")
                val updateAt = jsonObject.optInt("updateAt")
                // ip, tag and parentId come back as "" when absent, not null, even though their
                // types allow null.
                val ip = jsonObject.optString("ip")
                val thumbupCount = jsonObject.optInt("thumbupCount")
                // optBoolean falls back to false, so a parsed Reply never has a null isThumbUp,
                // unlike CommentBean.parseFrom, which keeps null.
                val isThumpUp = jsonObject.optBoolean("isThumbUp")
                val tag = jsonObject.optString("tag")
                val parentId = jsonObject.optString("parentId")
                val parentOwnerNickname = jsonObject.optString("parentOwnerNickname")

                val parentReplyStr = jsonObject.optString("parentReply")
                // Recurses once per level of the parent chain; a reply whose parent has a parent
                // yields a chain three objects long.
                val parentReply = Reply.parseFrom(parentReplyStr)
                val reply = Reply(
                    id,
                    articleId,
                    commentId,
                    status,
                    owner,
                    content,
                    imageList,
                    postAt,
                    updateAt,
                    ip,
                    thumbupCount,
                    isThumpUp,
                    tag,
                    parentId,
                    parentOwnerNickname,
                    parentReply
                )

                return reply
            }

            /**
             * 将 json 字符串转化为 字符串 类型数组
             * @param str
             * @return
             */
            fun parse2StrArray(str: String): Array<String> {
                val strList = ArrayList<String>()
                // For "" the loop is skipped and an empty array is returned; a non-empty string
                // that is not a JSON array throws JSONException.
                if (!TextUtils.isEmpty(str)) {
                    val jsonArray = JSONArray(str)
                    for (i in 0 until jsonArray.length()) {
                        // optString turns non-string elements into text, so [5, "a"] becomes ["5",
                        // "a"].
                        strList.add(jsonArray.optString(i))
                    }
                }
                return strList.toTypedArray()
            }
        }

        //以 id 作为相等判断依据
        override fun equals(other: Any?): Boolean {
            return other is Reply && other.id == this.id
        }

        override fun hashCode(): Int {
            return id.hashCode()
        }

        //将 Reply 转化为 json 字符串
        fun parse2JSONStr(): String {
            val jsonObj = JSONObject()
            jsonObj.put("id", id)
            jsonObj.put("articleId", articleId)
            jsonObj.put("commentId", commentId)
            jsonObj.put("status", status)
            // Stores the owner as a string value; Owner.parseFrom reads it back through
            // optString("owner").
            jsonObj.put("owner", owner.parse2JSONStr())
            jsonObj.put("content", content)
            val imgArray = JSONArray()
            val imageList = this.imageList
            if (null != imageList) {
                for (image in imageList) {
                    imgArray.put(image)
                }
            }
            jsonObj.put("imageList", imgArray)
            jsonObj.put("postAt", postAt)
            jsonObj.put("updateAt", updateAt)
            // JSONObject.put with a null value removes the key, so a null ip, tag, parentId or
            // parentOwnerNickname is left out of the output.
            jsonObj.put("ip", ip)
            jsonObj.put("thumbupCount", thumbupCount)
            // A null isThumbUp is left out, and Reply.parseFrom then reads it back as false.
            jsonObj.put("isThumbUp", isThumbUp)
            jsonObj.put("tag", tag)
            jsonObj.put("parentId", parentId)
            jsonObj.put("parentOwnerNickname", parentOwnerNickname)
            val parentReply = this.parentReply
            if (null != parentReply) {
                // The key is written only for a non-null parent, so on reading, the absent key
                // gives "" and parseFrom returns null again.
                jsonObj.put("parentReply", parentReply.parse2JSONStr())
            }


            return jsonObj.toString()
        }
    }

    //以 id 作为相等判断依据
    override fun equals(other: Any?): Boolean {
        // Comments match by id alone, so an edited comment with the same id still equals its older
        // copy.
        return other is CommentBean && other.id == this.id
    }

    override fun hashCode(): Int {
        // Hashes the id to agree with equals.
        return id.hashCode()
    }

    //将 CommentBean 转化为 json 字符串
    fun parse2JSONStr(): String {
        // Mirrors CommentBean.parseFrom key for key.
        val jsonObj = JSONObject()
        jsonObj.put("id", id)
        jsonObj.put("articleId", articleId)
        jsonObj.put("content", content)
        jsonObj.put("owner", owner.parse2JSONStr())
        val imgArray = JSONArray()
        val imageList = this.imageList
        if (null != imageList) {
            for (image in imageList) {
                imgArray.put(image)
            }
        }
        jsonObj.put("imageList", imgArray)
        jsonObj.put("status", status)
        jsonObj.put("thumbupCount", thumbupCount)
        jsonObj.put("isThumbUp", isThumbUp)
        // replySize is written as stored and is not checked against the length of replies.
        jsonObj.put("replySize", replySize)
        val replyList = JSONArray()
        val replies = this.replies
        if (null != replies) {
            for (reply in replies) {
                // A null slot in replies is skipped here; parse2ReplyArray leaves a slot null when
                // that entry lacks "id".
                if (null != reply) {
                    // Each reply goes in as a JSON string; parse2ReplyArray reads each element
                    // back with optString(i), which accepts strings or objects.
                    replyList.put(reply.parse2JSONStr())
                }
            }
        }
        jsonObj.put("replies", replyList)

        jsonObj.put("postAt", postAt)
        jsonObj.put("updateAt", updateAt)
        jsonObj.put("tag", tag)
        val tagArray = JSONArray()
        val tagList = this.tagList
        if (null != tagList) {
            for (i in tagList.indices) {
                tagArray.put(tagList[i])
            }
        }
        // A null tagList is written as [], so after a round trip it comes back as an empty array.
        jsonObj.put("tagList", tagArray)
        jsonObj.put("ip", ip)
        jsonObj.put("seqId", seqId)
        jsonObj.put("totalScore",totalScore)

        return jsonObj.toString()
    }

    companion object {
        /**
         * 将 json 字符串转化为 Reply 类型数组
         * @param str
         * @return
         */
        fun parse2ReplyArray(str: String): Array<Reply?>? {
            // A missing "replies" key gives null here, while "[]" gives an empty array, so callers
            // must handle both.
            if (TextUtils.isEmpty(str)) {
                return null
            }

            val jsonArray = JSONArray(str)

            // The result has the same length as the JSON array, and indexes match; entries that
            // fail to parse stay null.
            val replyArray = arrayOfNulls<Reply>(jsonArray.length())
            for (i in 0 until jsonArray.length()) {
                val replyStr = jsonArray.optString(i)
                val reply = Reply.parseFrom(replyStr)
                if (null != reply) {
                    // A reply's own parse errors, such as a missing owner, surface as
                    // JSONException rather than a null slot.
                    replyArray[i] = reply
                }
            }
            return replyArray
        }

        /**
         * 解析 json字符串到 CommentBean 对象
         */
        fun parseFrom(str: String): CommentBean? {
            // Unlike Reply.parseFrom, there is no empty check, so "" or text that is not a JSON
            // object throws JSONException.
            val jsonObject = JSONObject(str)

            // A well-formed object without id gives null instead of throwing.
            if (!jsonObject.has("id")) {
                return null
            }

            val id = jsonObject.optString("id")
            val articleId = jsonObject.optString("articleId")
            val ownerString = jsonObject.optString("owner")
            //从 字符串中解析到 Owner 对象
            val owner = Owner.parseFrom(ownerString)
            val content = jsonObject.optString("content")
            val imageListStr = jsonObject.optString("imageList")
            val imageList = Reply.parse2StrArray(imageListStr)
            // getInt throws JSONException when status, thumbupCount, replySize, postAt or
            // updateAt is missing, so these keys are required; a missing isThumbUp reads as null
            // and the rest fall back to defaults.
            val status = jsonObject.getInt("status")
            val thumbupCount = jsonObject.getInt("thumbupCount")
            // isNull is true both for an absent key and for JSON null, and either one maps to
            // null.
            val isThumpUp = if (jsonObject.isNull("isThumbUp")) null else jsonObject.getBoolean("isThumbUp")
            val replySize = jsonObject.getInt("replySize")
            val replyListStr = jsonObject.optString("replies")
            val replyArray = parse2ReplyArray(replyListStr)
            val postAt = jsonObject.getInt("postAt")
            val updateAt = jsonObject.getInt("updateAt")
            val tag = jsonObject.optString("tag")

            val tagListStr = jsonObject.optString("tagList")
            val tagList = Reply.parse2StrArray(tagListStr)

            val ip = jsonObject.optString("ip")
            // seqId and totalScore fall back to 0 when absent.
            val seqId = jsonObject.optInt("seqId")
            val totalScore = jsonObject.optInt("totalScore")

            // Passes "" for dataType and null for lvAdInfo; commentStatusType is left at its
            // default, NORMAL.
            val commendBean = CommentBean(
                id,
                articleId,
                owner,
                content,
                imageList,
                status,
                thumbupCount,
                isThumpUp,
                replySize,
                replyArray,
                postAt,
                updateAt,
                tag,
                tagList,
                ip,
                seqId,
                totalScore,
                "",
                null
            )

            return commendBean
        }
    }

}
