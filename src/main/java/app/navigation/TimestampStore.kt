/*
 * Holds two timestamps in an object's plain fields, each -1 until set; reset clears only the slot
 * matching type 1 or 2 and ignores other types.
 */
package app.navigation

/**
 * 统一时间戳存储
 */
object TimestampStore {
    private var sFirstTime: Long = -1L
    private var sSecondTime: Long = -1L

    fun setFirstTime(time: Long) {
        sFirstTime = time
    }

    fun getFirstTime(): Long = sFirstTime

    fun setSecondTime(time: Long) {
        sSecondTime = time
    }

    fun getSecondTime(): Long = sSecondTime

    fun reset(type: Int) {
        if (type == 1) {
            sFirstTime = -1L
        } else if (type == 2) {
            sSecondTime = -1L
        }
    }
}
