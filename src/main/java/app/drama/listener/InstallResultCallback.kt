/*
 * Two-outcome callback that reports success through onSuccess and failure through onFailed.
 */
package app.drama.listener

interface InstallResultCallback {
    fun onSuccess()
    fun onFailed()
}
