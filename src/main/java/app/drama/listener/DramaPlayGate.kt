/*
 * Gate reporting whether the next drama may be played.
 */
package app.drama.listener

interface DramaPlayGate {
    fun canPlayNext(): Boolean
}
