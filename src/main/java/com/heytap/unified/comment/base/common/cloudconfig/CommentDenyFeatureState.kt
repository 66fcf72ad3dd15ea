/*
 * Wraps a CommentDenyFeature value taken from an integer switch status. Codes 0, 1 and 2 map to
 * default, showing and disable, and any other code falls back to default.
 */
package com.heytap.unified.comment.base.common.cloudconfig

class CommentDenyFeatureState(state: CommentDenyFeature) :
	ICommentFeatureState<CommentDenyFeature> {

	companion object {
		private var KEY_COMMENT_SWITCH_STATUS = "CommentSwitchStatus"

		fun key() = KEY_COMMENT_SWITCH_STATUS

		fun fromValue(value: Int): CommentDenyFeatureState {

			val result = when (value) {
				0 -> CommentDenyFeature.TYPE_DEFAULT
				1 -> CommentDenyFeature.TYPE_SHOWING
				2 -> CommentDenyFeature.TYPE_DISABLE
				else -> CommentDenyFeature.TYPE_DEFAULT
			}

			return CommentDenyFeatureState(result)
		}
	}

	override var state: CommentDenyFeature = state

	override fun updateValue(value: Int) {
		state = when (value) {
			0 -> CommentDenyFeature.TYPE_DEFAULT
			1 -> CommentDenyFeature.TYPE_SHOWING
			2 -> CommentDenyFeature.TYPE_DISABLE
			else -> CommentDenyFeature.TYPE_DEFAULT
		}
	}

	fun isCommentTotallyDenied() = state == CommentDenyFeature.TYPE_DISABLE

	/**
	 * This is true for both showing and disable, so sending is blocked whenever the state is not
	 * default. isCommentTotallyDenied is true only for disable.
	 */
	fun isSendCommentDenied() = state != CommentDenyFeature.TYPE_DEFAULT

}
