package com.heytap.unified.comment.base.common.interface_impl

/**
 * 评论组件可替换实现的接口。
 *
 * [defaultImplClass] 是未通过 [UnifiedInterfaceImplClassProvider] 指定实现时
 * [UnifiedImplementsFactory] 反射创建的类；为空的项没有默认实现，必须由宿主指定。
 */
enum class UnifiedInterfaceKey(val defaultImplClass: String) {
    INTERFACE_ATTACHMENT_VIEW_FACTORY("com.heytap.yoli.common.comment.view.CommentAttachmentViewFactory"),
    INTERFACE_COMMENT_CONTROLLER("com.heytap.unified.comment.inner.android_impl.mvc.UnifiedCommentControllerImpl"),
    INTERFACE_COMMENT_MODEL("com.heytap.unified.comment.inner.android_impl.mvc.model.UnifiedCommentModelImpl"),
    INTERFACE_COMMENT_ROOT_VIEW(""),
    INTERFACE_COMMENT_VIEW_FACTORY("com.heytap.yoli.common.comment.view.YoliCommentViewFactory"),
    INTERFACE_DURATION_RECORD("com.heytap.unified_stat_impl.DurationRecord"),
    INTERFACE_IMAGE_LOADER("com.heytap.yoli.shortvideohome.small.widget.YoliImageLoader"),
    INTERFACE_JSAPI_ENTRY(""),
    INTERFACE_JS_INTERFACE_FACTORY(""),
    INTERFACE_LIST_PAGING_STRATEGY("com.heytap.unified.comment.inner.android_impl.mvc.model.DefaultUnifiedPagingStrategy"),
    INTERFACE_LOGIN_FACTORY("com.heytap.unified.login_impl.UnifiedLoginFactoryImpl"),
    INTERFACE_LOG_KIT("com.heytap.yoli.common.comment.log.UnifiedLoggerYoliImpl"),
    INTERFACE_TOAST_UTIL("com.heytap.yoli.common.comment.view.YoliCommentToast"),
    INTERFACE_UNIFIED_STAT_INIT("com.heytap.unified_stat_impl.UnifiedStatInit"),
    INTERFACE_UNIFIED_TOPIC_DIALOG_WRAPPER(""),
    INTERFACE_USER_ACTION_FACTORY("com.heytap.yoli.common.comment.view.CommentUserActionFactory"),
    INTERFACE_VIEW_CONTAINER_FACTORY("com.heytap.yoli.common.comment.view.YoliCommentViewContainerFactory"),
    INTERFACE_WEB_ACTIVITY_FACTORY("com.heytap.unified.comment.inner.web_impl.def.activity.DefaultUnifiedWebCommentActivityFactory"),
    INTERFACE_WEB_FRAGMENT_VIEW_MODEL("com.heytap.unified.comment.inner.web_impl.def.UnifiedWebCommentViewModel"),
    INTERFACE_WEB_VIEW_FACTORY("com.heytap.unified.comment.inner.web_impl.def.WebCommentViewFactory"),
}
