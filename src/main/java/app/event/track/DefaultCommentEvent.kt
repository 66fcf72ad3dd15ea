package app.event.track

import app.event4.BaseEvent

/** 无事件定制 */
class DefaultCommentEvent : BaseEvent()
