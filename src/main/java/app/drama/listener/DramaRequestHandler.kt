/*
 * Requests a page of dramas and reports the outcome to an InstallResultCallback.
 */
package app.drama.listener

interface DramaRequestHandler {
    fun requestDramaList(nextPage: Int, cur: Int, callback: InstallResultCallback)
}
