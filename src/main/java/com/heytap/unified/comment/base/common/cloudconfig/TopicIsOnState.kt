/*
 * Holds the key name and integer default value of the topic switch.
 */
package com.heytap.unified.comment.base.common.cloudconfig

class TopicIsOnState {

	companion object {
		// 话题开关状态,0-关闭话题,1-开启话题
		const val KEY = "topic_is_on_state"

		const val DEFAULT_VALUE = 1
	}

}
