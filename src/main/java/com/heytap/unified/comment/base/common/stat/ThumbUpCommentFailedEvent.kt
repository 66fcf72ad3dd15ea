/*
 * Declares an empty BaseEvent subclass that adds no fields or overrides.
 */
package com.heytap.unified.comment.base.common.stat

import app.event4.BaseEvent

class ThumbUpCommentFailedEvent: BaseEvent()
