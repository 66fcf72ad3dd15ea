/*
 * Declares a record with a mutable _id, sequenceId and counters, plus a read-only eventTime.
 */
package app.event2

import org.jetbrains.annotations.NotNull

interface EventRecord {

    var _id: Long

    val eventTime: Long

    @get:NotNull
    @set:NotNull
    var sequenceId: String

    var createNum: Long
    var uploadNum: Long
}
