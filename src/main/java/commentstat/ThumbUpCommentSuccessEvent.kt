package commentstat

import app.event4.BaseEvent

/**
 * Posted when the server accepts a thumb up on a comment or reply.
 * Marker event carrying no fields of its own; its type alone identifies the outcome.
 */
class ThumbUpCommentSuccessEvent : BaseEvent()
