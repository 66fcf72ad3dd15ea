/*
 * Holds the string keys that name events on the comment live-data bus. These cover item clicks,
 * thumb-ups, database reads and writes, dialog show and hide, picture comments, and entering or
 * leaving the comment zone. Senders and listeners agree only through equal string values, so a
 * key's value, not its constant name, decides which observers react. The keys are strings of the
 * kind that IUnifiedLiveDataEventCenter.initObserveEventList collects into its list.
 */
package com.heytap.unified.comment.base.common.livedatabus

/**
 * Has no instance members, and every key lives in the companion object or the nested CommonEvent
 * object, so no instance of this class is ever needed.
 */
class UnifiedLiveBusEvent {

  /**
   * Every entry is a const val, so its value is copied into callers at compile time. After a value
   * changes, each module that reads it must be rebuilt, or it keeps matching the old string. A
   * listener cannot tell apart two names that share one value.
   */
  companion object {

    /** 评论根布局开始加载 */
    const val EVENT_COMMENT_ROOT_LAYOUT_LOADING_BEGIN =
      "comment_root_layout_loading_begin"

    /** 评论根布局结束加载 */
    const val EVENT_COMMENT_ROOT_LAYOUT_LOADING_END =
      "comment_root_layout_loading_end"

    /** 点击评论Item */
    const val EVENT_COMMENT_ITEM_CLICK = "event_comment_item_click"

    /** 点击回复列表 */
    const val EVENT_REPLY_ITEM_CLICK = "event_reply_item_click"

    /** 点击头像 */
    const val EVENT_USER_AVATAR_CLICK = "user_avatar_click"

    /** 点击用户昵称 */
    const val EVENT_USER_NAME_CLICK = "user_name_click"

    /** 点赞评论 */
    const val EVENT_THUMB_UP = "event_thumb_up"
    /** 点赞回复评论 */
    const val EVENT_REPLY_THUMB_UP = "event_reply_thumb_up"

    /** 将点赞更新到数据库 */
    const val EVENT_ADD_THUMB_UP_STATUS_TO_DB =
      "event_add_thumb_up_status_to_db"

    /** 取消点赞评论 */
    const val EVENT_CANCEL_THUMP_UP = "event_cancel_thump_up"
    /** 取消点赞回复评论 */
    const val EVENT_REPLY_CANCEL_THUMP_UP = "event_reply_cancel_thump_up"

    /** 回复评论 */
    const val EVENT_REPLY_COMMENT = "event_reply_comment"

    /** 为回复评论回复评论 */
    const val EVENT_REPLY_REPLY = "event_reply_reply"

    /** 发起回复请求 */
    const val EVENT_SEND_REPLY_ACTION = "event_send_reply_action"

    /** 举报评论 */
    const val EVENT_REPORT_COMMENT = "event_report_comment"

    /** 加黑名单事件 */
    const val EVENT_ADD_BLACK_LIST = "event_add_black_list"

    /** 删除评论 */
    const val EVENT_DELETE_COMMENT = "event_delete_comment"

    /** 删除评论广告类型 */
    const val EVENT_DELETE_COMMENT_AD = "event_delete_comment_ad"

    /** 解除黑名单事件 */
    const val EVENT_REMOVE_BLACK_LIST = "event_remove_black_list"

    /** 将评论添加到数据库 */
    const val EVENT_ADD_COMMENT_TO_DB = "event_add_comment_to_db"

    /** 需要发一条评论 */
    const val EVENT_SEND_COMMENT_ACTION = "event_send_comment_action"

    /** 从数据库获取所有评论 */
    const val EVENT_GET_ALL_COMMENT_FROM_DB = "event_get_all_comment_from_db"

    /** 获取所有点赞状态 */
    const val EVENT_GET_THUMB_UP_STATUS_FROM_DB =
      "event_get_thumb_up_status_from_db"

    /** 登录状态改变，只要状态改变就发这个消息 */
    const val EVENT_LOGIN_STATE_CHANGE = "event_login_state_change"

    /** 评论更改，只要评论情况发生变更就发这个消息 */
    const val EVENT_COMMENT_CHANGE = "event_comment_change"

    /** 评论通用数据 */
    const val EVENT_COMMENT_COMMON_DATA = "event_comment_common_data"

    /** 隐藏评论上下文菜单 */
    const val EVENT_COMMENT_CONTEXT_MENU_HIDE =
      "event_comment_context_menu_hide"

    /** 显示评论工具栏的事件 */
    const val EVENT_COMMENT_SHOW_BAR = "event_show_comment_bar"

    /** 评论失败 */
    const val EVENT_COMMENT_FAIL = "event_comment_fail"

    /** 显示评论弹框 */
    const val EVENT_COMMENT_INPUT_DIALOG_SHOW =
      "event_comment_input_dialog_show"

    /** 隐藏评论弹框 */
    const val EVENT_COMMENT_INPUT_DIALOG_HIDE =
      "event_comment_input_dialog_hide"

    /** 触发评论长按事件 */
    const val EVENT_COMMENT_ITEM_LONG_PRESSED =
      "event_comment_item_long_pressed"

    /** 触发回复长按事件 */
    const val EVENT_REPLY_ITEM_LONG_PRESSED =
      "event_reply_item_long_pressed"

    /** 关闭评论框 */
    const val EVENT_COMMENT_BOX_CLOSE = "event_comment_box_close"

    /** 点击评论图片 */
    const val EVENT_COMMENT_PIC_CLICK = "event_comment_pic_click"

    /** 触发锚点事件 */
    const val EVENT_PAGE_ANCHOR = "event_page_anchor"

    /** 触发进入评论区事件 */
    const val EVENT_ON_ENTER_COMMENT_ZONE = "event_on_enter_comment_zone"

    /** 触发发图片Comment事件 */
    const val EVENT_SEND_PICTURES_COMMENT_ACTION = "event_send_pictures_comment_action"

    /** 触发离开评论区事件 */
    const val EVENT_ON_LEAVE_COMMENT_ZONE = "event_on_leave_comment_zone"

    /** 展示通用吐司 */
    const val EVENT_COMMENT_SHOW_TOAST = "event_comment_show_toast"

    /** 确认选择图片 */
    const val EVENT_PIC_SELECT_CONFIRM = "event_pic_select_confirm"

    /**
     * Has no description of its own; its name refers to pictures uploading to OCS failing, and the
     * code shows nothing more about it.
     */
    const val EVENT_UPLOAD_PICTURES_TO_OCS_FAILED = "event_upload_pictures_to_ocs_failed"

    /** 资讯评论通用数据 */
    const val EVENT_TOPIC_COMMON_DATA = "event_topic_common_data"

    /** 资讯回复评论 */
    const val EVENT_TOPIC_REPLY_COMMENT = "event_topic_reply_comment"

    /** 打开资讯分享弹窗 */
    const val EVENT_TOPIC_SHOW_SHARE_OPTION = "event_topic_reply_comment"

    /** 打开资讯详情页 */
    const val EVENT_TOPIC_START_DOC_DETAIL_ACTIVITY =
      "event_topic_start_doc_detail_activity"

    /** 资讯显示图片详情 */
    const val EVENT_TOPIC_SHOW_PIC_DETAIL = "event_topic_show_pic_detail"

    /** 设置资讯分享数据 */
    const val EVENT_TOPIC_SET_SHARE_DATA = "event_topic_set_share_data"

    /** 替换引导 */
    const val EVENT_REPLACE_GUIDANCE = "event_replace_guidance"

    /** 举报评论成功 */
    const val EVENT_REPORT_COMMENT_SUCCESS = "event_report_comment_success"

    /** 更新供Web调用的物料信息 */
    const val EVENT_COMMENT_GET_ARTICLE_INFO = "event_comment_get_article_info"


    /** 显示快速评论 */
    const val EVENT_SHOW_FAST_COMMENT = "event_comment_show_fast"

    /** 点击评论踩 */
    const val EVENT_COMMENT_DIS_LIKE_CLICK = "event_comment_dis_like_click"
  }

  /**
   * Nested object that gives a separate namespace, reached as
   * UnifiedLiveBusEvent.CommonEvent.EVENT_COMMENT_USER_PROPERTY_CHANGE rather than through the
   * companion. Its key still shares one string space with the companion keys, so its value must
   * differ from theirs for listeners to tell them apart.
   */
  object CommonEvent {
    /** 评论用户属性变更 */
    const val EVENT_COMMENT_USER_PROPERTY_CHANGE =
      "event_comment_user_property_change"
  }
}
