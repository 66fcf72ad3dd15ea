package commentstat

import app.event4.BaseEvent

/**
 * Posted when a reply list request succeeds.
 * Marker event carrying no fields of its own; its type alone identifies the outcome.
 */
class RequestReplyListSuccessEvent : BaseEvent()
