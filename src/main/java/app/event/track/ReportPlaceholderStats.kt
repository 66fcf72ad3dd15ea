package app.event.track

import app.event4.BaseEvent

/**
 * Has no data provider, so it defines no event ID or category of its own.
 */
class ReportPlaceholderStats : BaseEvent() {

}
