package com.heytap.unified.comment.base.common

/**
 * Settings of the emoji keyboard in the comment input dialog. A null layout, page size or point
 * spacing means "not set": the dialog then uses its own default.
 */
class UnifiedEmojiKeyBoardConfig(
    val showEmojiKeyBoard: Boolean,
    val emojiGridViewLayoutId: Int?,
    val emojiItemLayoutId: Int?,
    val emojiDeleteItemLayoutId: Int?,
    val emojiPageSize: Int?,
    val emojiPagePointSpacing: Int?
) {

    class Builder {
        private var showEmojiKeyBoard = true
        private var emojiGridViewLayoutId: Int? = null
        private var emojiItemLayoutId: Int? = null
        private var emojiDeleteItemLayoutId: Int? = null
        // No caller sets these two; the dialog's defaults (20 a page, 6dp) apply.
        private val emojiPageSize: Int? = null
        private val emojiPagePointSpacing: Int? = null

        fun setShowEmojiKeyBoard(show: Boolean) = apply { showEmojiKeyBoard = show }

        fun setEmojiGridViewLayoutId(layoutId: Int) = apply { emojiGridViewLayoutId = layoutId }

        fun setEmojiItemLayout(layoutId: Int) = apply { emojiItemLayoutId = layoutId }

        fun setEmojiDeleteItemLayoutId(layoutId: Int) = apply { emojiDeleteItemLayoutId = layoutId }

        fun build() = UnifiedEmojiKeyBoardConfig(
            showEmojiKeyBoard,
            emojiGridViewLayoutId,
            emojiItemLayoutId,
            emojiDeleteItemLayoutId,
            emojiPageSize,
            emojiPagePointSpacing
        )
    }
}
