package com.heytap.unified.comment.base.common

/**
 * 话题列表弹框的配置，由宿主通过 [UnifiedCommentConfig.Builder.setTopicDialogConfig] 传入；
 * 组件目前不读取其中的项。
 */
class UnifiedTopicDialogConfig
