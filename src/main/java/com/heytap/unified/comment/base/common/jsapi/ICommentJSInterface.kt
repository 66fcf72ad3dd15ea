/*
 * Declares the comment calls a web page makes on the native side: adding, reading and deleting
 * comment replies and thumb-ups, plus comment change and click notices. Each call takes one JSON
 * string. The two reads return a String and declare InterruptedException, so an implementation may
 * block while it waits.
 */
package com.heytap.unified.comment.base.common.jsapi

import com.heytap.unified.comment.base.common.livedatabus.IUnifiedPrivateBusKeyRegister
import com.heytap.unified.comment.base.common.viewmodel.IWebCommentViewModelWanter

/**
 * 通用评论 JSAPI
 */
interface ICommentJSInterface: IUnifiedJSInterface,IUnifiedPrivateBusKeyRegister,IWebCommentViewModelWanter {

    fun addCommentReplyToDB(jsonParam: String)

    @Throws(InterruptedException::class)
    fun getAllCommentReplyFromDB(jsonParam: String): String

    fun deleteCommentReplyFromDB(jsonParam: String)

    fun addThumbUpToDB(jsonParam: String)

    fun deleteThumbUpFromDB(jsonParam: String)

    @Throws(InterruptedException::class)
    fun getThumbUpFromDB(jsonParam: String): String

    fun onCommentChange(jsonParam: String)

    fun onCommentClick(jsonParam: String)
}
