package track.event

/**
 * Pairs an event group with an event id, and toString labels them TrackEvent.
 */
data class TrackEvent2(private val eventGroup:String,private val eventId:String) {

    fun getGroup():String{
        return eventGroup
    }

    fun getId():String{
        return eventId
    }

    override fun toString():String{
        return "TrackEvent(eventGroup=$eventGroup, eventId=$eventId)"
    }
}
