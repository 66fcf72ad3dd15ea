/*
 * Converts the owner data inside a DocumentInfo's JSON between plaintext and encrypted form: the
 * top-level owner always, and for comment-type documents also the owner of every entry in the
 * replies array. Encryption writes an Owner as a four-field JSON string and passes it through
 * CommentCipherProxy.encrypt. Decryption first tries to read the value as plain JSON and only
 * calls CommentCipherProxy.decrypt when that parse fails, so data that is already plain passes
 * through. Both public methods build a new DocumentInfo that copies every field except json, and
 * on any exception they return the input unchanged.
 */
package com.heytap.unified.comment.base.common.utils

import android.text.TextUtils
import app.config9.LogDispatcher
import app.model3.DocumentInfo
import com.heytap.unified.comment.base.common.CommentBean.Owner
import com.heytap.unified.comment.base.common.CommentReplyType
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

object CommentReplyInfoCipherHelper {

    private const val TAG = "CommentReplyInfoCipherHelper"

    /**
     * 序列化评论bean为JsonString并加密
     */
    private fun parseOwner2JsonStrWithEncrypt(
        owner: Owner, withEncrypt: Boolean = true
    ): String {
        LogDispatcher.instance.i(
            TAG, "parse2JsonStrWithEncrypt, withEncrypt = $withEncrypt"
        )
        val ownerJsonObj = JSONObject()
        ownerJsonObj.put("id", owner.id)
        ownerJsonObj.put("nickname", owner.nickname)
        ownerJsonObj.put("avatarUrl", owner.avatarUrl)
        ownerJsonObj.put("userName", owner.userName)
        val json = ownerJsonObj.toString()
        return if (withEncrypt) {
            // If encryption returns null, the plaintext JSON is stored instead, so the result may
            // be unencrypted; the decrypt path can still read it because it tries plain parsing
            // first.
            CommentCipherProxy.encrypt(json) ?: json
        } else {
            json
        }
    }

    /**
     * 解密后反序列化为评论Bean对象Json
     */
    private fun parseOwnerFromWithDecrypt(
        ownerJson: String, withDecrypt: Boolean = true
    ): Owner {
        LogDispatcher.instance.i(
            TAG, "parseFromWithDecrypt, withDecrypt = $withDecrypt"
        )
        try {
            // Plain JSON is tried first, so owners saved before encryption, or stored as plaintext
            // by the null-encrypt fallback, are returned without calling decrypt.
            return realParseFrom(ownerJson)
        } catch (e: JSONException) {
            LogDispatcher.instance.e(
                TAG,
                "parse ownerJson error, error = $e"
            )
            if (withDecrypt) {
                LogDispatcher.instance.e(TAG, "attempt to decrypt json")
                // Reached only when the raw value is not a JSON object (for example ciphertext or
                // an empty string) and only when withDecrypt is true.
                val decryptedJson = CommentCipherProxy.decrypt(ownerJson)
                if (decryptedJson != null) {
                    try {
                        return realParseFrom(decryptedJson)
                    } catch (ex: JSONException) {
                        LogDispatcher.instance.e(
                            TAG,
                            "parse decryptedJson error, error = $ex"
                        )
                    }
                } else {
                    LogDispatcher.instance.e(
                        TAG,
                        "decrypt Json error, error = $e"
                    )
                }
            }
            // Every failed path, including withDecrypt being false, ends here with an Owner of
            // four empty strings instead of throwing, so callers always get an Owner back.
            return Owner("", "", "", "")
        }
    }

    private fun realParseFrom(json: String): Owner {
        // Throws JSONException for text that is not a JSON object, which is what triggers the
        // decrypt fallback; missing keys become empty strings through optString.
        val jsonObject = JSONObject(json)
        val id = jsonObject.optString("id")
        val nickname = jsonObject.optString("nickname")
        val avatarUrl = jsonObject.optString("avatarUrl")
        val userName = jsonObject.optString("userName")
        return Owner(id, nickname, avatarUrl, userName)
    }

    /**
     * 解密兼容方法:将评论数据元数据中的owner字段反序列化为明文
     */
    fun decryptOwnerInCommentReplyInfo(info: DocumentInfo): DocumentInfo {
        LogDispatcher.instance.i(
            TAG,
            "decryptCommentReplyInfo"
        )
        return try {
            // Only comment-type documents get their replies processed; every other type goes to
            // the else branch, which handles just the top-level owner.
            if (info.type == CommentReplyType.COMMENT.value) {
                //增加对评论回复的owner的解密
                val jsonObj = JSONObject(info.json)
                //评论回复的owner字段反序列化为明文
                val ownerJson = jsonObj.optString("owner")
                //回复列表依次从密文解析为明文
                val repliesJson = jsonObj.optString("replies")
                // optString returns the array's text whether replies is stored as a JSONArray or
                // as a string holding one; an absent or empty value skips the loop.
                if (!TextUtils.isEmpty(repliesJson)) {
                    val repliesArray = JSONArray(repliesJson)
                    val result = JSONArray()
                    repliesArray.apply {
                        for (i in 0 until length()) {
                            // Each reply is read as text and parsed again, so an element may be a
                            // nested object or a JSON string; an element that is not an object
                            // throws and aborts the whole conversion.
                            val replyJson = optString(i)
                            //解析comment
                            val replyJsonObj = JSONObject(replyJson)
                            //step2: 解析owner
                            val replyOwnerJson = replyJsonObj.optString("owner")
                            replyJsonObj.put(
                                "owner", parseOwnerFromWithDecrypt(replyOwnerJson).parse2JSONStr()
                            )
                            // The rebuilt reply is stored as a JSON string, not a nested object,
                            // so replies becomes an array of strings.
                            result.put(replyJsonObj.toString())
                        }
                    }
                    jsonObj.put("replies", result)
                }
                jsonObj.put(
                    "owner", parseOwnerFromWithDecrypt(ownerJson).parse2JSONStr()
                )
                DocumentInfo(
                    info.docId,
                    info.id,
                    info.type,
                    info.createTime,
                    info.verifiedType,
                    jsonObj.toString()
                )
            } else {
                val jsonObj = JSONObject(info.json)
                val ownerJson = jsonObj.optString("owner")
                jsonObj.put(
                    "owner", parseOwnerFromWithDecrypt(ownerJson).parse2JSONStr()
                )
                DocumentInfo(
                    info.docId,
                    info.id,
                    info.type,
                    info.createTime,
                    info.verifiedType,
                    jsonObj.toString()
                )
            }
        } catch (e: Exception) {
            LogDispatcher.instance.e(
                TAG,
                "decryptCommentReplyInfo error, error = $e"
            )
            // Any failure, such as malformed json or replies, leaves the whole document untouched
            // rather than partly decrypted.
            info
        }
    }

    /**
     * 加密DocumentInfo中的用户标识:
     * 1. 主评论
     * 2. 回复
     * 3. 盖楼评论
     */
    fun encryptOwnerInCommentReplyInfo(info: DocumentInfo): DocumentInfo {
        LogDispatcher.instance.i(
            TAG,
            "encryptCommentReplyInfo"
        )
        return try {
            if (info.type == CommentReplyType.COMMENT.value) {
                //增加对评论回复的owner的加密
                val jsonObj = JSONObject(info.json)
                //评论回复的owner字段反序列化为Owner实例
                val ownerJson = jsonObj.optString("owner")

                //回复列表依次从明文加密为密文
                val repliesJson = jsonObj.optString("replies")
                if (!TextUtils.isEmpty(repliesJson)) {
                    val repliesArray = JSONArray(repliesJson)
                    val result = JSONArray()
                    repliesArray.apply {
                        for (i in 0 until length()) {
                            val replyJson = optString(i)
                            //解析comment
                            val replyJsonObj = JSONObject(replyJson)
                            //step2: 解析owner
                            val replyOwnerJson = replyJsonObj.optString("owner")
                            // The reply owner is parsed with Owner.parseFrom and written back
                            // through the four-field encoder, so the stored owner JSON carries
                            // only id, nickname, avatarUrl and userName.
                            val replyOwner = Owner.parseFrom(replyOwnerJson)
                            replyJsonObj.put(
                                "owner", parseOwner2JsonStrWithEncrypt(replyOwner)
                            )
                            result.put(replyJsonObj.toString())
                        }
                    }
                    jsonObj.put("replies", result)
                }
                jsonObj.put(
                    "owner", parseOwner2JsonStrWithEncrypt(Owner.parseFrom(ownerJson))
                )
                DocumentInfo(
                    info.docId,
                    info.id,
                    info.type,
                    info.createTime,
                    info.verifiedType,
                    jsonObj.toString()
                )
            } else {
                val jsonObj = JSONObject(info.json)
                val ownerJson = jsonObj.optString("owner")
                jsonObj.put(
                    "owner", parseOwner2JsonStrWithEncrypt(Owner.parseFrom(ownerJson))
                )
                DocumentInfo(
                    info.docId,
                    info.id,
                    info.type,
                    info.createTime,
                    info.verifiedType,
                    jsonObj.toString()
                )
            }
        } catch (e: Exception) {
            LogDispatcher.instance.e(
                TAG,
                "encryptCommentReplyInfo error, error = $e"
            )
            // As with decryption, an exception returns the original info, so the caller may get
            // back a document whose owners are still plaintext.
            info
        }
    }
}
