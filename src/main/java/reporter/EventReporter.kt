/*
 * Broadcasts tagged string events through one shared PublishSubject, which callers read either as
 * the full stream or filtered by tag.
 */
package reporter

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/**
 * 动态日志
 */
object EventReporter {
    /**
     * Being a PublishSubject, it delivers only events posted after a subscriber subscribes;
     * earlier ones are not replayed.
     */
    private val publisher = PublishSubject.create<Event2>()

    @Suppress("UNCHECKED_CAST")
    fun post(tag: String, vararg values: String) {
        publisher.onNext(Event2(tag, values as Array<String>))
    }

    fun getEvents(): Observable<Event2> {
        return publisher
    }

    fun observe(tag: String): Observable<Array<String>> {
        // Only events whose tag equals the argument pass, and they are reduced to their value
        // arrays.
        return publisher.filter { tag == it.tag }.map { it.values }
    }

    class Event2(val tag: String, val values: Array<String>) {

        /**
         * Arrays are compared by content, so two events with the same tag and equal values are
         * equal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false
            other as Event2
            return tag == other.tag && values.contentEquals(other.values)
        }

        override fun hashCode(): Int {
            return tag.hashCode() * 31 + values.contentHashCode()
        }

        override fun toString(): String {
            return "Event(tag='$tag', values=${values.contentToString()})"
        }
    }
}
