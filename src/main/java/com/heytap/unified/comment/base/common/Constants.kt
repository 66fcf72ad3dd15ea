/*
 * Holds the comment module's shared string keys as compile-time constants in a companion object,
 * so callers write Constants.KEY_... without an instance. Each value is a plain string, so a new
 * key should not reuse an existing value where both serve as keys in the same place.
 */
package com.heytap.unified.comment.base.common

/**
 * Because these are const, each value is inlined into calling code at compile time, so changing
 * one means rebuilding the callers as well.
 */
class Constants {
    companion object {
        const val KEY_GET_ALL_COMMENT_FROM_DB = "key_get_all_comment_from_db"

        const val KEY_ADD_COMMENT_TO_DB = "key_add_comment_to_db"

        const val KEY_TOAST_TIP = "key_toast_tip"

        /**
         * Unlike most keys here, this value is a bare name without the key_ prefix, as are those
         * of KEY_ACTION_TYPE, the USER_PROPERTY keys and the INTENT keys; lookups match the value,
         * not the constant name.
         */
        const val KEY_FAST_REPLY_ID = "fastReplyId"

        const val KEY_BEHAVIOR_SOURCE = "key_behavior_source"

        const val KEY_ACTION_TYPE = "actionType"

        const val KEY_COMMENT_COUNT_CHANGED = "key_comment_count_changed"

        /**
         * The stored string is key_article_info, which does not follow the constant name, and
         * KEY_REPORT_PARAM maps to key_report_info; anything reading these by raw string must use
         * the values.
         */
        const val KEY_COMMENT_COUNT = "key_article_info"

        const val KEY_SOURCE_COMMENT = "key_source_comment"

        const val KEY_LOGIN_STATE = "key_login_state"

        const val KEY_REPORT_PARAM = "key_report_info"

        const val KEY_COMMENT_EXTENSION_INFO = "key_comment_extension_info"

        const val KEY_COMMENT_COMMON_COMMENT_COUNT = "key_comment_common_comment_count"

        const val KEY_GET_THUMB_UP_STATUS_FROM_DB = "key_get_thumb_up_status_from_db"

        const val KEY_ADD_THUMB_UP_STATUS_TO_DB = "key_add_thumb_up_status_to_db"

        const val KEY_PIC_DETAIL_IMAGE_LIST = "key_pic_detail_image_list"

        const val KEY_PIC_DETAIL_CURRENT_INDEX = "key_pic_detail_current_index"

        const val KEY_IS_SHOW_BOTTOM_BAR = "key_is_show_bottom_bar"

        const val KEY_INPUT_COMMENT = "key_input_comment"

        const val KEY_COMMENT_PIC_URI = "key_comment_pic_uri"

        const val KEY_ERROR_MESSAGE = "key_error_message"

        const val KEY_IS_COMMENT_WITH_PIC_FROM_GIF = "key_is_comment_with_pic_from_gif"

        const val KEY_IS_COMMENT_WITH_PIC = "key_is_comment_with_pic"
        const val KEY_PRIVATE_BUS = "key_private_bus"
        const val KEY_COMMENT_SP = "key_comment_sp"
        const val USER_PROPERTY_DOC_ID = "docId"
        const val USER_PROPERTY_COMMENT_CHANGED = "comment_changed"
        const val USER_PROPERTY_SOURCE = "source"
        const val KEY_COMMENT_MORE_URL = "key_comment_more_url"
        const val KEY_FAST_COMMENTS_INFO = "key_fast_comments_info"

        const val INTENT_IS_OPENCOMMENT = "isOpenComment"
        const val INTENT_URL = "url"
    }
}
