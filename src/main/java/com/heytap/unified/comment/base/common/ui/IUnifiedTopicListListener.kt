package com.heytap.unified.comment.base.common.ui

import com.heytap.unified.comment.base.common.TopicBean

/**
 * Told what the user does in the topic list dialog.
 */
interface IUnifiedTopicListListener {

    fun onItemClickListener(topicBean: TopicBean)

    fun onSettingBtnClickListener()

    fun onDismiss()
}
