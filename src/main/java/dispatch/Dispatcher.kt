/*
 * Declares a start, stop and release lifecycle, plus registration of UrlCallback listeners.
 */
package dispatch

import app.callback.UrlCallback

interface Dispatcher {

    fun start()

    fun stop()

    fun addListener(listener: UrlCallback)

    fun release()
}
