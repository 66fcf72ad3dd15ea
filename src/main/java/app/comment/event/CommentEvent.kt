package app.comment.event

import app.event4.BaseEvent

/**
 * Marker event posted when a comment is submitted from a comment bottom bar; its type alone
 * identifies it.
 */
class CommentEvent : BaseEvent()
