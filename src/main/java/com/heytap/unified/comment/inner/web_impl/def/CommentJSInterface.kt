/*
 * Exposes comment operations to page script through @JavascriptInterface methods and forwards them
 * in two directions. Storage calls pass the unwrapped payload to the web comment view model set
 * through setWebCommentViewModel and return its string result, while change and click
 * notifications are wrapped in a Bundle and posted on the private bus under mPrivateBusKey. Until
 * the view model is set, storage calls do nothing and reads return an empty string; until
 * mPrivateBusKey is assigned, events go to the channel for the empty key.
 */
package com.heytap.unified.comment.inner.web_impl.def

import android.webkit.JavascriptInterface
import androidx.core.os.bundleOf
import com.heytap.unified.comment.base.common.jsapi.ICommentJSInterface
import com.heytap.unified.comment.base.common.livedatabus.IUnifiedPrivateBusKeyRegister
import com.heytap.unified.comment.base.common.utils.getRealData
import com.heytap.unified.comment.base.common.viewmodel.IWebCommentViewModel
import app.config9.LogDispatcher
import org.json.JSONException
import org.json.JSONObject

/**
 * 评论 JS 接口默认实现。
 * 注意：因为继承于 [ICommentJSInterface] 接口，所以接口内的方法要和此处保持一致
 */
open class CommentJSInterface : PrivateBusPoster(), ICommentJSInterface,
    IUnifiedPrivateBusKeyRegister {

    private var webCommentViewModel: IWebCommentViewModel? = null
    val logTag: String = "BaseCommentInterface"
    override var mPrivateBusKey: String = ""

    /**
     * 获取评论变化的数量。
     */
    private fun parseCommentCountChanged(json: String?): Int {
        // Returns 0 when the text is not valid JSON or lacks comment_count_changed, so a malformed
        // notification still posts an event with a zero delta.
        try {
            val commentChangeObj = JSONObject(json)
            return commentChangeObj.getInt("comment_count_changed")
        } catch (e: JSONException) {
            e.printStackTrace()
            LogDispatcher.error(logTag, e.message ?: "JSONException")
            return 0
        }
    }

    /**
     * @param json 本地 DB 评论数据
     */
    @JavascriptInterface
    override fun addCommentReplyToDB(json: String) {
        LogDispatcher.d(logTag, "addCommentReplyToDB: $json")
        // A null result from getRealData drops the call before it reaches the view model, and the
        // same guard appears in every storage method below.
        val realData = json.getRealData()
        if (realData != null) {
            webCommentViewModel?.addCommentReplyToDBByH5(realData)
        }
    }

    @JavascriptInterface
    override fun addThumbUpToDB(json: String) {
        LogDispatcher.d(logTag, "addThumbUpStatusToDB: $json")
        val realData = json.getRealData()
        if (realData != null) {
            webCommentViewModel?.addThumbUpToDBByH5(realData)
        }
    }

    @JavascriptInterface
    override fun deleteCommentReplyFromDB(json: String) {
        LogDispatcher.d(logTag, "deleteCommentReplyFromDB: $json")
        val realData = json.getRealData()
        if (realData != null) {
            webCommentViewModel?.deleteCommentReplyFromDBByH5(realData)
        }
    }

    @JavascriptInterface
    override fun deleteThumbUpFromDB(json: String) {
        LogDispatcher.d(logTag, "deleteThumbUpFromDB: $json")
        val realData = json.getRealData()
        if (realData != null) {
            webCommentViewModel?.deleteThumbUpFromDBByH5(realData)
        }
    }

    @JavascriptInterface
    override fun getAllCommentReplyFromDB(json: String): String {
        LogDispatcher.d(logTag, "getAllCommentReplyFromDB: $json")
        val realData = json.getRealData()
        var commentReplyStr = ""
        if (realData != null) {
            // The result is an empty string when the payload unwraps to null, when no view model
            // is set, and when the view model returns null, so script cannot tell these cases
            // apart.
            commentReplyStr = webCommentViewModel?.getAllCommentReplyFromDBByH5(realData) ?: ""
        }
        return commentReplyStr
    }

    @JavascriptInterface
    override fun getThumbUpFromDB(json: String): String {
        LogDispatcher.d(logTag, "getThumbUpFromDB: $json")
        val realData = json.getRealData()
        var thumbStatusInfoJson = ""
        if (realData != null) {
            thumbStatusInfoJson = webCommentViewModel?.getThumbUpFromDBByH5(realData) ?: ""
        }
        return thumbStatusInfoJson
    }

    @JavascriptInterface
    override fun onCommentChange(json: String) {
        val realData = json.getRealData()
        // The parsed count, 0 on a parse failure, is carried under key_comment_count_changed in
        // the event_comment_change bundle.
        val bundle = bundleOf("key_comment_count_changed" to parseCommentCountChanged(realData))
        postPrivateBusEvent(mPrivateBusKey, "event_comment_change", bundle)
        LogDispatcher.d(logTag, "onCommentChange$realData")
    }

    @JavascriptInterface
    override fun onCommentClick(json: String) {
        // Unlike the storage methods, a null unwrapped payload is not filtered here; the bundle
        // simply carries null under key_input_comment.
        val bundle = bundleOf("key_input_comment" to json.getRealData())
        postPrivateBusEvent(mPrivateBusKey, "event_comment_item_click", bundle)
        LogDispatcher.d(logTag, "onCommentClick$json")
    }

    override fun getInterfaceId(): String = "Comment"

    override fun setWebCommentViewModel(webCommentViewModel: IWebCommentViewModel?) {
        this.webCommentViewModel = webCommentViewModel
    }
}
