/*
 * Supplies a play session as a string each time getPlaySession is called.
 */
package player.api

interface PlaySessionProvider {
    fun getPlaySession(): String
}
