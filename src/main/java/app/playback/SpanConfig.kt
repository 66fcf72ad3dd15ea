package app.playback

object SpanConfig {
    private const val SPAN_SMALL = 1
    private const val SPAN_LARGE = 2

    @Volatile
    private var mode = 0

    /**
     * One less than getSpanCount, so 0 in small mode and 1 in large mode.
     */
    fun getOffsetSpanCount(): Int {
        return (if (mode == 1) SPAN_LARGE else SPAN_SMALL) - 1
    }

    /**
     * Mode 1 gives 2 columns; any other mode gives 1.
     */
    fun getSpanCount(): Int {
        return if (mode == 1) SPAN_LARGE else SPAN_SMALL
    }

    /** [getSpanCount], for callers that read it as a property. */
    val spanCount: Int
        @JvmName("spanCountOf")
        get() = getSpanCount()

    /** [getOffsetSpanCount], for callers that read it as a property. */
    val offsetSpanCount: Int
        @JvmName("offsetSpanCountOf")
        get() = getOffsetSpanCount()
}
