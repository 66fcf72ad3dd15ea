/*
 * Subclasses BaseEvent with no members and no dataProviderImpl assignment of its own.
 */
package app.event.track

import app.event4.BaseEvent

class EmptyTrack :BaseEvent()
