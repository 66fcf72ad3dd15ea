/*
 * Holds the settings that shape the comment input dialog: which buttons and areas appear, its
 * height mode, character and hint limits, style resources and send throttling. Callers fill a
 * Builder with chained setters and then call build(), which copies the builder's current values by
 * position into the constructor. Any value never set keeps the builder's default. All properties
 * are read-only except inputDialogStyle, which can still be reassigned on a built config.
 */
package com.heytap.unified.comment.base.common

class UnifiedInputDialogConfig(
	val showFastComments: Boolean,
	val showGifBtn: Boolean,
	val dialogType: UnifiedInputDialogType,
	val hintMaxLength: Int,
	val enableSyncInput2FakeOnDismiss: Boolean,
	val inputDialogCharLimit: Int,
	val emojiKeyBoardConfig: UnifiedEmojiKeyBoardConfig?,
	val customStyleId: Int?,
	val customDarkModeStyleId: Int?,
	val showDragBar: Boolean,
	val enableTopicBtn: Boolean,
	val enableSelectPicture: Boolean,
	val enableSendButtonWithEmptyText: Boolean,
	val autoDismissWhenSoftKeyboardHide: Boolean,
	val sendCommentInterval: Int,
	val sendCommentFrequentHint: String,
	var inputDialogStyle: Int?,
	val enableGlobalColor: Boolean,
	val enableOverCharLimitInput: Boolean = true
) {

	/**
	 * Each setter stores one value and returns this same builder through apply, so calls chain in
	 * any order and a repeated setter keeps only its last value. build() reads the fields when it
	 * is called, so one builder can produce several configs that differ only by the setters called
	 * in between.
	 */
	class Builder {
		private var showFastComments = true
		private var showGifBtn = true
		private var dialogType = UnifiedInputDialogType.MINI
		private var hintMaxLength = 30
		private var enableSyncInput2FakeOnDismiss = false
		private var inputDialogCharLimit = 200
		/**
		 * The emoji config and both custom style ids stay null until their setters run. Those
		 * setters take only non-null arguments, so a builder cannot clear these values back to
		 * null.
		 */
		private var emojiKeyBoardConfig: UnifiedEmojiKeyBoardConfig? = null
		private var customStyleId: Int? = null
		private var customDarkModeStyleId: Int? = null
		private var isShowDragBar = false
		private var enableTopicBtn = false
		private var enableSelectPicture = false
		private var enableSendButtonWithEmptyText = false
		private var autoDismissWhenSoftKeyboardHide = false
		private var sendCommentInterval = 1
		private var sendCommentFrequentHint = ""
		private var inputDialogStyle: Int? = null
		private var enableGlobalColor = false

		/**
		 * This field is declared nullable, although its setter only ever passes a non-null
		 * Boolean. build() still falls back to true when it is null, which matches the
		 * constructor's default.
		 */
		private var enableOverCharLimitInput: Boolean? = true


		/**
		 * 设置是否支持长度超出限制输入
		 */
		fun setEnableOverCharLimitInput(enableOverCharLimitInput: Boolean) = apply {
			this.enableOverCharLimitInput = enableOverCharLimitInput
		}

		fun setEnableGlobalColor(enableGlobalColor: Boolean) = apply {
			this.enableGlobalColor = enableGlobalColor
		}

		/**
		 * 设置是否是正式输入框
		 */
		fun setInputDialogStyle(inputDialogStyle: Int) = apply {
			this.inputDialogStyle = inputDialogStyle
		}

		/**
		 * 设置是否显示快言语区域
		 * @param showFastComments 显示快言语区域
		 */
		fun setShowFastComments(showFastComments: Boolean) = apply {
			this.showFastComments = showFastComments
		}

		/**
		 * 设置是否显示GIF表情按钮
		 * @param showGifBtn 显示GIF表情按钮
		 */
		fun setShowGifBtn(showGifBtn: Boolean) = apply {
			this.showGifBtn = showGifBtn
		}

		/**
		 * 默认为[UnifiedInputDialogType.MINI]
		 *  设置输入框的高度模式。可选的模式有最小、正常和发表输入框
		 */
		fun setDialogType(type: UnifiedInputDialogType) = apply { dialogType = type }

		/**
		 * 默认是30
		 * 设置输入框中评论楼主的评论
		 */
		fun setHintMaxLength(length: Int) = apply { hintMaxLength = length }

		/**
		 * 默认是false
		 * 输入框消失后，是否将输入框中的内容同步给占位输入框
		 */
		fun setEnableSyncInput2FakeOnDismiss(flag: Boolean) = apply {
			enableSyncInput2FakeOnDismiss = flag
		}

		/**
		 * 默认是200个字符
		 * 设置输入框限制字符最大数量
		 */
		fun setInputDialogCharLimit(limit: Int) = apply { inputDialogCharLimit = limit }

		/**
		 * 设置输入键盘面板的配置，包括底部面板、表情面板的配置
		 */
		fun setEmojiKeyBoardConfig(config: UnifiedEmojiKeyBoardConfig) = apply {
			emojiKeyBoardConfig = config
		}

		/**
		 * 输入评论弹窗，是中间弹窗的时候的自定义视图的style
		 */
		fun setCustomStyleId(customStyleId: Int) = apply {
			this.customStyleId = customStyleId
		}

		/**
		 * 输入评论弹窗，是中间弹窗的时候的自定义视图的style, 深色模式
		 */
		fun setCustomDarkModeStyleId(customDarkModeStyleId: Int) = apply {
			this.customDarkModeStyleId = customDarkModeStyleId
		}

		/**
		 * 设置是否显示拖动条
		 */
		fun setShowDragBar(isShowDragBar: Boolean) = apply {
			this.isShowDragBar = isShowDragBar
		}


		fun setEnableTopicBtn(enable: Boolean) = apply { enableTopicBtn = enable }

		/**
		 * 设置输入框是否输入为空时，是否可以发送
		 */
		fun enableSendButtonWithEmptyText(enable: Boolean) = apply {
			enableSendButtonWithEmptyText = enable
		}

		/**
		 * 是否支持选择图片
		 */
		fun setEnableSelectPicture(enable: Boolean) = apply {
			this.enableSelectPicture = enable
		}

		/**
		 * 设置输入键盘收起时，KeyboardPanel是否退出
		 */
		fun setAutoDismissWhenSoftKeyboardHide(autoDismiss: Boolean) = apply {
			autoDismissWhenSoftKeyboardHide = autoDismiss
		}

		/**
		 * 设置发表评论限制时间
		 */
		fun setSendCommentInterval(interval: Int) = apply {
			sendCommentInterval = interval
		}

		/**
		 * 设置发表评论太频繁的提示文字
		 */
		fun setSendCommentFrequentHint(hint: String) = apply {
			sendCommentFrequentHint = hint
		}

		/**
		 * Arguments are passed by position, so their order must follow the constructor's parameter
		 * list. Many neighbouring parameters are Boolean or Int, so a swapped pair would compile
		 * without error. For example, isShowDragBar ends up in showDragBar only because it is
		 * tenth in both lists.
		 */
		fun build() = UnifiedInputDialogConfig(
			showFastComments,
			showGifBtn,
			dialogType,
			hintMaxLength,
			enableSyncInput2FakeOnDismiss,
			inputDialogCharLimit,
			emojiKeyBoardConfig,
			customStyleId,
			customDarkModeStyleId,
			isShowDragBar,
			enableTopicBtn,
			enableSelectPicture,
			enableSendButtonWithEmptyText,
			autoDismissWhenSoftKeyboardHide,
			sendCommentInterval,
			sendCommentFrequentHint,
			inputDialogStyle,
			enableGlobalColor,
			enableOverCharLimitInput ?: true
		)


	}

}
