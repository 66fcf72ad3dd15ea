/*
 * Posts runnables to the main looper as message objects through MainThreadHandler.
 */
package app.util.common

object MainThreadExecutor {
    private val handler = MainThreadHandler()

    fun post(runnable: Runnable) {
        val message = handler.obtainMessage(0, runnable)
        message.sendToTarget()
    }
}
