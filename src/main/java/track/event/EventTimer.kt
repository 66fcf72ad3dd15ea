package track.event

/**
 * Holds a start time fixed at creation and an end time that can change later.
 */
data class EventTimer(private val startTime:Long,private var endTime:Long) {

    fun getStart():Long{
        return startTime
    }

    fun getEnd():Long{
        return endTime
    }

    fun setEnd(end:Long){
        endTime = end
    }
}
