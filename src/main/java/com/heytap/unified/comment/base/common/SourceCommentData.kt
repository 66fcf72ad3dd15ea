package com.heytap.unified.comment.base.common

/**
 * The shorter constructors fill the missing fields with null transparentMap and false
 * isAuthorAction, so only the primary constructor can mark an author action.
 */
class SourceCommentData(
    var bean: Any,//评论原始bean
    var nickName: String,//昵称
    var content: String,//内容
    var imageList: Array<String>?,//一张图
    var isReply: Boolean,//是否是回复
    var isOwnerAction: Boolean,//是否是对我的评论或回复的回复
    var transparentMap: Map<String, Any>?,
    var isAuthorAction :Boolean
) {
    constructor(
        bean: Any,//commentbean
        nickName: String,//昵称
        content: String,//内容
        isReply: Boolean,//是否是回复
        isOwnerAction: Boolean//是否是对我的评论或回复的回复
    ) : this(bean, nickName, content, null, isReply, isOwnerAction,null,false)

    /**
     * Same as the five-argument form but keeps the image list.
     */
    constructor(
        bean: Any,//commentbean
        nickName: String,//昵称
        content: String,//内容
        imageList: Array<String>?,//一张图
        isReply: Boolean,//是否是回复
        isOwnerAction: Boolean//是否是对我的评论或回复的回复
    ) : this(bean, nickName, content, imageList, isReply, isOwnerAction,null,false)

    /**
     * Passes the transparent map through while isAuthorAction stays false.
     */
    constructor(
        bean: Any,//commentbean
        nickName: String,//昵称
        content: String,//内容
        imageList: Array<String>?,//一张图
        isReply: Boolean,//是否是回复
        isOwnerAction: Boolean,//是否是对我的评论或回复的回复
        transparentMap: Map<String, Any>?//透传字段
    ) : this(bean, nickName, content, imageList, isReply, isOwnerAction,transparentMap,false)

}
